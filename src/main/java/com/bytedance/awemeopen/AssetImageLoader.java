/*
 * Loads Keyframes KFImage animations from app assets and keeps them in an in-memory LRU cache
 * keyed by asset path. A cache hit calls the listener at once on the caller's thread. A miss reads
 * and deserializes the asset on an IO thread from AoThreadService, then posts the result to the UI
 * thread.
 */
package com.bytedance.awemeopen;

import android.content.Context;
import android.util.LruCache;

import com.bytedance.awemeopen.servicesapi.thread.AoThreadService;

import java.io.IOException;
import java.io.InputStream;

import com.bytedance.sdk.metaad.utils.view.digg.AnimationLoadListener;
import com.facebook.keyframes.deserializers.KFImageDeserializer;
import com.facebook.keyframes.model.KFImage;

public class AssetImageLoader {
    public static final String TAG = "v";
    /**
     * The capacity of 5242880 is counted in the units returned by sizeOf below, not in entries.
     */
    public LruCache<String, KFImage> memoryCache = new LruCache<String, KFImage>(5242880) {

        // Weighs an entry by the sum of its float values
        @Override
        public int sizeOf(String key, KFImage value) {
            // Starting at 1 keeps every weight at least 1: a canvas of {1080, 1920} weighs 3001,
            // and a null image or an empty canvas weighs 1.
            float[] fArr;
            if (!(value == null || (fArr = value.getCanvasSize()) == null || fArr.length <= 0)) {
                float size = 1.0f;
                for (float f : value.getCanvasSize()) {
                    size += f;
                }
                return (int) size;
            }
            return 1;
        }
    };

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, giving one shared loader and one shared
         * cache.
         */
        public static AssetImageLoader instance = new AssetImageLoader();
    }

    /**
     * A null path does nothing and the listener is never called. With useCache false the old entry
     * is evicted first, and the fresh result is not stored.
     */
    public void load(Context context, String assetPath, AnimationLoadListener callback, boolean useCache) {
        if (assetPath != null) {
            if (!useCache) {
                this.memoryCache.remove(assetPath);
            } else {
                KFImage cached = this.memoryCache.get(assetPath);
                if (cached != null) {
                    callback.onLoaded(cached, assetPath);
                    return;
                }
            }
            AoThreadService service = ServiceLocator.InstanceHolder.instance.getService(AoThreadService.class);
            service.executeIO(() -> loadFromAssets(context, assetPath, useCache, callback, service));
        }
    }

    /**
     * If context is null, or opening or parsing throws IOException, result stays null and the
     * listener is never called.
     */
    private void loadFromAssets(Context context, String assetPath, boolean useCache, AnimationLoadListener callback, AoThreadService service) {
        InputStream inputStream = null;
        KFImage result = null;
        if (context != null) {
            try {
                inputStream = context.getResources().getAssets().open(assetPath);
                result = KFImageDeserializer.deserialize(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        if (result != null) {
            if (useCache) {
                this.memoryCache.put(assetPath, result);
            }
            // result is assigned twice, so the lambda needs this effectively final copy.
            KFImage loaded = result;
            service.runOnUIThread(() -> notifyLoaded(callback, loaded, assetPath));
        }
    }

    public static void notifyLoaded(AnimationLoadListener callback, KFImage model, String assetPath) {
        callback.onLoaded(model, assetPath);
    }
}
