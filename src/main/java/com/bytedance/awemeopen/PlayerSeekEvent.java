/*
 * Immutable seek event pairing a non-null aid with a target seek position. Equality and hashing
 * use both fields, and toString prints them under the AosPlayerSeekEvent label.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerSeekEvent {
    public final long seekTo;

    public final String aid;


    public PlayerSeekEvent(String aid, long seekTo) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        this.aid = aid;
        this.seekTo = seekTo;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AosPlayerSeekEvent(aid=");
        sb.append(this.aid);
        sb.append(", seekTo=");
        sb.append(this.seekTo);
        sb.append(")");
        return sb.toString();
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlayerSeekEvent) {
                PlayerSeekEvent playerSeekEvent = (PlayerSeekEvent) obj;
                // The same aid with a different seekTo is a different event.
                if (!Intrinsics.areEqual(this.aid, playerSeekEvent.aid) || this.seekTo != playerSeekEvent.seekTo)
                    return false;
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String it = this.aid;
        long seekTo = this.seekTo;
        // The long is folded into an int the way Long.hashCode does, by xoring its high and low 32
        // bits. For seekTo 5 that term is 5, which is added to aid.hashCode() * 31.
        return ((((it != null) ? it.hashCode() : 0) * 31) + (int) (seekTo ^ (seekTo >>> 32)));
    }
}
