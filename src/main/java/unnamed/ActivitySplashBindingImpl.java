package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper builds for layout activity_splash.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public ActivitySplashBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
        setRootTag(root);
    }
}
