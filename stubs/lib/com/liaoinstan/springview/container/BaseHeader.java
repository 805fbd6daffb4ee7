// Small base class for SpringView headers (stand-in for the SpringView library's header type).
// Written from the app's calls only: the app passes new DefaultHeader(context) to setHeader.
package com.liaoinstan.springview.container;

import android.content.Context;

public abstract class BaseHeader extends Indicator {
    protected BaseHeader(Context context, String idleText, String busyText) {
        super(context, idleText, busyText);
    }
}
