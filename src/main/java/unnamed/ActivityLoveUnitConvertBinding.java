/*
 * Holds no child views; zero observed fields are registered, and tagging the root lets the binding
 * be found from the view later.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_love_unit_convert.
 */
public class ActivityLoveUnitConvertBinding extends ViewDataBinding {
    public ActivityLoveUnitConvertBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
