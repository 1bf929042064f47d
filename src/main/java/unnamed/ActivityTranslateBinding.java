/*
 * Keeps no view references: zero observed fields, and the root is tagged so the binding can be
 * looked up from the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_translate.
 */
public class ActivityTranslateBinding extends ViewDataBinding {
    public ActivityTranslateBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
