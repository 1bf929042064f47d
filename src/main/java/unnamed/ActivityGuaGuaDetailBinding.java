package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gua_gua_detail.
 */
public class ActivityGuaGuaDetailBinding extends ViewDataBinding {
    public ActivityGuaGuaDetailBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
