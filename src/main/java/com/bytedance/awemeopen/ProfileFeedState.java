/*
 * Observable state for a profile feed: LiveData holders for a feed update signal, a progress value
 * and a loading flag.
 */
package com.bytedance.awemeopen;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class ProfileFeedState extends ElementModel {
    public final MutableLiveData<Unit> feedState = new MutableLiveData<>();
    public final MutableLiveData<Long> progressState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
}
