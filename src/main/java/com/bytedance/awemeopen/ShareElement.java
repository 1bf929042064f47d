/*
 * Builds the share button from a layout, wires its click to an animation plus a share event, and
 * keeps its count label in sync with the model. createView must run first, since bindView finds
 * its child views through getView().
 */
package com.bytedance.awemeopen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * 分享按钮
 */
public final class ShareElement extends ElementView<ShareElementEvent, ShareElementModel> {
    public ShareElement(Context context, ShareElementEvent event, ShareElementModel model) {
        super(context, event, model);
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aos_common_feed_layout_video_share, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026share, parentView, false)");
        return inflate;
    }

    @Override
    public void bindView() {
        FrameLayout frameLayout = (FrameLayout) getView().findViewById(R.id.share_container);
        final ImageView imageView = (ImageView) getView().findViewById(R.id.share_image);
        TextView textView = (TextView) getView().findViewById(R.id.share_text);
        frameLayout.setOnClickListener(new ClickHandler() {
            // Animates the icon first, then posts the share event with Unit as its payload.
            @Override
            public void doClick(View view) {
                ViewUtils.Holder.INSTANCE.animateClick(imageView);
                ((ShareElementEvent) ShareElement.this.event).shareClickEvent.post(Unit.INSTANCE);
            }
        });
        ShareElementModel shareModel = (ShareElementModel) this.model;
        // The count label updates through ShareCountdownObserver whenever shareCount changes.
        shareModel.shareCount.observe(new ShareCountdownObserver<>(textView));
    }
}
