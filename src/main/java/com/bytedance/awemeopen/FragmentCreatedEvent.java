/*
 * Value object for a fragment-created event holding a fragment name and a pager index. equals,
 * hashCode and toString all use exactly those two fields, so events with the same name and index
 * are equal and hash alike.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

/**
 * aos 自己抛的Fragment 创建事件
 */
@SuppressWarnings({"CanBeFinal","FieldMayBeFinal"})
public final class FragmentCreatedEvent {
    public final String fragmentName;
    
    public final int pagerIndex;

    public FragmentCreatedEvent(String name, int i) {
        // The name may not be null, and both fields are final, so an event never changes after
        // construction.
        Intrinsics.checkNotNullParameter(name, "fragmentName");
        this.fragmentName = name;
        this.pagerIndex = i;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AosFragmentCreatedEvent(fragmentName=");
        sb.append(this.fragmentName);
        sb.append(", pagerIndex=");
        sb.append(this.pagerIndex);
        sb.append(")");
        return sb.toString();
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FragmentCreatedEvent) {
                FragmentCreatedEvent fragmentCreatedEvent = (FragmentCreatedEvent) obj;
                // Both the name and the index must match; the same name on a different pager index
                // counts as a different event.
                if (!Intrinsics.areEqual(this.fragmentName, fragmentCreatedEvent.fragmentName) || this.pagerIndex != fragmentCreatedEvent.pagerIndex) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.fragmentName;
        // The hash is name.hashCode() * 31 + pagerIndex. A null name would count as 0, so it alone
        // would hash to the index, for example 2 for index 2.
        return ((str != null ? str.hashCode() : 0) * 31) + this.pagerIndex;
    }
}
