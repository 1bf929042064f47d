package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper builds for layout activity_splash.
 */
public class ActivitySplashBinding2 extends ActivitySplashBinding {
    public ActivitySplashBinding2(View root, DataBindingComponent component) {
        super(component, root);
        setRootTag(root);
    }
}
