package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_gua_gua.
 */
public class FragmentGuaGuaBinding extends ViewDataBinding {
    public FragmentGuaGuaBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
