/*
 * Wraps a Kotlin function as a ResultListener and passes each result straight to it.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements ResultListener {

    public final Function1 callback;

    public CallbackAdapter(Function1 callback) {
        this.callback=callback;
    }

    @Override
    public final void onResult(Object result) {
        // Throws a NullPointerException if the function returns null.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(result), "invoke(...)");
    }

}
