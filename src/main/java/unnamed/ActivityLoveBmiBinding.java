/*
 * Keeps no child views; the constructor passes zero observed fields and tags the root so the
 * binding can be looked up from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_love_bmi.
 */
public class ActivityLoveBmiBinding extends ViewDataBinding {
    public ActivityLoveBmiBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
