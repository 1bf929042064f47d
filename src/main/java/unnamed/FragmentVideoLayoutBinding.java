/*
 * Binds the fragment_video_layout layout with no view fields or observed variables. It only tags
 * the root so the binding can be found from the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_video_layout.
 */
public class FragmentVideoLayoutBinding extends ViewDataBinding {
    public FragmentVideoLayoutBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
