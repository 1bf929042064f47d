/*
 * Delivers one login result to every callback queued on the LoginDomain, skipping null entries,
 * then empties the queue and clears isRequesting so a later login can start a new request. Both
 * paths lock the domain object while reading and clearing the queue.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.domain.login.LoginDomain;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultDispatcher implements ResultCallback<LoginInfo> {
    public final LoginDomain loginDomain;

    public LoginResultDispatcher(LoginDomain domain) {
        this.loginDomain = domain;
    }

    @Override
    public void onSuccess(LoginInfo data) {
        Intrinsics.checkNotNullParameter(data, "data");
        synchronized (this.loginDomain) {
            for (ResultCallback<LoginInfo> it : this.loginDomain.pendingCallbacks) {
                if (it != null) {
                    it.onSuccess(data);
                }
            }
            // Cleared inside the lock so each queued callback gets exactly one result.
            this.loginDomain.pendingCallbacks.clear();
        }
        this.loginDomain.isRequesting = false;
    }

    @Override
    public void onFail(Exception exception) {
        synchronized (this.loginDomain) {
            for (ResultCallback<LoginInfo> it : this.loginDomain.pendingCallbacks) {
                if (it != null) {
                    it.onFail(exception);
                }
            }
            this.loginDomain.pendingCallbacks.clear();
        }
        this.loginDomain.isRequesting = false;
    }
}
