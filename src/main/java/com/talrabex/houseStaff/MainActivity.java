package com.talrabex.houseStaff;

import android.content.Intent;

import com.talrabex.houseStaff.activity.BaseActivity;
import com.talrabex.houseStaff.activity.LoginActivity;
import com.talrabex.houseStaff.model.EventBusModel;

import de.greenrobot.event.EventBus;

/**
 * The main screen. An intent with "type" 1, or an EventBusModel of type 1, takes the user back to
 * the login screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        dealWithIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dealWithIntent(intent);
    }

    private void dealWithIntent(Intent intent) {
        if (intent.getIntExtra("type", 0) == 1) {
            backToLogin();
        }
    }

    public void onEventMainThread(EventBusModel model) {
        if (model.getType() == 1) {
            backToLogin();
        }
    }

    private void backToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
