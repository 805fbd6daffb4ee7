// Small base class for SpringView footers (stand-in for the SpringView library's footer type).
// Written from the app's calls only: the app passes new DefaultFooter(context) to setFooter.
package com.liaoinstan.springview.container;

import android.content.Context;

public abstract class BaseFooter extends Indicator {
    protected BaseFooter(Context context, String idleText, String busyText) {
        super(context, idleText, busyText);
    }
}
