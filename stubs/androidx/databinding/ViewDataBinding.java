// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the members the app calls.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.WeakHashMap;

/** Base of the binding classes: holds the root view and remembers which binding each root belongs to. */
public abstract class ViewDataBinding implements ViewBinding {
    static final WeakHashMap<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
