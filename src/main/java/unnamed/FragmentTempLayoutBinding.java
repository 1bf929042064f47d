/*
 * Binds the fragment_temp_layout layout with no view fields or observed variables. It only tags
 * the root so the binding can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_temp_layout.
 */
public class FragmentTempLayoutBinding extends ViewDataBinding {
    public FragmentTempLayoutBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
