/*
 * Looks up the views of the red-packet screen by id at construction. These are the point and money
 * labels, five item views, the box reward's text and image, and an ad container. It registers no
 * observed fields, and it tags the root so the binding can be found from the view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.prizemoney.R;

/**
 * Binding of layout activity_remove_red.
 */
public class ActivityRemoveRedBinding extends ViewDataBinding {
    public final TextView tvPoint;
    public final TextView tvMoney;
    /**
     * The five items are typed as plain View, so a caller that needs their children finds them
     * inside each item itself.
     */
    public final View stormItem1;
    public final View stormItem2;
    public final View stormItem3;
    public final View stormItem4;
    public final View stormItem5;
    public final TextView tvBoxReward;
    public final ImageView ivBoxReward;
    /**
     * A FrameLayout, so an ad view can be added into it directly.
     */
    public final FrameLayout adContainer;

    public ActivityRemoveRedBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        tvPoint = root.findViewById(R.id.tv_point);
        tvMoney = root.findViewById(R.id.tv_money);
        stormItem1 = root.findViewById(R.id.storm_item_1);
        stormItem2 = root.findViewById(R.id.storm_item_2);
        stormItem3 = root.findViewById(R.id.storm_item_3);
        stormItem4 = root.findViewById(R.id.storm_item_4);
        stormItem5 = root.findViewById(R.id.storm_item_5);
        tvBoxReward = root.findViewById(R.id.tv_box_reward);
        ivBoxReward = root.findViewById(R.id.iv_box_reward);
        adContainer = root.findViewById(R.id.ad_container);
        setRootTag(root);
    }
}
