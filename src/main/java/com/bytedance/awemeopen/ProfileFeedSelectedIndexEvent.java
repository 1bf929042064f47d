/*
 * Immutable event that carries a profile's secUid, its profile kind and the selected index, with
 * equals, hashCode and toString built from those three fields.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFeedSelectedIndexEvent {
    public final ProfileType.Kind profileType;
    public final String secUid;
    public final int selectedIndex;


    /**
     * secUid must not be null, while profileType may be null.
     */
    public ProfileFeedSelectedIndexEvent(String secUid, ProfileType.Kind profileType, int selectedIndex) {
        Intrinsics.checkNotNullParameter(secUid, "secUid");

        this.secUid = secUid;
        this.profileType = profileType;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public String toString() {
        return "AosProfileFeedSelectedIndexEvent(secUid=" + this.secUid + ", profileType=" + this.profileType + ", selectedIndex=" + this.selectedIndex + ")";
    }

    /**
     * Combines the fields as (secUid * 31 + profileType) * 31 + selectedIndex, using 0 for a null
     * field; a null uid, a null type and index 3 give 3.
     */
    @Override
    public int hashCode() {
        String uid = this.secUid;
        int result = (uid != null ? uid.hashCode() : 0) * 31;
        ProfileType.Kind type = this.profileType;
        return (result + (type != null ? type.hashCode() : 0)) * 31 + this.selectedIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfileFeedSelectedIndexEvent) {
                ProfileFeedSelectedIndexEvent event = (ProfileFeedSelectedIndexEvent) other;
                if (Intrinsics.areEqual(this.secUid, event.secUid) && Intrinsics.areEqual(this.profileType, event.profileType) && this.selectedIndex == event.selectedIndex) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
