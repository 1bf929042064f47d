/*
 * Contract for collect operations: observing one item's collected state as LiveData, plus
 * asynchronous requests to change that state, page through collected items and fetch one item's
 * status. Each request reports back through a callback that receives an AoCodeResult.
 */
package com.bytedance.awemeopen;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.bytedance.awemeopen.infra.support.AoCodeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CollectService extends BaseService {
    LiveData<Boolean> observeCollectState(String awemeId, boolean defaultCollected);

    void requestCollect(Activity activity, String awemeId, boolean collect, Function1<? super AoCodeResult<Unit>, Unit> callback);

    /**
     * cursor and count select the page of results to fetch.
     */
    void requestCollectList(Context context, String str, int cursor, int count, Function1<? super AoCodeResult<CollectListResponse>, Unit> callback);

    void requestCollectStatus(Context context, String awemeId, Function1<? super AoCodeResult<CollectStatusResponse>, Unit> callback);
}
