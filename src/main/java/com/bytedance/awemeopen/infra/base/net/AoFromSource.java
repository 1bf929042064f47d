/*
 * Maps a fixed set of lower-case source names to enum constants, so a name can be read back into a
 * constant. The static from method forwards to the Companion instance, which compares the name
 * against each constant's stored string without regard to case.
 */
package com.bytedance.awemeopen.infra.base.net;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Keep
public enum AoFromSource {
    default_("unknown"),
    upload("upload"),
    download("download"),
    settings("settings"),

    event("event"),
    test("test");

    private final String from;

    AoFromSource(String from) {
        this.from = from;
    }

    public final String getFrom() {
        return from;
    }

    public static final AoFromSource from(String s) {
        return Companion.from(s);
    }

    @Keep
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when no source matches the given name.
         */
        public final AoFromSource from(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            for (AoFromSource value : AoFromSource.values()) {
                // Compares against the stored string, not the constant's Java name: from("UPLOAD")
                // returns upload and from("unknown") returns default_, while from("default_")
                // matches nothing and ends in null.
                if (StringsKt.equals(value.getFrom(), name, true)) {
                    return value;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
