package com.bytedance.awemeopen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view side of a feed element: it makes its root view once, in a frame of the element's
 * context, binds it to the element's event and model, and hands it to the group.
 */
public abstract class ElementView<E, M> {
    public final Context context;
    public final E event;
    public final M model;
    private View view;

    public ElementView(Context context, E event, M model) {
        this.context = context;
        this.event = event;
        this.model = model;
    }

    public abstract View createView(ViewGroup parentView);

    /** Ties the made view to the event and model; a subclass overrides this, bind or bindObservers. */
    public void bindView() {
        bind();
    }

    public void bind() {
        bindObservers();
    }

    public void bindObservers() {
    }

    /** The root view, made and bound on first use. */
    public View getView() {
        if (view == null) {
            view = createView(new FrameLayout(context));
            bindView();
        }
        return view;
    }
}
