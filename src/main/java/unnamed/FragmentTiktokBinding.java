/*
 * Binds the fragment_tiktok layout, whose root is the video list itself. No observed variables are
 * declared, so the superclass gets a count of zero.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_tiktok.
 */
public class FragmentTiktokBinding extends ViewDataBinding {
    public final RecyclerView rvVideos;

    public FragmentTiktokBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        // The layout's top element must be a RecyclerView, or this cast throws.
        rvVideos = (RecyclerView) root;
        setRootTag(root);
    }
}
