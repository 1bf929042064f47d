/*
 * Holds a single immutable comment switch, with value equality and a readable string form.
 */
package com.bytedance.awemeopen;

public final class CommentConfig {

    public final boolean isEnableComment;

    public CommentConfig() {
        this(false, 1);
    }

    /**
     * When bit 1 of defaultsMask is set, the argument is ignored and comments are enabled; new
     * CommentConfig() passes mask 1 and so yields true.
     */
    public CommentConfig(boolean isEnableComment, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? true : isEnableComment);
    }

    public CommentConfig(boolean isEnableComment) {
        this.isEnableComment = isEnableComment;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AosCommentConfig(isEnableComment=");
        return sb.append(this.isEnableComment).append(")").toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CommentConfig) && this.isEnableComment == ((CommentConfig) obj).isEnableComment;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, since the only compared field maps to either 1 or 0.
        return isEnableComment ? 1 : 0;
    }
}
