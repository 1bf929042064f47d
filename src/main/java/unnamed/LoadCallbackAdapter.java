package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.metaad.utils.view.digg.AnimationLoadListener;
import com.bytedance.sdk.metaad.utils.view.digg.LikeAnimationStarter;
import com.facebook.keyframes.model.KFImage;

/**
 * Hands a loaded like animation to its starter on the main thread, where the view is set up.
 */
public final class LoadCallbackAdapter implements AnimationLoadListener {
    private final LikeAnimationStarter starter;

    public LoadCallbackAdapter(LikeAnimationStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onLoaded(KFImage animation, String name) {
        new Handler(Looper.getMainLooper()).post(() -> LikeAnimationStarter.setupAnimationFor(starter, animation, name));
    }
}
