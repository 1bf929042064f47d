/*
 * Holds the wallet screen's views, each looked up once by id from the inflated root so callers
 * need not search again. The constructor fills every field before it tags the root. The fields are
 * final, so if an id is missing from the layout, its field stays null for good rather than failing
 * here. The seven sign-in days and five welfare packages are separate fields, so code that walks
 * them must name each one. No observed variables are declared, which is the zero passed to the
 * superclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.prizemoney.R;

/**
 * Binding of layout fragment_wallet.
 */
public class FragmentWalletBinding extends ViewDataBinding {
    /**
     * Fields typed as plain View offer only View methods unless a caller casts them.
     */
    public final View viewStatusBar;
    public final View viewTop;
    public final View llContent;
    public final View clTop;
    public final ImageView ivHead;
    public final View llGold;
    public final View llLogin;
    public final TextView tvPoint;
    public final TextView tvMoney;
    public final TextView tvFloatA;
    public final TextView tvFloatB;
    public final TextView tvFloatC;
    public final View tvReceiveWelfare;
    public final TextView tvSignState;
    public final View signDay1;
    public final View signDay2;
    public final View signDay3;
    public final View signDay4;
    public final View signDay5;
    public final View signDay6;
    public final View signDay7;
    public final View clNewUserWelfare;
    public final View butNewUserTip;
    public final View welfarePackage1;
    public final View welfarePackage2;
    public final View welfarePackage3;
    public final View welfarePackage4;
    public final View welfarePackage5;
    public final TextView tvWelfareTip;
    public final TextView butWatchVideo;
    public final RecyclerView rvTask;

    /**
     * Expects the root inflated from fragment_wallet; ids are looked up from it.
     */
    public FragmentWalletBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        // findViewById searches the root and all its descendants, so these ids may sit at any
        // depth of the layout.
        viewStatusBar = root.findViewById(R.id.view_status_bar);
        viewTop = root.findViewById(R.id.view_top);
        llContent = root.findViewById(R.id.ll_content);
        clTop = root.findViewById(R.id.cl_top);
        // The generic findViewById casts to the field's type, so a view of another class with this
        // id throws ClassCastException here.
        ivHead = root.findViewById(R.id.iv_head);
        llGold = root.findViewById(R.id.ll_gold);
        llLogin = root.findViewById(R.id.ll_login);
        tvPoint = root.findViewById(R.id.tv_point);
        tvMoney = root.findViewById(R.id.tv_money);
        tvFloatA = root.findViewById(R.id.tv_float_a);
        tvFloatB = root.findViewById(R.id.tv_float_b);
        tvFloatC = root.findViewById(R.id.tv_float_c);
        tvReceiveWelfare = root.findViewById(R.id.tv_receive_welfare);
        tvSignState = root.findViewById(R.id.tv_sign_state);
        // There is one id and one field per day, so adding a day needs both a new field and a new
        // lookup line.
        signDay1 = root.findViewById(R.id.sign_day_1);
        signDay2 = root.findViewById(R.id.sign_day_2);
        signDay3 = root.findViewById(R.id.sign_day_3);
        signDay4 = root.findViewById(R.id.sign_day_4);
        signDay5 = root.findViewById(R.id.sign_day_5);
        signDay6 = root.findViewById(R.id.sign_day_6);
        signDay7 = root.findViewById(R.id.sign_day_7);
        clNewUserWelfare = root.findViewById(R.id.cl_new_user_welfare);
        butNewUserTip = root.findViewById(R.id.but_new_user_tip);
        // The packages follow the same one-id-per-field pattern as the sign-in days.
        welfarePackage1 = root.findViewById(R.id.welfare_package_1);
        welfarePackage2 = root.findViewById(R.id.welfare_package_2);
        welfarePackage3 = root.findViewById(R.id.welfare_package_3);
        welfarePackage4 = root.findViewById(R.id.welfare_package_4);
        welfarePackage5 = root.findViewById(R.id.welfare_package_5);
        tvWelfareTip = root.findViewById(R.id.tv_welfare_tip);
        butWatchVideo = root.findViewById(R.id.but_watch_video);
        rvTask = root.findViewById(R.id.rv_task);
        // Tagging comes after every lookup, so the root is only tagged once all fields are set.
        setRootTag(root);
    }
}
