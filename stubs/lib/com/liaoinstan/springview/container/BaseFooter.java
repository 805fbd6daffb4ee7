// Small base class for SpringView footers (stand-in for the SpringView library's footer type).
// Written from the app's calls only: the app passes new DefaultFooter(context) to setFooter.
package com.liaoinstan.springview.container;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFooter {

    /** Builds the view SpringView shows below its content while loading more. */
    public abstract View getView(ViewGroup parent);

    /** Called when a load-more starts. */
    public void onStartAnim() {
    }

    /** Called when the load-more is finished. */
    public void onFinishAnim() {
    }
}
