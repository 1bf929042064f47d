package com.bytedance.awemeopen;

import com.bytedance.awemeopen.domain.follow.FollowRecover;

import unnamed.QlMvDF;
import unnamed.jRIc;
import unnamed.qdH1IXQ;
import unnamed.vdvCl;

/**
 * Groups the follow and recover callbacks. Every field is public and mutable, and stays null until
 * assigned.
 */
public final class FollowCallbacks {

    public jRIc<String> userIdProvider;
    public FollowRecord followService;
    public vdvCl<? super String, QlMvDF> onFollowSuccess;
    public vdvCl<? super String, QlMvDF> onFollowFailed;
    public vdvCl<? super FollowRecover, QlMvDF> onRecoverSuccess;
    public vdvCl<? super FollowRecover, QlMvDF> onRecoverFailed;
    public qdH1IXQ<? super String, ? super Integer, QlMvDF> onFollowResult;

}
