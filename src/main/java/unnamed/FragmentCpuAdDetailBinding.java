/*
 * Keeps no view references: the constructor registers zero observed fields and tags the root so
 * that the binding is reachable from the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_cpu_ad_detail.
 */
public class FragmentCpuAdDetailBinding extends ViewDataBinding {
    public FragmentCpuAdDetailBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
