/*
 * Gson-mapped search keyword with its language. Equality compares both keyword and lang, while
 * hashCode uses keyword alone.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * 搜索关键字
 */
public final class SearchKeyword {

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("lang")
    private String lang;


    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof SearchKeyword) {
            SearchKeyword other = (SearchKeyword)obj;
            return !(!Intrinsics.areEqual(other.keyword, this.keyword) || !Intrinsics.areEqual(other.lang, this.lang));
        }
        return false;
    }
    public int hashCode() {
        String keyword = this.keyword;
        // Hashing keyword only still agrees with equals, since equal objects share a keyword.
        // Keywords that differ only in lang land in the same hash bucket.
        return (keyword != null) ? keyword.hashCode() : 0;
    }

}
