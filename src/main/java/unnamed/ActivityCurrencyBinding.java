/*
 * Holds no child views: the constructor registers zero observed fields and tags the root so that
 * the binding can later be found from the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_currency.
 */
public class ActivityCurrencyBinding extends ViewDataBinding {
    public ActivityCurrencyBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
