/*
 * Holds no child views; zero observed fields are registered, and the root is tagged so the binding
 * can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_cpu_ad.
 */
public class FragmentCpuAdBinding extends ViewDataBinding {
    public FragmentCpuAdBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
