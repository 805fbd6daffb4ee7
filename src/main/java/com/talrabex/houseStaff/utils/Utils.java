/*
 * Unrelated static helpers: phone validation, version lookup, an update dialog, circular image
 * loading, screen width and unix-time formatting. Only getVersion reads the context held by
 * BaseApplication; the others use the Context or Activity they are given.
 */
package com.talrabex.houseStaff.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talrabex.houseStaff.BaseApplication;
import com.talrabex.houseStaff.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Compiled once; with matches() the anchors cover the whole text. Example: "13812345678"
     * passes, "12812345678" fails on the second digit, and a ten-digit number fails on length.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: eleven digits starting with 13 to 19.
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The installed version name, or "" when it can't be read.
     */
    public static String getVersion() {
        // Takes no argument because it reads the application context from BaseApplication.
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Offers a newer version: the intro as the message, and the download page opened on consent.
     */
    public static void showUpdateDialog(final Activity activity, String intro, final String downloadUrl) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.提示)
                .setMessage(intro)
                .setNegativeButton(R.string.取消, null)
                .setPositiveButton("更新", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Only a toast; the download itself is left to whichever app opens the
                        // URL.
                        ToastUtil.show(activity, activity.getString(R.string.正在下载));
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                })
                .show();
    }

    /**
     * Loads an image (a URL or a local path) into the view, cropped to a circle.
     */
    public static void loadImageWithyuan(final Context context, final ImageView imageView, String url) {
        // asBitmap is needed so setResource receives a Bitmap to wrap; the launcher icon shows
        // until the load finishes.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.mipmap.ic_launcher)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // setCircular rounds the drawable to a circle whose diameter is the
                        // smaller side of the bitmap.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    public static int getScreenW(Context context) {
        // Raw pixels for the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Formats a time in unix seconds; a null format gives "yyyy-MM-dd HH:mm". Empty or unparsable
     * text gives "".
     */
    public static String convertDate(String seconds, String format) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            // Seconds times 1000L as a long. Example: "1500000000" gives 1 500 000 000 000 ms.
            Date date = new Date(Long.parseLong(seconds) * 1000L);
            // A new formatter each call, since SimpleDateFormat is not thread-safe; the time zone
            // is the device default.
            return new SimpleDateFormat(format == null ? "yyyy-MM-dd HH:mm" : format, Locale.CHINA).format(date);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
