/*
 * Binds the fragment_temp layout with no view fields or observed variables. It only tags the root
 * so the binding can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_temp.
 */
public class FragmentTempBinding extends ViewDataBinding {
    public FragmentTempBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
