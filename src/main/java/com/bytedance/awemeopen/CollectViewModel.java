/*
 * Event state for the collect element. Each pushed value carries no data and only signals the
 * element to run a collect or cancel action.
 */
package com.bytedance.awemeopen;

import kotlin.Unit;

public final class CollectViewModel extends ElementState {
    public final ObservableValue<Unit> collectStateLiveData = new ObservableValue<>();
}
