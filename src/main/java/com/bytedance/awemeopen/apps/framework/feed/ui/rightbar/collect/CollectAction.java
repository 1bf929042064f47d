/*
 * A no-argument callback that, when invoked, sends a collect request for the element's video
 * through CollectRequest, which ignores it while a request is pending.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.collect;

import com.bytedance.awemeopen.CollectElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Collects the element's video once the user is logged in. */
public final class CollectAction implements Function0<Unit> {
    private final CollectElement element;

    public CollectAction(CollectElement element) {
        this.element = element;
    }

    @Override
    public Unit invoke() {
        CollectRequest.send(element, true);
        return Unit.INSTANCE;
    }
}
