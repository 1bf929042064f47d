/*
 * Spawns floating note images that drift from one bottom corner of the layout toward the top, each
 * moved, faded, scaled and rotated by its own ValueAnimator. startSpawning posts a repeating
 * runnable on a main-looper WeakHandler. Each tick reuses a hidden ImageView from a queue or adds
 * a new child, cycles through three note drawables, and starts an animator built from the size and
 * layout direction cached in onMeasure. When an animation reaches its end, its update listener
 * calls resetView, which hides the view and queues it for reuse, so children are never removed
 * once added.
 */
package com.bytedance.sdk.metaad.utils.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bytedance.awemeopen.R;
import com.bytedance.sdk.metaad.utils.DisplayUtils;
import com.bytedance.sdk.metaad.utils.WeakHandler;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public class MetaPeriscopeLayout extends FrameLayout implements WeakHandler.WeakHandlerCallback {
    private Random random = new Random();
    /**
     * Runs on the main looper so notes are added and animated on the UI thread; this layout is
     * passed as its callback.
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    private int interval;
    private Drawable[] noteDrawables;
    private int noteHeight;
    private int noteWidth;
    private int duration;
    private FrameLayout.LayoutParams itemLayoutParams;
    private boolean isRtl;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Children whose animation has finished or been cancelled; they stay attached to the layout
     * with alpha 0, and obtainView takes them out before it creates any new view.
     */
    private Queue<ImageView> recycledViews;

    public MetaPeriscopeLayout(Context context) {
        super(context);
        initDrawables();
    }

    public MetaPeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables();
    }

    public MetaPeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MetaPeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDrawables();
    }

    /**
     * Sets the per-note animation length and begins spawning; calling it again replaces the
     * running schedule instead of adding a second one, because schedule clears the handler first.
     */
    public void startSpawning(int interval, int duration) {
        this.duration = duration;
        this.schedule(interval);
    }

    private void schedule(int interval) {
        this.interval = interval;
        handler.removeCallbacksAndMessages(null);
        // The first note waits a random 0, 100, 200 or 300 ms; later ones follow every interval
        // ms.
        handler.postDelayed(spawnRunnable, random.nextInt(4) * 100);
    }

    private void clearCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Adds one note, then reposts itself, so spawning continues until the handler's callbacks are
     * removed.
     */
    private Runnable spawnRunnable = new Runnable() {
        @Override
        public void run() {
            addNote();
            if (handler != null) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public void addNote() {
        ImageView view = obtainView();
        // noteIndex keeps counting up and the remainder picks the drawable, giving the order 0, 1,
        // 2, 0, 1, and so on.
        view.setImageDrawable(noteDrawables[noteIndex++ % 3]);
        Animator animator = createAnimator(view);
        // The animator stored as the view's tag marks the view as in flight; resetView and the
        // update listener both treat a null tag as already recycled.
        view.setTag(animator);
        animator.start();
    }

    /**
     * Recycles every child first so running animators are cancelled, then drops pending spawns;
     * startSpawning must be called again to resume.
     */
    public void stop() {
        recycleAllChildren();
        clearCallbacks();
        handler.removeCallbacks(spawnRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending spawns are dropped so no notes are added while detached; animators already
        // running are left alone.
        handler.removeCallbacksAndMessages(null);
    }

    private void recycleAllChildren() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            resetView(child);
        }
    }

    private int noteIndex = 0;

    private void initDrawables() {
        recycledViews = new LinkedList<>();
        noteDrawables = new Drawable[3];
        Drawable d1 = getResources().getDrawable(R.drawable.meta_music_note1);
        Drawable d2 = getResources().getDrawable(R.drawable.meta_music_note2);
        Drawable d3 = getResources().getDrawable(R.drawable.meta_music_note3);
        noteDrawables[0] = d1;
        noteDrawables[1] = d2;
        noteDrawables[2] = d3;
        noteHeight = d1.getIntrinsicHeight();
        noteWidth = d1.getIntrinsicWidth();
        // Each note box is twice the first drawable's intrinsic size, and every new child shares
        // this one LayoutParams instance.
        itemLayoutParams = new FrameLayout.LayoutParams(noteWidth * 2, noteHeight * 2);
    }

    private ImageView obtainView() {
        ImageView child;
        if (recycledViews.isEmpty()) {
            child = new ImageView(getContext());
            child.setLayoutParams(itemLayoutParams);
            addView(child);
        } else {
            child = recycledViews.poll();
        }
        return child;
    }

    private void resetView(View target) {
        // A null tag means the view is not animating or was already reset, so this guard keeps a
        // view from entering the queue more than once.
        if (target == null || target.getTag() == null) return;

        recycledViews.add((ImageView) target);
        ValueAnimator animator = (ValueAnimator) target.getTag();
        if (animator != null) {
            // The target is cleared before cancelling and the listeners are removed after, so a
            // cancel cannot drive further updates into this view.
            animator.setTarget(null);
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
        if (target.getTag(R.id.metaad_id_draw_video_music) instanceof BubbleUpdateListener) {
            BubbleUpdateListener updateListener = (BubbleUpdateListener) target.getTag(R.id.metaad_id_draw_video_music);
            if (updateListener != null) {
                // The animator may still hold this listener, so its view is cleared to make any
                // later update return early.
                updateListener.setView(null);
            }
        }
        // Hidden and set back to the 0.3 scale that a note's fade-in starts from, so a reused view
        // shows no jump.
        target.setAlpha(0);
        target.setScaleX(0.3f);
        target.setScaleY(0.3f);
        target.setRotation(0);
        // Clearing the tag marks the view as free for the guard above and for the listener's
        // check.
        target.setTag(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        // Cached for createAnimator; a note spawned before the first measure pass computes its
        // path from zero width and height.
        measuredHeight = getMeasuredHeight();
        isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * In left-to-right layouts a note starts at x = measuredWidth minus noteWidth, 2 dp above the
     * bottom less its height, and ends at y 0 with x between 12 and 41 dp, since nextInt(30) gives
     * 0 to 29. The two points given to BezierEvaluator sit at x 48 dp and 20 dp, one near the
     * bottom and one 51 dp from the top.
     */
    private ValueAnimator createAnimator(View target) {
        float beginX = DisplayUtils.dpToPx(48.0F);
        float endX = DisplayUtils.dpToPx(20.0F);
        float rightMarginX = DisplayUtils.dpToPx(20.0F);

        // Mirrors the x positions against the right side with a 20 dp margin; with a 400 px width
        // and 1 dp = 1 px, beginX becomes 400 - 48 - 20 = 332.
        if (isRtl) {
            beginX = measuredWidth - beginX - rightMarginX;
            endX = measuredWidth - endX - rightMarginX;
        }

        BezierEvaluator evaluator = new BezierEvaluator(new PointF(beginX, measuredHeight - noteHeight - DisplayUtils.dpToPx(8.0F)),
                new PointF(endX, DisplayUtils.dpToPx(51.0F)));

        ValueAnimator valAnim = ValueAnimator.ofObject(evaluator,
                new PointF(isRtl ? noteWidth - rightMarginX : measuredWidth - noteWidth, measuredHeight - noteHeight - DisplayUtils.dpToPx(2.0F)),
                new PointF(isRtl ? measuredWidth - rightMarginX - DisplayUtils.dpToPx(12 + random.nextInt(30)) : DisplayUtils.dpToPx(12 + random.nextInt(30)), 0));
        BubbleUpdateListener bubbleListener = new BubbleUpdateListener(target);
        valAnim.addUpdateListener(bubbleListener);
        valAnim.setTarget(target);
        target.setTag(R.id.metaad_id_draw_video_music, bubbleListener);
        // duration is the value last passed to startSpawning, and 0 before any call.
        valAnim.setDuration(duration);
        return valAnim;
    }

    /**
     * Applies the animated point as the view's position and derives alpha, scale and rotation from
     * the animated fraction; spin and sway directions are picked once per note.
     */
    public class BubbleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;
        private int spinDirection;
        private int swayDirection;

        public BubbleUpdateListener(View view) {
            this.view = view;
            spinDirection = random.nextBoolean() ? 1 : -1;
            swayDirection = random.nextBoolean() ? 1 : -1;
        }

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            try {
                // Updates that arrive after resetView cleared the view or its tag are ignored.
                if (view == null || view.getTag() == null) {
                    return;
                }
                PointF pointF = (PointF) animation.getAnimatedValue();
                view.setX(pointF.x);
                view.setY(pointF.y);

                float fraction = animation.getAnimatedFraction();
                // Fade-in phase: at fraction 0.35 the ratio is 0.5, so alpha is 0.45 and scale
                // 0.45, reaching 0.9 and 0.6 at 0.7.
                if (fraction <= 0.7f) {
                    view.setAlpha((fraction / 0.7f) * 0.9f);
                    view.setScaleX(0.3f + 0.3f * (fraction / 0.7f));
                    view.setScaleY(0.3f + 0.3f * (fraction / 0.7f));
                } else if (fraction <= 0.8) {
                    view.setAlpha(0.9f);
                    view.setScaleX(0.6f);
                    view.setScaleY(0.6f);
                } else if (fraction <= 1) {
                    view.setAlpha(0.9f * (1 - (fraction - 0.8f) / (0.2f)));
                    view.setScaleX(0.6f + 0.1f * ((fraction - 0.8f) / (0.2f)));
                    view.setScaleY(0.6f + 0.1f * ((fraction - 0.8f) / (0.2f)));
                    // At the final frame the view goes back to the pool; the return skips the
                    // rotation step because resetView has already set rotation to 0.
                    if (1 - fraction < 0.0000000001) {
                        recycleView(MetaPeriscopeLayout.this, view);
                        return;
                    }
                }
                // The first half turns to 20 degrees in the spin direction; the second half adds
                // up to 20 more in the sway direction, so a note ends at 40, -40 or 0 degrees.
                if (fraction <= 0.5f) {
                    view.setRotation(spinDirection * 20 * (fraction / 0.5f));
                } else {
                    view.setRotation(spinDirection * 20 + swayDirection * 20 * ((fraction - 0.5f) / 0.5f));
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Static entry that the inner listener uses to reach the private resetView.
     */
    public static void recycleView(MetaPeriscopeLayout metaPeriscopeLayout, View target) {
        metaPeriscopeLayout.resetView(target);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
