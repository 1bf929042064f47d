package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;
import unnamed.vdvCl;
import unnamed.waVRGj;

public final class CallbackAdapter implements waVRGj {

    public final vdvCl callback;

    public CallbackAdapter(vdvCl callback) {
        this.callback=callback;
    }

    @Override
    public final void onResult(Object result) {
        // Forwards result to callback. Nothing is returned to the caller.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(result), "invoke(...)");
    }

}
