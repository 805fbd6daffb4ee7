/*
 * Base for the app's screens. onCreate keeps the saved state and then calls initView before
 * initData, so a subclass's views exist by the time it loads data. It also offers a loading dialog
 * that is built on first use and then reused. A runtime permission request reports its answer to a
 * listener held in a static field, and a dialog sends the user to this app's settings page when
 * permissions are missing.
 */
package com.talrabex.houseStaff.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen lays itself out in initView and then loads in initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Marks this class's own permission requests, so answers to requests made with any other code
     * are left alone.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Static, so one pending listener is shared by every screen; a second request made before the
     * first is answered replaces it.
     */
    private static PermissionListener mPermissionListener;
    private ProgressDialog mProgressDialog;
    /**
     * Set when the user leaves for the settings screen from the missing-permission dialog, so the
     * screen asks again when it comes back.
     */
    protected boolean IsShowDialogRequestRuntimePermission = false;
    /**
     * The state this screen was created with, for views (such as a map) that restore from it.
     */
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initView so a subclass can already read it while laying out.
        this.savedInstanceState = savedInstanceState;
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The context is used only the first time, to build the dialog; later calls reuse that dialog.
     */
    public void showProgressDialog(Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Skips showing over a screen that is finishing, and avoids a second show of a dialog
        // already up.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been built or none is showing; the context argument is not
     * used.
     */
    public void dismiss(Context context) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Asks for the permissions not granted yet; the listener hears the outcome once.
     */
    public static void requestRuntimePermission(Activity activity, String[] permissions, PermissionListener listener) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // With everything already granted, onGranted runs at once, before this method returns, and
        // no system prompt appears.
        if (needed.isEmpty()) {
            listener.onGranted();
        } else {
            mPermissionListener = listener;
            // The answer returns with code 1001 through onRequestPermissionsResult of the activity
            // passed in.
            ActivityCompat.requestPermissions(activity, needed.toArray(new String[needed.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || mPermissionListener == null) {
            return;
        }
        // Cleared before the callback runs. A listener that starts a new request from its callback
        // therefore keeps the new one, and a repeated answer is ignored.
        PermissionListener listener = mPermissionListener;
        mPermissionListener = null;
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are paired by index; if grantResults comes back empty,
        // denied stays empty and onGranted is called.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }

    /**
     * Cancel closes the screen; OK opens the app's settings and marks the permissions to be asked
     * for again on return.
     */
    public void showMissingPermissionDialog() {
        View builderView = LayoutInflater.from(this).inflate(R.layout.check_persmission_layout, null);
        ((TextView) builderView.findViewById(R.id.title)).setText(R.string.notifyTitle);
        ((TextView) builderView.findViewById(R.id.message_tv)).setText(R.string.notifyMsg);
        // Not cancelable, so the back key and outside taps leave it open and only the two buttons
        // close it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(builderView).setCancelable(false).create();
        builderView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        builderView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                IsShowDialogRequestRuntimePermission = true;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" scheme with this app's package name opens this app's own details
                // page rather than the general settings list.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
