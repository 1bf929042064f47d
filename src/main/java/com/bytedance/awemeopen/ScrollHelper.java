/*
 * Tells whether a host-supplied scrollable view is at its top, and flings it. Handles AdapterView,
 * ScrollView, RecyclerView, WebView and custom views. Both methods fetch the view from the
 * ScrollableProvider on each call, so with no provider isAtTop returns false and fling does
 * nothing. isAtTop chooses its test by the view's type, and fling chooses the matching fling call,
 * with a fallback for list views on older API levels.
 */
package com.bytedance.awemeopen;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ScrollHelper {
    /**
     * Read once per instance; fling compares it to choose between AbsListView.fling and a smooth
     * scroll.
     */
    public int sdkVersion = Build.VERSION.SDK_INT;
    public ScrollableProvider provider;

    public View findScrollableView() {
        if (provider == null) {
            return null;
        }
        return provider.getScrollableView();
    }

    public boolean isAtTop() {
        View view = findScrollableView();

        if (view == null) {
            return false;
        }
        // A list is at its top when it has no children, or when the first visible position is 0
        // and that child's top edge sits at 0.
        if (view instanceof AdapterView) {
            int headersLess = ((AdapterView) view).getFirstVisiblePosition();
            View firstView = ((AdapterView) view).getChildAt(0);

            if (firstView == null || headersLess == 0 && firstView.getTop() == 0) {
                return true;
            } else {
                return false;
            }

        } else if (view instanceof ScrollView) {
            // ScrollView, like WebView below, counts as at its top when scrollY is zero or less.
            boolean result = ((ScrollView) view).getScrollY() <= 0;
            return result;

        } else if (view instanceof CustomScrollable) {
            return ((CustomScrollable) view).isTop();
        } else if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int indexVisible = 0;
            int minTopMargin = 0;
            boolean isLinearLayoutManager = layoutManager instanceof LinearLayoutManager;
            View firstView = null;
            // For a linear layout, no attached child counts as at the top. Otherwise the first
            // visible item must be position 0, and the first child's top must be at least its top
            // margin. For example, with topMargin 8, a top of 8 is at the top and a top of 3 is
            // not.
            if (isLinearLayoutManager) {
                indexVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                firstView = recyclerView.getChildAt(0);

                if (firstView != null) {
                    if (indexVisible != 0) {
                        return false;
                    }

                    minTopMargin = ((ViewGroup.MarginLayoutParams) firstView.getLayoutParams()).topMargin;

                    if (firstView.getTop() < minTopMargin) {
                        return false;
                    }
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Passing null lets the layout manager allocate the array. Only the first span's
                // position is checked, followed by the same top-margin test as the linear case.
                indexVisible = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
                firstView = recyclerView.getChildAt(0);
                if (firstView != null) {

                    if (indexVisible != 0) {
                        return false;
                    } else {
                        minTopMargin = ((ViewGroup.MarginLayoutParams) firstView.getLayoutParams()).topMargin;
                    }

                    if (firstView.getTop() < minTopMargin) {
                        return false;
                    }
                }
            } else {
                // Any other layout manager, or none at all, counts as not at the top.
                return false;
            }
            return true;
        } else if (view instanceof WebView) {
            return ((WebView) view).getScrollY() <= 0;
        }

        // A view of any other type ends up here, so the provider must return one of the handled
        // types or a CustomScrollable.
        throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }

    @SuppressLint("NewApi")
    public void fling(int flingVelocity, int weightX, int weightY) {
        View scrollView = findScrollableView();
        if (scrollView instanceof AbsListView) {
            // AbsListView.fling needs API 21. Below that, the list instead calls smoothScrollBy
            // with weightX as the distance in pixels and weightY as the duration in milliseconds.
            if (this.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) scrollView).fling(flingVelocity);
            } else {
                ((AbsListView) scrollView).smoothScrollBy(weightX, weightY);
            }
            return;
        }
        if (scrollView instanceof ScrollView) {
            ((ScrollView) scrollView).fling(flingVelocity);
            return;
        }
        if (scrollView instanceof RecyclerView) {
            ((RecyclerView) scrollView).fling(0, flingVelocity);
            return;
        }
        if (scrollView instanceof WebView) {
            ((WebView) scrollView).flingScroll(0, flingVelocity);
        }
    }

    /**
     * Supplies the view that the helper inspects and flings; the helper asks for it again on every
     * call.
     */
    public interface ScrollableProvider {
        int getMinScrollHeightForStatusView();

        View getScrollableView();
    }

    /**
     * Lets a view that is none of the handled types report for itself whether it is at the top.
     */
    public interface CustomScrollable {
        boolean isTop();
    }
}
