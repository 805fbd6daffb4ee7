/*
 * Shows a full-screen popup with a man option and a woman option, centred over a given view, and
 * reports the choice as an int through PopupWindowonclieck. Craet inflates the layout, marks the
 * option matching mtype, and wires each option to store its value in the static type (1 for man, 2
 * for woman), update both markers, dismiss and call back. Tapping the content area only dismisses,
 * with no callback. The popup sits in a static field, so each Craet call replaces the reference
 * and mPopuwindowDismiss acts on the latest one.
 */
package com.talrabex.houseStaff.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talrabex.houseStaff.R;

public class SexPopuwindowsUtils {

	/**
	 * Shared by all calls; a second Craet overwrites it, leaving an earlier popup unreachable
	 * through mPopuwindowDismiss.
	 */
	private static PopupWindow mPopuwindow;
	/**
	 * Overwritten by mtype on every Craet, so its value between calls does not affect the next
	 * opening.
	 */
	private static int type=1;

	public static void  Craet(Context context, View mView, int mtype, final PopupWindowonclieck mSelect){
		type=mtype;
		View view= LayoutInflater.from(context).inflate(R.layout.layout_popuwindows_sex,null);
		mPopuwindow=new PopupWindow(view);
		// Both dimensions fill the parent, so the popup covers the screen and stray taps fall on
		// the content area.
		mPopuwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mPopuwindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout manlayout= (LinearLayout) view.findViewById(R.id.layoutman);
		final ImageView manImage= (ImageView) view.findViewById(R.id.mIvman);
		LinearLayout womanLayout= (LinearLayout) view.findViewById(R.id.layoutwoman);
		final ImageView mwoman= (ImageView) view.findViewById(R.id.mIvwoman);
		LinearLayout centent= (LinearLayout) view.findViewById(R.id.content);

		// 1, the value a man selection reports, marks the man option on opening; any other value
		// marks the woman option.
		if (type == 1) {
			manImage.setImageResource(R.mipmap.selector_enable);
			mwoman.setImageResource(R.mipmap.selector_disable);
		} else {
			manImage.setImageResource(R.mipmap.selector_disable);
			mwoman.setImageResource(R.mipmap.selector_enable);
		}

		manlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				type=1;
				manImage.setImageResource(R.mipmap.selector_enable);
				mwoman.setImageResource(R.mipmap.selector_disable);
				// The popup is dismissed before the callback runs, which then receives 1.
				mPopuwindowDismiss();
				mSelect.onmclieck(type);
			}
		});

		womanLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				type=2;
				manImage.setImageResource(R.mipmap.selector_disable);
				mwoman.setImageResource(R.mipmap.selector_enable);
				// Same order as the man option, reporting 2.
				mPopuwindowDismiss();
				mSelect.onmclieck(type);
			}
		});


		if (mPopuwindow!=null&&!mPopuwindow.isShowing()){
			mPopuwindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
		}

		// Dismissing from here leaves type at its last value and sends nothing to mSelect.
		centent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mPopuwindowDismiss();
			}
		});



	}

	/**
	 * Does nothing if no popup was created yet or it is already hidden, so repeated calls are
	 * harmless.
	 */
	public static void mPopuwindowDismiss(){
		if (mPopuwindow!=null&&mPopuwindow.isShowing()){
			mPopuwindow.dismiss();
		}
	}


	public interface PopupWindowonclieck {
		void onmclieck(int sex);
	}

}
