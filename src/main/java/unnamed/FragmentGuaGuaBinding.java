/*
 * The layout's root is itself the RecyclerView, so rvCards is the root cast rather than a child
 * found by id.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_gua_gua.
 */
public class FragmentGuaGuaBinding extends ViewDataBinding {
    public final RecyclerView rvCards;

    public FragmentGuaGuaBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        // A root of any other type throws ClassCastException here.
        rvCards = (RecyclerView) root;
        setRootTag(root);
    }
}
