/*
 * Checks the login path from the launcher. With no token stored, the splash screen leads to the
 * login screen; once login stores a token in Hawk, the splash screen goes straight to the main
 * screen. A blank phone number is refused before any request is sent, and a wrong password leaves
 * the login screen open. An expired token sends the user back to the login screen and stops push.
 * Each test starts from a fresh driver and server, and tearDown stops them.
 */
package com.talrabex.houseStaff;

import android.app.Activity;

import com.orhanobut.hawk.Hawk;
import com.talrabex.houseStaff.activity.LoginActivity;
import com.talrabex.houseStaff.activity.SplashActivity;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.utils.Utils;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private Activity openLogin() {
        // The launcher activity is always the splash screen, whether or not a token is stored.
        assertTrue(driver.launch() instanceof SplashActivity);
        Activity login = driver.next();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void logsInFromTheLauncherAndStartsStraightToMainNextTime() {
        Activity login = openLogin();
        AppDriver.type(login, R.id.ed_PhoneNumber, "13800000001");
        AppDriver.type(login, R.id.ed_PassWord, "123456");
        AppDriver.click(login, R.id.tv_submit);

        assertTrue(driver.next() instanceof MainActivity);
        // The login screen finishes, so Back from the main screen does not return to it.
        assertTrue(login.isFinishing());
        String token = Hawk.get(Api.TokenKey);
        assertFalse(token.isEmpty());

        // A second launch in the same test finds the stored token and skips the login screen.
        assertTrue(driver.launch() instanceof SplashActivity);
        assertTrue(driver.next() instanceof MainActivity);
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() {
        Activity login = openLogin();
        AppDriver.type(login, R.id.ed_PassWord, "123456");
        AppDriver.click(login, R.id.tv_submit);
        // Read right after the click without waiting, so the check runs on the click itself before
        // any request.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        Activity login = openLogin();
        AppDriver.type(login, R.id.ed_PhoneNumber, "13800000001");
        AppDriver.type(login, R.id.ed_PassWord, "wrong");
        AppDriver.click(login, R.id.tv_submit);
        driver.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The refused login starts no activity and stores no token.
        assertNull(shadowOf(driver.app).getNextStartedActivity());
        assertNull(Hawk.get(Api.TokenKey));
    }

    @Test
    public void anExpiredLoginReturnsToTheLoginScreenAndStopsPush() {
        // A token the server refuses, planted before launch, so the splash screen still treats the
        // user as logged in.
        Hawk.put(Api.TokenKey, "expired");
        assertTrue(driver.launch() instanceof SplashActivity);
        assertTrue(driver.next() instanceof MainActivity);

        // The main screen's own requests are answered "101".
        Activity again = driver.next();
        // An intermediate screen is started with type 1 before the login screen appears.
        assertEquals(1, again.getIntent().getIntExtra("type", 0));
        assertTrue(driver.next() instanceof LoginActivity);
        assertNull(Hawk.get(Api.TokenKey));
        // Logging out on expiry also stops JPush for the app.
        assertTrue(JPushInterface.isPushStopped(driver.app));
    }

    @Test
    public void thePhoneCheckTakesElevenDigitMobileNumbersOnly() {
        assertTrue(Utils.isPhoneLegal("13800000001"));
        assertTrue(Utils.isPhoneLegal("19912345678"));
        // A second digit of 2 is refused although the length is right.
        assertFalse(Utils.isPhoneLegal("12800000001"));
        assertFalse(Utils.isPhoneLegal("1380000000"));
        assertFalse(Utils.isPhoneLegal("138000000012"));
        assertFalse(Utils.isPhoneLegal("1380000000a"));
        assertFalse(Utils.isPhoneLegal(""));
    }
}
