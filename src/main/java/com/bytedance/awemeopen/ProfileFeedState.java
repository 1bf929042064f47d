package com.bytedance.awemeopen;

import unnamed.QlMvDF;

/**
 * Observable state for a profile feed: feed data, a Long progress value and a loading flag.
 */
public final class ProfileFeedState extends BaseViewModel2 {
    public final MutableLiveData2<QlMvDF> feedState = new MutableLiveData2<>();
    public final MutableLiveData2<Long> progressState = new MutableLiveData2<>();
    public final MutableLiveData2<Boolean> loadingFlag = new MutableLiveData2<>();
}
