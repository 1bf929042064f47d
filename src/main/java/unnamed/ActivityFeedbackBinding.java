/*
 * Looks up the four views of the feedback form by id once, at construction, and keeps them in
 * final fields so callers skip findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.prizemoney.R;

/**
 * Binding of layout activity_feedback.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {
    public final EditText etContent;
    public final TextView tvCount;
    public final EditText etPhone;
    public final View btnSubmit;

    public ActivityFeedbackBinding(View root, DataBindingComponent component) {
        // A field stays null if the inflated layout has no view with that id.
        super(component, root, 0);
        etContent = root.findViewById(R.id.et_content);
        tvCount = root.findViewById(R.id.tv_count);
        etPhone = root.findViewById(R.id.et_phone);
        btnSubmit = root.findViewById(R.id.btn_submit);
        // The root is tagged last so the data binding library can find this binding from the view.
        setRootTag(root);
    }
}
