/*
 * Keeps only the title bar, looked up by id as a plain View, and tags the root so the binding can
 * be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.prizemoney.R;

/**
 * Binding of layout activity_news.
 */
public class ActivityNewsBinding extends ViewDataBinding {
    public final View titleBar;

    public ActivityNewsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        setRootTag(root);
    }
}
