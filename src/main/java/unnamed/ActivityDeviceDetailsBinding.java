package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_device_details.
 */
public class ActivityDeviceDetailsBinding extends ViewDataBinding {
    public ActivityDeviceDetailsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
