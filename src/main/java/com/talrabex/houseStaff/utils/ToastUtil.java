/*
 * Shows a short toast, as with the empty captcha warning in the captcha popup.
 */
package com.talrabex.houseStaff.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String msg) {
        // The application context keeps the toast from holding the caller's activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
