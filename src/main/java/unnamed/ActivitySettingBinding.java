/*
 * Looks up the settings screen's version label, its clickable rows and the push switch by id at
 * construction. The rows are kept as LinearLayouts so a whole row takes the click listener.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.prizemoney.R;

/**
 * Binding of layout activity_setting.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    public final TextView tvVersion;
    /**
     * Each of the five rows is its own final field, and each is null if the layout lacks its id.
     */
    public final LinearLayout llLogout;
    public final LinearLayout llUnregister;
    /**
     * A SwitchCompat from AppCompat, so its checked state and change listener come from that
     * widget.
     */
    public final SwitchCompat switchPush;
    public final LinearLayout llClearCache;
    public final LinearLayout llAbout;
    public final LinearLayout llPrivacy;

    /**
     * No observed fields are registered; the root is tagged last so the binding can be found from
     * the view.
     */
    public ActivitySettingBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        tvVersion = root.findViewById(R.id.tv_version);
        llLogout = root.findViewById(R.id.ll_logout);
        llUnregister = root.findViewById(R.id.ll_unregister);
        switchPush = root.findViewById(R.id.switch_push);
        llClearCache = root.findViewById(R.id.ll_clear_cache);
        llAbout = root.findViewById(R.id.ll_about);
        llPrivacy = root.findViewById(R.id.ll_privacy);
        setRootTag(root);
    }
}
