/*
 * Turns the end of an avatar animation into an event posted on the avatar view's event object.
 */
package com.bytedance.awemeopen;

import android.animation.Animator;

import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.avatar.AvatarElementView;

import kotlin.Unit;

/**
 * 监听头像动画播放结束事件
 */
public final class AvatarAnimationListener extends SimpleAnimatorListener {
    public final AvatarElementView view;

    public AvatarAnimationListener(AvatarElementView avatarElementView) {
        this.view = avatarElementView;
    }

    /**
     * Only the end callback reacts here; view.event must be an AvatarElementEvent or the cast
     * throws ClassCastException.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        ((AvatarElementEvent) this.view.event).animationEndEvent.post(Unit.INSTANCE);
    }
}
