/*
 * A Handler that only stores the given Context and adds no message handling of its own.
 */
package com.ixnelix.housestaff.widget;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
    Context context;

    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }
}
