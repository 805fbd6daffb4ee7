package com.talrabex.houseStaff;

import android.app.Activity;

import com.talrabex.houseStaff.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone does: the application class and the launcher activity named by
 * AndroidManifest.xml, hosted by Robolectric, against the server replacement on 127.0.0.1. It
 * prints what each screen shows as the app moves on. With -Dphone=... -Dpassword=... it also logs
 * in on the login screen, then starts the app again, which now goes straight to the main screen.
 *
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppDriver driver = new AppDriver();
        try {
            System.out.println("server replacement at " + driver.server.url());
            Activity screen = driver.launch();
            System.out.print(AppDriver.screen(screen));
            screen = driver.next();
            System.out.print(AppDriver.screen(screen));
            String phone = System.getProperty("phone");
            if (screen instanceof LoginActivity && phone != null) {
                AppDriver.type(screen, R.id.ed_PhoneNumber, phone);
                AppDriver.type(screen, R.id.ed_PassWord, System.getProperty("password", ""));
                AppDriver.click(screen, R.id.tv_submit);
                System.out.print(AppDriver.screen(driver.next()));
                System.out.println("-- started again, with the token stored");
                System.out.print(AppDriver.screen(driver.launch()));
                System.out.print(AppDriver.screen(driver.next()));
            }
        } finally {
            driver.stop();
        }
    }
}
