// Stand-in for lib_zxing's com.uuzuche.lib_zxing.activity.ZXingLibrary.
// Written from the app's calls only (BaseApplication calls initDisplayOpinion(this)).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    /** Screen values recorded by initDisplayOpinion. */
    public static float density = 1f;
    public static int densityDpi = DisplayMetrics.DENSITY_DEFAULT;
    public static int screenWidthPx;
    public static int screenHeightPx;

    private ZXingLibrary() {
    }

    /** Records the density and size of the screen the given context reports; no more. */
    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        densityDpi = dm.densityDpi;
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
    }
}
