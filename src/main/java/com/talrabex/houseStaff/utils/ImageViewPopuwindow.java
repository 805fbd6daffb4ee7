/*
 * Shows a full-screen popup for choosing the camera or the gallery and reports the choice as a
 * string through onClieck. Creat builds a new PopupWindow on each call and stores it in the static
 * mPopupWindow, which the click handlers and mPopupWindowdismiss close. A second call replaces
 * that reference, so only the latest popup can be dismissed through it.
 */
package com.talrabex.houseStaff.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrabex.houseStaff.R;

public class ImageViewPopuwindow {

    /**
     * Static field, so the popup is shared by all instances and callers and outlives the call that
     * created it.
     */
    public static PopupWindow mPopupWindow;

    public interface onClieck{
        void onItemCleck(String type);
    }

    /**
     * Shows a full-screen picker over anchor. It reports "openCamera" or "openGallerySingle".
     * Cancel and taps on the content layout close it without calling back.
     */
    public static void Creat(Context context, View anchor, final onClieck onClieck){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select, null);
        LinearLayout content = (LinearLayout)view.findViewById(R.id.content);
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
                // The camera choice is reported before the popup closes, while the gallery choice
                // closes it first.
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

        // Passing true makes the popup focusable, so it takes key input and the back key closes
        // it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(view);
        if (mPopupWindow != null&&!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }



    /**
     * This is an instance method, but it acts on the static field, so any instance closes the
     * latest popup.
     */
    public void mPopupWindowdismiss(){
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

}
