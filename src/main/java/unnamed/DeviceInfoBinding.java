/*
 * Binds one device-information layout to a fixed set of views without holding or showing any data.
 * A static table gives each view id an index. The constructor asks the data binding library to
 * find those views under the root and fill an array by index, then casts each slot to its view
 * type and tags the root with this binding. A single dirtyFlags value, guarded by synchronizing on
 * this instance, tracks pending work: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.tools.R;

public final class DeviceInfoBinding extends ViewDataBinding {
    /**
     * Maps each view resource id to its slot in the array returned by mapBindings. Slot 0 is not
     * listed here; the constructor reads it back as the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * A nonzero value means bindings are pending. It starts at -1, so a fresh binding reports
     * pending work even before the constructor calls invalidateAll. Any nonzero value counts the
     * same in hasPendingBindings.
     */
    public long dirtyFlags = -1;

    static {
        // Indices run from 1 to 66 with no gaps or repeats. Together with slot 0 they fill exactly
        // the 67 slots requested in the constructor, so adding a view needs a new index here and a
        // larger count there.
        viewIndexById.put(R.id.dd_top, 1);
        viewIndexById.put(R.id.dd_baseInfo_img1, 2);
        viewIndexById.put(R.id.dd_baseInfo_img2, 3);
        viewIndexById.put(R.id.dd_baseInfo_img3, 4);
        viewIndexById.put(R.id.dd_baseInfo_ResolutionH, 5);
        viewIndexById.put(R.id.dd_baseInfo_Resolutionx, 6);
        viewIndexById.put(R.id.dd_baseInfo_ResolutionW, 7);
        viewIndexById.put(R.id.dd_baseInfo_txt1, 8);
        viewIndexById.put(R.id.dd_baseInfo_txt2, 9);
        viewIndexById.put(R.id.dd_baseInfo_txt3, 10);
        viewIndexById.put(R.id.dd_baseInfo_txt4, 11);
        viewIndexById.put(R.id.dd_baseInfo_txt5, 12);
        viewIndexById.put(R.id.dd_baseInfo_txt6, 13);
        viewIndexById.put(R.id.dd_baseInfo_txt7, 14);
        viewIndexById.put(R.id.dd_baseInfo_firm, 15);
        viewIndexById.put(R.id.dd_baseInfo_type, 16);
        viewIndexById.put(R.id.dd_baseInfo_android, 17);
        viewIndexById.put(R.id.dd_baseInfo_cpu, 18);
        viewIndexById.put(R.id.dd_baseInfo_time, 19);
        viewIndexById.put(R.id.dd_baseInfo_Rom, 20);
        viewIndexById.put(R.id.dd_network_img1, 21);
        viewIndexById.put(R.id.dd_network_img2, 22);
        viewIndexById.put(R.id.dd_network_img3, 23);
        viewIndexById.put(R.id.dd_network_type, 24);
        viewIndexById.put(R.id.dd_network_txt1, 25);
        viewIndexById.put(R.id.dd_network_txt2, 26);
        viewIndexById.put(R.id.dd_network_txt3, 27);
        viewIndexById.put(R.id.dd_network_txt4, 28);
        viewIndexById.put(R.id.dd_network_up, 29);
        viewIndexById.put(R.id.dd_baseInfo_down, 30);
        viewIndexById.put(R.id.dd_baseInfo_ip, 31);
        viewIndexById.put(R.id.dd_ram_img1, 32);
        viewIndexById.put(R.id.dd_ram_img2, 33);
        viewIndexById.put(R.id.dd_ram_img3, 34);
        viewIndexById.put(R.id.dd_ram_lave, 35);
        viewIndexById.put(R.id.dd_ram_txt1, 36);
        viewIndexById.put(R.id.dd_ram_txt2, 37);
        viewIndexById.put(R.id.dd_ram_txt3, 38);
        viewIndexById.put(R.id.dd_ram_txt4, 39);
        viewIndexById.put(R.id.dd_ram1, 40);
        viewIndexById.put(R.id.dd_ram2, 41);
        viewIndexById.put(R.id.dd_ram3, 42);
        viewIndexById.put(R.id.dd_battery_img1, 43);
        viewIndexById.put(R.id.dd_battery_img2, 44);
        viewIndexById.put(R.id.dd_battery_img3, 45);
        viewIndexById.put(R.id.dd_battery_lave, 46);
        viewIndexById.put(R.id.dd_battery_txt1, 47);
        viewIndexById.put(R.id.dd_battery_txt2, 48);
        viewIndexById.put(R.id.dd_battery_txt3, 49);
        viewIndexById.put(R.id.dd_battery_txt4, 50);
        viewIndexById.put(R.id.dd_battery_txt5, 51);
        viewIndexById.put(R.id.dd_battery1, 52);
        viewIndexById.put(R.id.dd_battery2, 53);
        viewIndexById.put(R.id.dd_battery3, 54);
        viewIndexById.put(R.id.dd_battery4, 55);
        viewIndexById.put(R.id.dd_sd_img1, 56);
        viewIndexById.put(R.id.dd_sd_img2, 57);
        viewIndexById.put(R.id.dd_sd_img3, 58);
        viewIndexById.put(R.id.dd_sd_lave, 59);
        viewIndexById.put(R.id.dd_sd_txt1, 60);
        viewIndexById.put(R.id.dd_sd_txt2, 61);
        viewIndexById.put(R.id.dd_sd_txt3, 62);
        viewIndexById.put(R.id.dd_sd_txt4, 63);
        viewIndexById.put(R.id.dd_sd1, 64);
        viewIndexById.put(R.id.dd_sd2, 65);
        viewIndexById.put(R.id.dd_sd3, 66);
    }

    public DeviceInfoBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Zero tells the base class that this binding observes no fields, which matches
        // onFieldChange never asking for a rebind.
        super(bindingComponent, view, 0);
        // Walks the views under view and stores each one whose id is in viewIndexById at its
        // mapped index. For example, the view with id dd_ram_lave lands in bindings[35] and is
        // read back as ddRamLave. A listed id that is absent from the layout leaves its slot null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 67, (ViewDataBinding.IncludedLayouts) null, viewIndexById);
        // Each cast assumes the layout declares that view with a matching type; a different type
        // throws ClassCastException here. These locals are used only inside this constructor.
        TextView ddBaseInfoAndroid = (TextView) bindings[17];
        TextView ddBaseInfoCpu = (TextView) bindings[18];
        TextView ddBaseInfoDown = (TextView) bindings[30];
        TextView ddBaseInfoFirm = (TextView) bindings[15];
        ImageView ddBaseInfoImg1 = (ImageView) bindings[2];
        ImageView ddBaseInfoImg2 = (ImageView) bindings[3];
        ImageView ddBaseInfoImg3 = (ImageView) bindings[4];
        TextView ddBaseInfoIp = (TextView) bindings[31];
        TextView ddBaseInfoResolutionH = (TextView) bindings[5];
        TextView ddBaseInfoResolutionW = (TextView) bindings[7];
        TextView ddBaseInfoResolutionx = (TextView) bindings[6];
        TextView ddBaseInfoRom = (TextView) bindings[20];
        TextView ddBaseInfoTime = (TextView) bindings[19];
        TextView ddBaseInfoTxt1 = (TextView) bindings[8];
        TextView ddBaseInfoTxt2 = (TextView) bindings[9];
        TextView ddBaseInfoTxt3 = (TextView) bindings[10];
        TextView ddBaseInfoTxt4 = (TextView) bindings[11];
        TextView ddBaseInfoTxt5 = (TextView) bindings[12];
        TextView ddBaseInfoTxt6 = (TextView) bindings[13];
        TextView ddBaseInfoTxt7 = (TextView) bindings[14];
        TextView ddBaseInfoType = (TextView) bindings[16];
        TextView ddBattery1 = (TextView) bindings[52];
        TextView ddBattery2 = (TextView) bindings[53];
        TextView ddBattery3 = (TextView) bindings[54];
        TextView ddBattery4 = (TextView) bindings[55];
        ImageView ddBatteryImg1 = (ImageView) bindings[43];
        ImageView ddBatteryImg2 = (ImageView) bindings[44];
        ImageView ddBatteryImg3 = (ImageView) bindings[45];
        TextView ddBatteryLave = (TextView) bindings[46];
        TextView ddBatteryTxt1 = (TextView) bindings[47];
        TextView ddBatteryTxt2 = (TextView) bindings[48];
        TextView ddBatteryTxt3 = (TextView) bindings[49];
        TextView ddBatteryTxt4 = (TextView) bindings[50];
        TextView ddBatteryTxt5 = (TextView) bindings[51];
        ImageView ddNetworkImg1 = (ImageView) bindings[21];
        ImageView ddNetworkImg2 = (ImageView) bindings[22];
        ImageView ddNetworkImg3 = (ImageView) bindings[23];
        TextView ddNetworkTxt1 = (TextView) bindings[25];
        TextView ddNetworkTxt2 = (TextView) bindings[26];
        TextView ddNetworkTxt3 = (TextView) bindings[27];
        TextView ddNetworkTxt4 = (TextView) bindings[28];
        TextView ddNetworkType = (TextView) bindings[24];
        TextView ddNetworkUp = (TextView) bindings[29];
        TextView ddRam1 = (TextView) bindings[40];
        TextView ddRam2 = (TextView) bindings[41];
        TextView ddRam3 = (TextView) bindings[42];
        ImageView ddRamImg1 = (ImageView) bindings[32];
        ImageView ddRamImg2 = (ImageView) bindings[33];
        ImageView ddRamImg3 = (ImageView) bindings[34];
        TextView ddRamLave = (TextView) bindings[35];
        TextView ddRamTxt1 = (TextView) bindings[36];
        TextView ddRamTxt2 = (TextView) bindings[37];
        TextView ddRamTxt3 = (TextView) bindings[38];
        TextView ddRamTxt4 = (TextView) bindings[39];
        TextView ddSd1 = (TextView) bindings[64];
        TextView ddSd2 = (TextView) bindings[65];
        TextView ddSd3 = (TextView) bindings[66];
        ImageView ddSdImg1 = (ImageView) bindings[56];
        ImageView ddSdImg2 = (ImageView) bindings[57];
        ImageView ddSdImg3 = (ImageView) bindings[58];
        TextView ddSdLave = (TextView) bindings[59];
        TextView ddSdTxt1 = (TextView) bindings[60];
        TextView ddSdTxt2 = (TextView) bindings[61];
        TextView ddSdTxt3 = (TextView) bindings[62];
        TextView ddSdTxt4 = (TextView) bindings[63];
        View ddTop = (View) bindings[1];
        // Slot 0 holds the root, so the layout root must be a ConstraintLayout or this cast fails.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Removes the root's plain tag, which mapBindings reads while locating views, before the
        // root is tagged with this binding.
        constraintLayout.setTag(null);
        // Records this binding on the root view so the library can later return it for that view.
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty value and asks the base class to schedule executeBindings. The write
     * is synchronized because executeBindings clears the same field.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings run, and again after each
     * invalidateAll. The lock makes this read see the latest write from either method.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This layout declares no variables, so any id and value are ignored and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are observed, so a change callback never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty value; no view is given a value here. Afterwards hasPendingBindings
     * returns false, and the views keep whatever the layout itself set.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
