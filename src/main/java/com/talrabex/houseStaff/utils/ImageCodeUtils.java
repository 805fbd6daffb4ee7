package com.talrabex.houseStaff.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.api.Api;

/**
 * Image captcha popup, shown when magic/sendsms answers with sms_code "1". The picture comes from
 * captcha.png next to api.php; the typed code is handed back so the caller can resend the SMS
 * request with it.
 */
public class ImageCodeUtils {

    /**
     * Static, so it only holds the popup created last; a new popup closes the previous one first.
     */
    private static PopupWindow mPopupWindow;

    public interface imageCodeClick {
        void onEclieck(String code);
    }

    /**
     * Shows the popup over anchor. Confirm with a non-empty code closes the popup and then reports
     * the code; an empty code only shows a toast. Tapping the picture loads a fresh captcha, and
     * tapping the dim area around the card closes the popup without a callback.
     */
    public static void showImagePupwindows(final Activity activity, View anchor, final imageCodeClick imageCodeClick) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_image_code, null);
        View root = view.findViewById(R.id.mLayoutImageCodeRoot);
        final ImageView mIvImageCode = (ImageView) view.findViewById(R.id.mIvImageCode);
        final EditText mEdImageCode = (EditText) view.findViewById(R.id.mEdImageCode);
        TextView mTvSure = (TextView) view.findViewById(R.id.mTvImageCodeSure);

        loadImageCode(activity, mIvImageCode);
        mIvImageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImageCode(activity, mIvImageCode);
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mEdImageCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(activity, activity.getString(R.string.验证码不能为空));
                    return;
                }
                hideKeyboard(activity, mEdImageCode);
                dismiss();
                // Reported after the dismiss, so a caller that shows the popup again gets a new one.
                if (imageCodeClick != null) {
                    imageCodeClick.onEclieck(code);
                }
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(activity, mEdImageCode);
                dismiss();
            }
        });

        // Focusable, so the EditText can take the soft keyboard and the back key closes the popup.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Both caches are skipped because the captcha URL never changes while its picture does.
     */
    private static void loadImageCode(Activity activity, ImageView imageView) {
        Glide.with(activity)
                .load(Api.BASE_URL.replace("api.php", "captcha.png"))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    private static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
    }
}
