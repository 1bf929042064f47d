/*
 * Holds no child views; the constructor registers zero observed fields and tags the root so the
 * binding can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_today_gas_price.
 */
public class ActivityTodayGasPriceBinding extends ViewDataBinding {
    public ActivityTodayGasPriceBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
