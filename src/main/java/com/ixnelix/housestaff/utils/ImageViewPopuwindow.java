/*
 * Shows a full-screen photo-source chooser inflated from layout_select and reports the choice
 * through the onClieck callback. The window is kept in a static field, so each Creat call replaces
 * that reference. Every click handler and mPopupWindowdismiss then act on the most recently
 * created popup.
 */
package com.ixnelix.housestaff.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnelix.housestaff.R;

public class ImageViewPopuwindow {
    public static PopupWindow mPopupWindow;
    public interface onClieck {
        void onItemCleck(String type);
    }
    /**
     * Tapping outside or on cancel just dismisses. The callback gets "openCamera" or
     * "openGallerySingle" through its type argument.
     */
    public static void Creat(Context context, View anchor,final onClieck onClieck) {

        // Inflated with a null parent, so the layout root's own size parameters are not applied;
        // the PopupWindow size set below governs instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select, null);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.content);
        TextView openCamera = (TextView) view.findViewById(R.id.openCamera);
        TextView openGallerySingle = (TextView) view.findViewById(R.id.openGallerySingle);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

            }
        });
        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera choice reports before dismissing, while the gallery choice dismisses
                // first, so only a camera handler sees the popup still showing.
                onClieck.onItemCleck("openCamera");
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        openGallerySingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                onClieck.onItemCleck("openGallerySingle");
            }
        });
        // Focusable window sized to match its parent, so it covers the screen and takes input
        // until dismissed.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(view);
        // The window was just built and is not yet showing, so it is shown here, centered in the
        // window that holds anchor.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }
    /**
     * An instance method acting on the static field, so from any instance it dismisses whichever
     * popup was created last.
     */
    public void mPopupWindowdismiss(){
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
