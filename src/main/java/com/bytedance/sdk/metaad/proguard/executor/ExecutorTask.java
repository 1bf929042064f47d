package com.bytedance.sdk.metaad.proguard.executor;

/** A task for the ad SDK's background executor. */
public abstract class ExecutorTask implements Runnable {
}
