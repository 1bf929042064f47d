/*
 * Holds no child views: it registers zero observed fields and tags the root so the binding can be
 * found from the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_loan.
 */
public class ActivityLoanBinding extends ViewDataBinding {
    public ActivityLoanBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
