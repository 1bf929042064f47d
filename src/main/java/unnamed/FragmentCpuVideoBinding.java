/*
 * Holds no child views; it passes zero observed fields and tags the root so the binding can be
 * looked up from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_cpu_video.
 */
public class FragmentCpuVideoBinding extends ViewDataBinding {
    public FragmentCpuVideoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
