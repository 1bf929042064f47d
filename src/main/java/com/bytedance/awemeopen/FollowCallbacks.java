package com.bytedance.awemeopen;

import com.bytedance.awemeopen.domain.follow.FollowRecover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Groups the follow and recover callbacks. Every field is public and mutable, and stays null until
 * assigned.
 */
public final class FollowCallbacks {

    public Function0<String> userIdProvider;
    public FollowRecord followService;
    public Function1<? super String, Unit> onFollowSuccess;
    public Function1<? super String, Unit> onFollowFailed;
    public Function1<? super FollowRecover, Unit> onRecoverSuccess;
    public Function1<? super FollowRecover, Unit> onRecoverFailed;
    public Function2<? super String, ? super Integer, Unit> onFollowResult;

}
