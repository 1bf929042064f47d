/*
 * Binds the fragment_recommend_video layout, whose root view is itself the only field: a
 * SwipeRefreshLayout. No observed variables are declared, so the superclass gets a count of zero.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of layout fragment_recommend_video.
 */
public class FragmentRecommendVideoBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentRecommendVideoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        // The cast needs the layout's top element to be a SwipeRefreshLayout, or building the
        // binding throws ClassCastException.
        swipeRefreshLayout = (SwipeRefreshLayout) root;
        setRootTag(root);
    }
}
