/*
 * Looks up the withdraw screen's views by id at construction. These are the notice and point
 * labels, a reward animation, the new-user block, six item views, the withdraw and certification
 * views, and an ad container. It registers no observed fields and tags the root last so the
 * binding can be found from the view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.prizemoney.R;

/**
 * Binding of layout activity_withdraw.
 */
public class ActivityWithdrawBinding extends ViewDataBinding {
    public final TextView tvNotice;
    public final TextView tvPoint;
    public final TextView tvPointMoney;
    /**
     * Typed as plain View, so a caller that needs animation methods has to cast it.
     */
    public final View lavReward;
    public final View layoutNewUser;
    /**
     * The six items are separate fields, item1 to item6, matching their ids, and code that walks
     * them in order must list all six.
     */
    public final View item1;
    public final View item2;
    public final View item3;
    public final View item4;
    public final View item5;
    public final View item6;
    public final TextView tvWithdraw;
    public final View tvCertification;
    /**
     * A FrameLayout, so an ad view can be added to it directly.
     */
    public final FrameLayout adContainer;

    public ActivityWithdrawBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        tvNotice = root.findViewById(R.id.tv_notice);
        tvPoint = root.findViewById(R.id.tv_point);
        tvPointMoney = root.findViewById(R.id.tv_point_money);
        lavReward = root.findViewById(R.id.lav_reward);
        layoutNewUser = root.findViewById(R.id.layout_new_user);
        item1 = root.findViewById(R.id.item_1);
        item2 = root.findViewById(R.id.item_2);
        item3 = root.findViewById(R.id.item_3);
        item4 = root.findViewById(R.id.item_4);
        item5 = root.findViewById(R.id.item_5);
        item6 = root.findViewById(R.id.item_6);
        tvWithdraw = root.findViewById(R.id.tv_withdraw);
        tvCertification = root.findViewById(R.id.tv_certification);
        adContainer = root.findViewById(R.id.ad_container);
        setRootTag(root);
    }
}
