// Part of the stand-in for SpringView (not served by any registry), written from the app's calls:
// the text a header or footer shows, idle and while it works.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class Indicator {
    private final Context context;
    private final String idleText;
    private final String busyText;
    private TextView text;

    protected Indicator(Context context, String idleText, String busyText) {
        this.context = context;
        this.idleText = idleText;
        this.busyText = busyText;
    }

    /** Builds the view SpringView shows while this indicator is in use. */
    public View getView(ViewGroup parent) {
        if (text == null) {
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setText(idleText);
        }
        return text;
    }

    /** Called when a refresh or load-more starts. */
    public void onStartAnim() {
        if (text != null) {
            text.setText(busyText);
        }
    }

    /** Called when it is finished. */
    public void onFinishAnim() {
        if (text != null) {
            text.setText(idleText);
        }
    }
}
