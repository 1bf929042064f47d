/*
 * Holds no child views; the constructor registers zero observed fields and tags the root so the
 * binding can be found from the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_front_splash.
 */
public class ActivityFrontSplashBinding extends ViewDataBinding {
    public ActivityFrontSplashBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
