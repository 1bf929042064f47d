/*
 * Looks up three RecyclerViews by id at construction, one each for today, accumulated and new-user
 * lists. Layout managers and adapters are left to the caller.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.prizemoney.R;

/**
 * Binding of layout activity_medal.
 */
public class ActivityMedalBinding extends ViewDataBinding {
    public final RecyclerView rvToday;
    public final RecyclerView rvAccumulate;
    public final RecyclerView rvNewUser;

    /**
     * Each list is a separate field, so one can be filled without touching the others.
     */
    public ActivityMedalBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        rvToday = root.findViewById(R.id.rv_today);
        rvAccumulate = root.findViewById(R.id.rv_accumulate);
        rvNewUser = root.findViewById(R.id.rv_new_user);
        setRootTag(root);
    }
}
