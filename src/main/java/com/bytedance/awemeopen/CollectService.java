package com.bytedance.awemeopen;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.bytedance.awemeopen.infra.support.AoCodeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Collect operations on the service layer. Results arrive through AoCodeResult callbacks, except
 * for observeCollectState, which returns LiveData of a Boolean.
 */
public interface CollectService extends BaseService {
    LiveData<Boolean> observeCollectState(String str, boolean z);

    void requestCollect(Activity activity, String str, boolean z, Function1<? super AoCodeResult<Unit>, Unit> function1);

    void requestCollectList(Context context, String str, int i, int i2, Function1<? super AoCodeResult<CollectListResponse>, Unit> function1);

    void requestCollectStatus(Context context, String str, Function1<? super AoCodeResult<CollectStatusResponse>, Unit> function1);
}
