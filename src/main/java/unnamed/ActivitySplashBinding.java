/*
 * Looks up the splash screen's progress bar, ad container and tip text by id. The class is
 * abstract, and its protected constructor does not tag the root: ActivitySplashBindingImpl does
 * that right after super returns.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cssf.prizemoney.R;

/**
 * Binding of layout activity_splash, shared by the cold and the hot splash screens.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final FrameLayout splashAdContainer;
    public final TextView tvTip;

    /**
     * The component comes in as Object and is passed straight to ViewDataBinding with zero
     * observed fields.
     */
    protected ActivitySplashBinding(Object component, View root) {
        super(component, root, 0);
        progressBar = root.findViewById(R.id.progress_bar);
        splashAdContainer = root.findViewById(R.id.splash_ad_container);
        tvTip = root.findViewById(R.id.tv_tip);
    }
}
