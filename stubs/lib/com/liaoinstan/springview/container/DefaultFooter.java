// Stand-in for SpringView's com.liaoinstan.springview.container.DefaultFooter.
// Written from the app's calls only (new DefaultFooter(context) handed to SpringView.setFooter).
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends BaseFooter {
    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "正在加载...");
    }
}
