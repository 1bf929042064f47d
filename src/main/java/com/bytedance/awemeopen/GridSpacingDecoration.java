/*
 * Adds even horizontal gaps and a top gap around single-span cells of a RecyclerView laid out by
 * GridLayoutManager.
 */
package com.bytedance.awemeopen;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers, and views without grid layout params, get no offsets.
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
        if (!(viewLayoutParams instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewLayoutParams;
        int spanCount = gridLayoutManager.getSpanCount();
        // Items that span more than one column keep the rect exactly as it was passed in.
        if (layoutParams.getSpanSize() != 1) {
            return;
        }
        int spanIndex = layoutParams.getSpanIndex();
        // With spacing 30 and 3 spans, indices 0, 1 and 2 get left offsets of 0, 10 and 20 and
        // right offsets of 20, 10 and 0. Neighbouring offsets therefore sum to 30, and the outer
        // edges stay at 0.
        rect.left = (spanIndex * spacing) / spanCount;
        rect.right = spacing - (((spanIndex + 1) * spacing) / spanCount);
        // Bottom is left untouched, so rows are separated only by each cell's top offset.
        rect.top = spacing;
    }
}
