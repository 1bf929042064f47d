/*
 * Holds no child views; the constructor registers zero observed fields and tags the root so the
 * binding can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_wx.
 */
public class ActivityWxBinding extends ViewDataBinding {
    public ActivityWxBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        setRootTag(root);
    }
}
