/*
 * Holds no child views; it passes zero observed fields and tags the root so that the binding is
 * reachable from the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_unit_convert.
 */
public class ActivityUnitConvertBinding extends ViewDataBinding {
    public ActivityUnitConvertBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
