package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_recommend_video.
 */
public class FragmentRecommendVideoBinding extends ViewDataBinding {
    public FragmentRecommendVideoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
