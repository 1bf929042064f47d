/*
 * A mutable holder for one timing measurement: a label, a counter, and start and end times, plus a
 * tag set to the class's simple name, "TimingState".
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Reflection;

public final class TimingState {
    public final String tag = Reflection.getOrCreateKotlinClass(TimingState.class).getSimpleName();
    public String label = "";
    public int counter;
    public long startTime;
    public long endTime;
}
