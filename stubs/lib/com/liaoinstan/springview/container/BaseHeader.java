// Small base class for SpringView headers (stand-in for the SpringView library's header type).
// Written from the app's calls only: the app passes new DefaultHeader(context) to setHeader.
package com.liaoinstan.springview.container;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHeader {

    /** Builds the view SpringView shows above its content while refreshing. */
    public abstract View getView(ViewGroup parent);

    /** Called when a refresh starts. */
    public void onStartAnim() {
    }

    /** Called when the refresh is finished. */
    public void onFinishAnim() {
    }
}
