/*
 * Walks the screens reached from the login screen without signing in first: the registration form,
 * its city picker, SMS code requests and the forgotten-password screen. fromLogin goes from the
 * launcher to the login screen and returns whatever screen the chosen link opens. requestCode
 * presses the code button and reads the code the driver's server issued for that mobile. A city
 * tapped in the list is handed back to the form by hand with receiveResult, and the form's field
 * then shows it.
 */
package com.talrabex.houseStaff;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.talrabex.houseStaff.activity.ApplyEnterActivity;
import com.talrabex.houseStaff.activity.ForgetPasswordActivity;
import com.talrabex.houseStaff.activity.LoginActivity;
import com.talrabex.houseStaff.activity.SelectCityActivity;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.widget.IndexView;
import com.talrabex.houseStaff.widget.stickylistheaders.ExpandableStickyListHeadersListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration, the city list and forgotten password, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Used only for new registrations; the forgotten-password tests use 13900000002, which must
     * already have an account, since logging in with it later succeeds.
     */
    private static final String NEW_MOBILE = "13700000003";
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** From the launcher to the login screen, then the screen its link opens. */
    private Activity fromLogin(int link) {
        driver.launch();
        Activity login = driver.next();
        AppDriver.click(login, link);
        return driver.next();
    }

    /** Taps the code button and waits until the server has issued a code to the mobile. */
    private String requestCode(Activity activity, String mobile) {
        AppDriver.click(activity, R.id.verification);
        // The button shows the 30 s countdown as soon as it is tapped, before the server has
        // answered.
        assertEquals("30s", text(activity, R.id.verification));
        // Polls until the server has recorded a code for this mobile; null means none has been
        // sent yet.
        driver.await(() -> driver.server.lastSmsCode(mobile) != null);
        return driver.server.lastSmsCode(mobile);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ListView list(SelectCityActivity cities) {
        // The sticky list holds the real ListView as its first child, and rows, clicks and scroll
        // positions are read from that inner list.
        return (ListView) ((ViewGroup) cities.findViewById(R.id.itemListView)).getChildAt(0);
    }

    /** Opens the city list from the form and waits for the cities. */
    private SelectCityActivity openCities(Activity form) {
        AppDriver.click(form, R.id.mTvSeclrctCity);
        SelectCityActivity cities = (SelectCityActivity) driver.next();
        driver.await(() -> list(cities).getChildCount() > 0);
        return cities;
    }

    /** Taps the city at this list position and hands the result back to the form. */
    private void pickCity(Activity form, SelectCityActivity cities, int position) {
        ListView list = list(cities);
        // Children cover only visible rows, so the row index is the position less the first
        // visible one. For example, position 5 with row 2 at the top is child 3.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Tapping a city finishes the picker, and its result code and intent are then delivered to
        // the form through its shadow.
        assertTrue(cities.isFinishing());
        shadowOf(form).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    @Test
    public void registersFromTheLoginScreenAndOpensTheMainScreen() {
        Activity form = fromLogin(R.id.tv_ApplyEnter);
        assertTrue(form instanceof ApplyEnterActivity);
        AppDriver.type(form, R.id.mEdUserName, "赵师傅");
        AppDriver.type(form, R.id.mEdPhoneNumber, NEW_MOBILE);
        AppDriver.type(form, R.id.EdVerificationCode, requestCode(form, NEW_MOBILE));
        AppDriver.type(form, R.id.mEdOlderpassWord, "secret1");
        AppDriver.type(form, R.id.mEdNewpassWord, "secret1");
        // Position 5 of the city list must be 合肥, as the form's city field then shows.
        pickCity(form, openCities(form), 5);
        assertEquals("合肥", text(form, R.id.mTvSeclrctCity));

        AppDriver.click(form, R.id.tv_submit);
        assertTrue(driver.next() instanceof MainActivity);
        assertTrue(form.isFinishing());
        // The token saved in Hawk and Api.TOKEN must match and be non-empty, so a successful
        // submit leaves the new account signed in.
        String token = Hawk.get(Api.TokenKey);
        assertEquals(token, Api.TOKEN);
        assertFalse(token.isEmpty());
    }

    @Test
    public void emptyOrMismatchedFieldsShowTheFormsOwnMessages() {
        Activity form = fromLogin(R.id.tv_ApplyEnter);
        // With every field empty, the user name check is the one that fires first.
        AppDriver.click(form, R.id.tv_submit);
        assertEquals(form.getString(R.string.用户名不能为空), ShadowToast.getTextOfLatestToast());

        AppDriver.type(form, R.id.mEdUserName, "赵师傅");
        AppDriver.type(form, R.id.mEdPhoneNumber, NEW_MOBILE);
        AppDriver.type(form, R.id.EdVerificationCode, "123456");
        AppDriver.type(form, R.id.mEdOlderpassWord, "secret1");
        // Differing passwords give the mismatch message, which must come before the city check.
        AppDriver.type(form, R.id.mEdNewpassWord, "secret2");
        AppDriver.click(form, R.id.tv_submit);
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());

        // With the passwords matching, the city is the only field left unset, so its message
        // appears.
        AppDriver.type(form, R.id.mEdNewpassWord, "secret1");
        AppDriver.click(form, R.id.tv_submit);
        assertEquals(form.getString(R.string.请选择城市), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCityListFoldsItsLettersJumpsByTheLetterBarAndReturnsTheCityTapped() {
        Activity form = fromLogin(R.id.tv_ApplyEnter);
        SelectCityActivity cities = openCities(form);
        ListView list = list(cities);
        ExpandableStickyListHeadersListView sticky = (ExpandableStickyListHeadersListView) cities.findViewById(R.id.itemListView);

        // The C section (成都, 重庆 at 2 and 3) folds under its header, animated, and unfolds.
        ViewGroup chengdu = (ViewGroup) list.getChildAt(2 - list.getFirstVisiblePosition());
        assertEquals("C", ((TextView) chengdu.getChildAt(0)).getText().toString());
        View item = chengdu.getChildAt(1);
        // Kept so that unfolding can be checked to give the row back its full height.
        int height = item.getHeight();
        // Clicking the C header folds the section at once, while the rows stay visible until the
        // animation runs.
        chengdu.getChildAt(0).performClick();
        assertTrue(sticky.isHeaderCollapsed('C'));
        // The animation executor shrinks the row before hiding it; without one it hides at once.
        assertEquals(View.VISIBLE, item.getVisibility());
        // 300 ms of main looper time lets the shrink animation end, after which the row is GONE;
        // unfolding likewise needs 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, item.getVisibility());
        chengdu.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, item.getVisibility());
        assertEquals(height, item.getHeight());

        // The letter bar sits beside the list; touching its G cell shows the letter and brings
        // 广州, G's only city, to the top.
        IndexView bar = (IndexView) cities.findViewById(R.id.iv_words);
        assertTrue(bar.getHeight() > 0 && bar.getWidth() > 0);
        // The bar's inner height is split into 26 equal cells, one per letter A to Z. A y of 6.5
        // cells below the top padding is the middle of the seventh cell, G. For example, with 520
        // px inside, each cell is 20 px and the touch lands 130 px down.
        float cell = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 26f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f,
                bar.getPaddingTop() + cell * 6.5f, 0));
        TextView word = (TextView) cities.findViewById(R.id.tv_word);
        assertEquals(View.VISIBLE, word.getVisibility());
        assertEquals("G", word.getText().toString());
        // The list only scrolls after queued main-thread work runs, so the looper is idled before
        // position 4, 广州, is expected at the top.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getFirstVisiblePosition());

        pickCity(form, cities, 4);
        assertEquals("广州", text(form, R.id.mTvSeclrctCity));
    }

    @Test
    public void aSecondCodeWithinAMinuteGoesThroughTheImageCode() {
        Activity form = fromLogin(R.id.tv_ApplyEnter);
        AppDriver.type(form, R.id.mEdPhoneNumber, NEW_MOBILE);
        String first = requestCode(form, NEW_MOBILE);

        // The countdown gives the button back after 30 s; the server still asks for the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(form.getString(R.string.获取验证码), text(form, R.id.verification));
        // A second tap within the minute sends no SMS; instead the server asks for a captcha,
        // which the app shows in a popup.
        AppDriver.click(form, R.id.verification);
        driver.await(() -> driver.server.captchaCode() != null
                && shadowOf(driver.app).getLatestPopupWindow() != null
                && shadowOf(driver.app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        // The stored code is still the first one, so no second SMS has gone out before the captcha
        // is answered.
        assertEquals(first, driver.server.lastSmsCode(NEW_MOBILE));

        View card = popup.getContentView();
        ((TextView) card.findViewById(R.id.mEdImageCode)).setText(driver.server.captchaCode());
        AppDriver.click(card, R.id.mTvImageCodeSure);
        assertFalse(popup.isShowing());
        driver.await(() -> !first.equals(driver.server.lastSmsCode(NEW_MOBILE)));
        assertNotNull(driver.server.lastSmsCode(NEW_MOBILE));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeAndLoginTakesTheNewOne() {
        Activity forget = fromLogin(R.id.tv_ForgetPassword);
        assertTrue(forget instanceof ForgetPasswordActivity);
        assertEquals(forget.getString(R.string.找回密码), text(forget, R.id.tv_title));
        // This mobile must already be registered for the reset to succeed.
        AppDriver.type(forget, R.id.ed_PhoneNumber, "13900000002");
        AppDriver.type(forget, R.id.EdVerificationCode, requestCode(forget, "13900000002"));
        AppDriver.type(forget, R.id.EdPassWrold, "newpass1");
        // A successful reset finishes this screen, opens the login screen and shows 修改密码成功.
        AppDriver.click(forget, R.id.tv_submit);

        Activity login = driver.next();
        assertTrue(login instanceof LoginActivity);
        assertTrue(forget.isFinishing());
        assertEquals(forget.getString(R.string.修改密码成功), ShadowToast.getTextOfLatestToast());
        // Logging in with the new password reaches MainActivity, which shows the server stored it.
        AppDriver.type(login, R.id.ed_PhoneNumber, "13900000002");
        AppDriver.type(login, R.id.ed_PassWord, "newpass1");
        AppDriver.click(login, R.id.tv_submit);
        assertTrue(driver.next() instanceof MainActivity);
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        Activity forget = fromLogin(R.id.tv_ForgetPassword);
        AppDriver.type(forget, R.id.ed_PhoneNumber, "13900000002");
        String code = requestCode(forget, "13900000002");
        // Picks a code sure to differ from the issued one: 111111 when the real code is 000000,
        // and 000000 otherwise.
        AppDriver.type(forget, R.id.EdVerificationCode, code.equals("000000") ? "111111" : "000000");
        AppDriver.type(forget, R.id.EdPassWrold, "newpass1");
        AppDriver.click(forget, R.id.tv_submit);
        // The toast text comes from the server's reply, and the screen must stay open for another
        // try.
        driver.awaitToast("短信验证码错误");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void withoutATypeTheScreenOpensForAForgottenPassword() {
        // Started without a type extra, the screen takes the forgotten-password title, and an
        // empty submit is first refused for the missing mobile.
        Activity forget = driver.start(new Intent(driver.app, ForgetPasswordActivity.class));
        assertEquals(forget.getString(R.string.找回密码), text(forget, R.id.tv_title));
        AppDriver.click(forget, R.id.tv_submit);
        assertEquals(forget.getString(R.string.手机号不能为空), ShadowToast.getTextOfLatestToast());
    }
}
