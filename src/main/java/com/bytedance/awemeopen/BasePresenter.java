/*
 * Base for presenters that hold one model and one view; the setters reject null, and detach clears
 * both references.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

public class BasePresenter<MODEL extends BaseModel, VIEW extends BaseView> {
    public MODEL model;
    public VIEW view;

    public void setView(VIEW view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public void setModel(MODEL model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    public void detach() {
        this.view = null;
        this.model = null;
    }
}
