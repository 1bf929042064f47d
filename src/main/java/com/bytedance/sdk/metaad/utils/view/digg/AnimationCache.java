package com.bytedance.sdk.metaad.utils.view.digg;

import android.content.Context;
import android.util.LruCache;

import com.bytedance.sdk.metaad.proguard.executor.ExecutorTask;
import com.bytedance.sdk.metaad.proguard.executor.TaskExecutor;

import java.io.IOException;
import java.io.InputStream;

import unnamed.KeyframeAnimation;
import unnamed.KeyframeParser;

public class AnimationCache {
    private static final String TAG = "";

    private LruCache<String, KeyframeAnimation> memoryCache = new LruCache<String, KeyframeAnimation>(5242880) {
        @Override
        public int sizeOf(String name, KeyframeAnimation animation) {
            if (animation != null) {
                float[] lengths = animation.lengths;
                if (lengths != null && lengths.length > 0) {
                    float sizeK = 1.0F;
                    for (float length : lengths) {
                        sizeK += length;
                    }
                    getTag();
                    return (int) sizeK;
                }
            }
            return 1;
        }
    };

    public static class InstanceHolder {
        private static AnimationCache INSTANCE = new AnimationCache();

        public static AnimationCache getInstance() {
            return INSTANCE;
        }
    }

    public static String getTag() {
        return AnimationCache.TAG;
    }

    public static AnimationCache getInstance() {
        return InstanceHolder.getInstance();
    }

    private AnimationCache() {
    }

    public void loadAnimation(Context context, String assetName, AnimationLoadListener listener) {
        this.loadAnimation(context, assetName, listener, true);
    }

    public void loadAnimation(Context context, String assetName, AnimationLoadListener listener, boolean cache) {
        if (assetName == null) {
            return;
        }
        if (!cache) {
            memoryCache.remove(assetName);
        } else {
            KeyframeAnimation cached = memoryCache.get(assetName);
            if (cached != null) {
                listener.onLoaded(cached, assetName);
                return;
            }
        }

        TaskExecutor.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                getTag();
                String path = assetName;
                KeyframeAnimation animation = AnimationCache.loadAnimationFrom(AnimationCache.this, context, path);
                if (animation == null) {
                    return;
                }
                if (cache) {
                    AnimationCache.getMemoryCache(AnimationCache.this).put(assetName, animation);
                }

                TaskExecutor.getInstance().execute(() -> listener.onLoaded(animation, assetName));
            }
        });
    }

    public static KeyframeAnimation loadAnimationFrom(AnimationCache cache, Context context, String path) {
        return ((KeyframeAnimation) cache.loadFromAssets(context, path));
    }

    private KeyframeAnimation loadFromAssets(Context context, String path) {
        KeyframeAnimation animation = readAnimation(context, path);
        return animation;
    }

    private static KeyframeAnimation readAnimation(Context context, String path) {
        if (context == null) {
            return null;
        } else {
            KeyframeAnimation animation = null;
            InputStream stream = null;

            try {
                stream = context.getResources().getAssets().open(path);
                animation = KeyframeParser.parse(stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }

            }

            return animation;
        }
    }

    public static LruCache getMemoryCache(AnimationCache cache) {
        return cache.memoryCache;
    }


}
