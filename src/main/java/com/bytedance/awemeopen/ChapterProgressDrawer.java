/*
 * Sets up drawing state for a StoryProgressBar: a paint coloured from the aos_const_text_inverse
 * resource, a reusable RectF, and an empty list of segment widths. The constructor registers the
 * drawer with the bar.
 */
package com.bytedance.awemeopen;

import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.ui.progress.StoryProgressBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterProgressDrawer {
    public final RectF bounds;
    public final Paint paint;
    public final StoryProgressBar progressBar;
    public List < Float > segmentWidths;

    public ChapterProgressDrawer(StoryProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        this.progressBar = progressBar;
        this.segmentWidths = new ArrayList < > ();
        this.bounds = new RectF();
        Paint textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(progressBar.getContext(), R.color.aos_const_text_inverse));
        this.paint = textPaint;
        // Registering as the last step hands the bar a drawer whose fields are all already set.
        progressBar.setMChapterStoryProgressBarDrawer(this);
    }
}
