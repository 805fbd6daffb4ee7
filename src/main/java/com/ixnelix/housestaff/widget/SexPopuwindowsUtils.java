/*
 * Shows a full-screen popup for choosing one of two options, with type 1 for the man row and type
 * 2 for the woman row. Craet inflates the layout and marks the current choice from mtype. It wires
 * each row to update the icons, close the popup and report its type to the callback, while tapping
 * the content area closes it without reporting. The popup and the chosen type are static, so only
 * the most recently created popup is held, and mPopuwindowDismiss acts on that one alone.
 */
package com.ixnelix.housestaff.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixnelix.housestaff.R;

public class SexPopuwindowsUtils {
    private static PopupWindow mPopuwindow;
    /**
     * Shared by all calls; each Craet overwrites it from mtype before reading it.
     */
    private  static int type=1;

    public static void Craet(Context context, View mview,int mtype,final PopupWindowonclieck popupWindowonclieck) {
        //外部传用的哪个性别过来
        type=mtype;
        // 加载布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_popuwindows_sex, null);

        // Each call replaces the static reference, so an earlier popup that is still showing can
        // no longer be closed through mPopuwindowDismiss.
        mPopuwindow = new PopupWindow(view);
        // 宽高铺满
        mPopuwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopuwindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

      LinearLayout manlayout  = (LinearLayout) view.findViewById(R.id.layoutman);
        final ImageView manImage = (ImageView) view.findViewById(R.id.mIvman);
       LinearLayout layout=(LinearLayout)view.findViewById(R.id.layoutwoman);
        final ImageView mwoman = (ImageView) view.findViewById(R.id.mIvwoman);
        LinearLayout centent=(LinearLayout)view.findViewById(R.id.content);

        // Any mtype other than 1 marks the second option; for example, both 0 and 2 select woman.
        if (type==1){
            manImage.setImageResource(R.mipmap.selector_enable);
            mwoman.setImageResource(R.mipmap.selector_disable);
        }else {
            manImage.setImageResource(R.mipmap.selector_disable);
            mwoman.setImageResource(R.mipmap.selector_enable);
        }
        manlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=1;
                manImage.setImageResource(R.mipmap.selector_enable);
                mwoman.setImageResource(R.mipmap.selector_disable);
                // The popup closes before the callback runs, and the callback receives 1 for this
                // row.
                mPopuwindowDismiss();
                popupWindowonclieck.onmclieck(type);
            }
        });
       layout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Sets the shared type to 2 before reporting it, so a later read of type sees this
               // choice.
               type=2;
               manImage.setImageResource(R.mipmap.selector_disable);
               mwoman.setImageResource(R.mipmap.selector_enable);
               mPopuwindowDismiss();
               popupWindowonclieck.onmclieck(type);
           }
       });
        // 显示弹窗
        if (mPopuwindow != null && !mPopuwindow.isShowing()) {
            // The popup was just created, so the guard passes and it is shown centered in the
            // window that mview belongs to.
            mPopuwindow.showAtLocation(mview,
                    Gravity.CENTER, 0, 0);
        }
        // Tapping this area closes the popup without calling the callback, so the selection stays
        // unreported.
        centent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SexPopuwindowsUtils.mPopuwindowDismiss();

            }
        });


    }
    /**
     * Receives the chosen option, 1 or 2, after the popup has been closed.
     */
    public interface PopupWindowonclieck{
        void onmclieck(int type);
    }



    // 关闭popwindows
    public static void mPopuwindowDismiss() {
        // Guarded so that a call when nothing is showing, or after the popup has already closed,
        // does nothing.
        if (mPopuwindow != null && mPopuwindow.isShowing()) {
            mPopuwindow.dismiss();
        }


    }
}
