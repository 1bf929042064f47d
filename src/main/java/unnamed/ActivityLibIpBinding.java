/*
 * Keeps no view references; zero observed fields are registered, and the root is tagged so the
 * binding can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_lib_ip.
 */
public class ActivityLibIpBinding extends ViewDataBinding {
    public ActivityLibIpBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
