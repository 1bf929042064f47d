/*
 * Looks up the main screen's content container and its three tab labels by id at construction.
 * Callers switch pages inside flMainContainer and react to taps on the tabs.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.prizemoney.R;

/**
 * Binding of layout activity_main.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * A FrameLayout, so fragments or views can be placed in it by id.
     */
    public final FrameLayout flMainContainer;
    /**
     * The three tabs are plain TextViews, each found by its own id.
     */
    public final TextView tabVideo;
    public final TextView tabGuagua;
    public final TextView tabWallet;

    public ActivityMainBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        flMainContainer = root.findViewById(R.id.fl_main_container);
        tabVideo = root.findViewById(R.id.tab_video);
        tabGuagua = root.findViewById(R.id.tab_guagua);
        tabWallet = root.findViewById(R.id.tab_wallet);
        setRootTag(root);
    }
}
