/*
 * Checks whether a feed item's author id matches a user id that the caller supplies lazily.
 */
package com.bytedance.awemeopen;

import android.text.TextUtils;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AuthorUtils {

    public static final AuthorUtils INSTANCE=new AuthorUtils();

    public AuthorUtils() {
    }

    /**
     * TextUtils.equals counts two nulls as equal, so an item without an author matches a holder
     * that returns null.
     */
    public static final boolean isSameAuthor(Aweme aweme, Function0<String> userHolder) {
        Intrinsics.checkNotNullParameter(userHolder, "userHolder");
        AwemeAuthor author = aweme.getAuthor();
        return TextUtils.equals(author != null ? author.getUserId() : null, userHolder.invoke());
    }

}
