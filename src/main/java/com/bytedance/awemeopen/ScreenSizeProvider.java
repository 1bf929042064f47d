/*
 * Refreshes the screen size held in the AoViewUtils singleton from the default display's real
 * size, then returns the stored width and height, such as 1080*2400.
 */
package com.bytedance.awemeopen;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenSizeProvider extends ms.bd.c.b.a {
    // Returns the real screen size as "width*height"
    @Override
    public Object a(int i, long screenSizeKey, String screenSizeId, Object screenSizeType) {
        Context applicationContext = ms.bd.c.a.UDTIWh.O9hCbt;
        try {
            Display defaultDisplay = ((WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            // getRealSize includes the areas taken by system bars, unlike getSize.
            defaultDisplay.getRealSize(point);
            AoViewUtils.InstanceHolder.instance.screenWidth = point.x;
            AoViewUtils.InstanceHolder.instance.screenHeight = point.y;
        } catch (Throwable unused) {
        }
        return AoViewUtils.InstanceHolder.instance.screenWidth + "*" + AoViewUtils.InstanceHolder.instance.screenHeight;
    }
}
