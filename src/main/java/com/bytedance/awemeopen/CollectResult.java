/*
 * Response that adds a collect value to the base error number and tips, and prints all three in
 * toString.
 */
package com.bytedance.awemeopen;

import unnamed.Strings;

public final class CollectResult extends BaseResponse {
    public int isCollect;

    public CollectResult() {
        // Copied once from getErrNo() at construction. A later change to the error number does not
        // update this field.
        this.isCollect = getErrNo();
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("CollectResult{isCollect=");
        builder.append(this.isCollect);
        builder.append(", errNo=");
        builder.append(getErrNo());
        builder.append(", errTips='");
        builder.append(getErrTips());
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
