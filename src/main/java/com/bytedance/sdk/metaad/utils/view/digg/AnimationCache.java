/*
 * Caches parsed keyframes animations from app assets in a process-wide LruCache and hands them to
 * an AnimationLoadListener. A cache hit is reported at once on the calling thread. A miss, or a
 * call with cache set to false, reads and deserializes the asset in a TaskExecutor task, stores
 * the result when caching is on, and reports it through a second executor task. If the asset
 * cannot be read, the listener is never called.
 */
package com.bytedance.sdk.metaad.utils.view.digg;

import android.content.Context;
import android.util.LruCache;

import com.bytedance.sdk.metaad.proguard.executor.ExecutorTask;
import com.bytedance.sdk.metaad.proguard.executor.TaskExecutor;

import java.io.IOException;
import java.io.InputStream;

import com.facebook.keyframes.deserializers.KFImageDeserializer;
import com.facebook.keyframes.model.KFImage;

public class AnimationCache {
    private static final String TAG = "";

    /**
     * Capacity is counted in sizeOf units, not bytes: a canvas size of {100, 200} counts as 1 +
     * 100 + 200 = 301, and an animation with no canvas size counts as 1.
     */
    private LruCache<String, KFImage> memoryCache = new LruCache<String, KFImage>(5242880) {
        @Override
        public int sizeOf(String name, KFImage animation) {
            if (animation != null) {
                float[] lengths = animation.getCanvasSize();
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

    /**
     * The instance is created when this holder class is first used.
     */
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
        // A null name returns without calling the listener.
        if (assetName == null) {
            return;
        }
        if (!cache) {
            // Bypassing the cache also evicts any stored copy, and the fresh result is not stored.
            memoryCache.remove(assetName);
        } else {
            KFImage cached = memoryCache.get(assetName);
            if (cached != null) {
                // Hits call back synchronously, before loadAnimation returns.
                listener.onLoaded(cached, assetName);
                return;
            }
        }

        TaskExecutor.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                getTag();
                String path = assetName;
                KFImage animation = AnimationCache.loadAnimationFrom(AnimationCache.this, context, path);
                // A failed read ends the task silently, so callers get no callback for a missing
                // asset or a null context.
                if (animation == null) {
                    return;
                }
                if (cache) {
                    AnimationCache.getMemoryCache(AnimationCache.this).put(assetName, animation);
                }

                // The listener runs in its own executor task, after the result has been put in the
                // cache.
                TaskExecutor.getInstance().execute(() -> listener.onLoaded(animation, assetName));
            }
        });
    }

    public static KFImage loadAnimationFrom(AnimationCache cache, Context context, String path) {
        return ((KFImage) cache.loadFromAssets(context, path));
    }

    private KFImage loadFromAssets(Context context, String path) {
        KFImage animation = readAnimation(context, path);
        return animation;
    }

    private static KFImage readAnimation(Context context, String path) {
        if (context == null) {
            return null;
        } else {
            KFImage animation = null;
            InputStream stream = null;

            try {
                // Only IOException is caught; it is printed and null is returned, while the
                // finally block closes the stream whenever one was opened.
                stream = context.getResources().getAssets().open(path);
                animation = KFImageDeserializer.deserialize(stream);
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

    /**
     * Exposes the raw cache; the load task uses it to store results.
     */
    public static LruCache getMemoryCache(AnimationCache cache) {
        return cache.memoryCache;
    }


}
