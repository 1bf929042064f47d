/*
 * Paints the whole view as one rounded rectangle whose color setTrackState picks from the active
 * and inactive colors. Each state change stores the picked color and invalidates the view, so the
 * next onDraw repaints with it.
 */
package com.bytedance.awemeopen.biz.apps.standard.feed.ui.panelswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BottomPanelSwitchTrackView extends View {
   public final Paint paint;
   public int activeColor;
   public int inactiveColor;
   public float cornerRadius;
   /**
    * Null until setTrackState is first called.
    */
   public Integer currentColor;

   @Override
   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Paint trackPaint = this.paint;
      Integer color = this.currentColor;
      // Falls back to the active color until a track state has been set
      trackPaint.setColor(color != null ? color : this.activeColor);
      // The rectangle spans the full view bounds, and the same corner radius is used on both axes.
      RectF rectF = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
      canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.paint);
   }

   /**
    * The color is copied at call time, so changing activeColor or inactiveColor later does not
    * repaint until setTrackState runs again.
    */
   public final void setTrackState(boolean isActive) {
      if (isActive) {
         this.currentColor = this.activeColor;
         this.invalidate();
      } else {
         this.currentColor = this.inactiveColor;
         this.invalidate();
      }

   }

   public BottomPanelSwitchTrackView(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
      this.paint = new Paint(1);
   }
}
