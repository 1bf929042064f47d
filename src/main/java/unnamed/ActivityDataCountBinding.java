/*
 * Keeps no view references; it passes zero observed fields to ViewDataBinding and tags the root so
 * the binding can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_data_count.
 */
public class ActivityDataCountBinding extends ViewDataBinding {
    public ActivityDataCountBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
