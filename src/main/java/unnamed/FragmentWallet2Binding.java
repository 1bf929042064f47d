/*
 * Binds the fragment_wallet2 layout with no view fields or observed variables. It only tags the
 * root so the binding can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_wallet2.
 */
public class FragmentWallet2Binding extends ViewDataBinding {
    public FragmentWallet2Binding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
