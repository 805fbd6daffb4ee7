/*
 * Covers the account tab hosted by MineFragment and what opens from it. That means the account
 * figures the server sends, the web pages whose URLs come from the app info, and the work switch
 * that starts and stops RequestOrderService. It also covers the customer service call, the
 * settings screen and RequestOrderService itself. openMine logs in, switches to the tab and waits
 * until the user name shows, so the tests that use it start with the account loaded. Started
 * activities and services are read from Robolectric's queues through lastStarted, which empties
 * them, so tests call it once to clear what login already started.
 */
package com.talrabex.houseStaff;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;
import com.talrabex.houseStaff.activity.LoginActivity;
import com.talrabex.houseStaff.activity.SettingActivity;
import com.talrabex.houseStaff.activity.WebActivity;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.fragment.MineFragment;
import com.talrabex.houseStaff.service.NewOrderBroadcastReceiver;
import com.talrabex.houseStaff.service.RequestOrderService;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.widget.CallDialog;
import com.talrabex.houseStaff.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private AppDriver driver;
    /**
     * Both are set only by openMine or by a test itself, and stay null in tests that never open
     * the tab.
     */
    private MainActivity main;
    private View mine;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private void openMine(String phone, String password) {
        main = driver.login(phone, password);
        AppDriver.click(main, R.id.mTvTabMine);
        mine = AppDriver.fragment(main, MineFragment.class).getView();
        // An empty name means the account reply has not been applied yet.
        driver.await(() -> text(R.id.mTvUserName).length() > 0);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        AppDriver.click(mine, id);
    }


    /**
     * Empties the started-activity queue, or the started-service queue when service is true, and
     * returns the last entry, or null when the queue was empty. Every earlier entry is discarded.
     */
    private Intent lastStarted(boolean service) {
        Intent last = null;
        for (Intent next; (next = service ? shadowOf(driver.app).getNextStartedService()
                : shadowOf(driver.app).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void theMineTabShowsTheAccountAndAPullDownRefreshesIt() {
        openMine("13800000001", "123456");
        assertEquals("王师傅", text(R.id.mTvUserName));
        ImageView badge = (ImageView) mine.findViewById(R.id.mIvcertification);
        // The badge is compared by the resource its drawable was made from, so a certified account
        // shows label_certification.
        assertEquals(R.mipmap.label_certification, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals(4.8f, ((RatingBar) mine.findViewById(R.id.mRb)).getStar(), 0.001f);
        assertEquals("日常保洁", text(R.id.mTvStaffType));
        assertEquals("合肥", text(R.id.mTvAddres));
        assertEquals("合肥安居家政服务有限公司", text(R.id.company_title));
        assertEquals("36", text(R.id.mTvStaffCount));
        assertEquals("31", text(R.id.mTvGoodEvaluateCount));
        assertEquals("1", text(R.id.mTvComplaintCount));
        assertEquals("0551-62880000", text(R.id.mTvStaffPhone));
        for (int id : new int[]{R.id.mIvcertification, R.id.mRb, R.id.mTvStaffType, R.id.mTvAddres, R.id.company_title, R.id.ll_tuiguang}) {
            // A width and height above zero show that the view is laid out and visible, not just
            // present in the layout.
            assertTrue(mine.findViewById(id).getWidth() > 0 && mine.findViewById(id).getHeight() > 0);
        }

        // Renames the account on the server directly, without the UI, so only a refresh can bring
        // the new name to the tab.
        HttpUtils.postUrl(main, Api.UPDATEUSERNAME, "{\"name\":\"王建国\"}", AppDriver.IGNORE);
        // pullDown is retried on each poll, and because of the && the name is checked only after a
        // pull-down started.
        driver.await(() -> ((SpringView) mine.findViewById(R.id.SpringView)).pullDown()
                && text(R.id.mTvUserName).equals("王建国"));
    }

    @Test
    public void eachRowOpensItsWebPageFromTheAppInfo() {
        // Api.bills_url is static and can keep a value from an earlier test; clearing it makes the
        // await below wait for this login's app info.
        Api.bills_url = "";
        openMine("13800000001", "123456");
        driver.await(() -> Api.bills_url.startsWith(driver.server.baseUrl()));
        assertTrue(Api.suggest_url.startsWith(driver.server.baseUrl()));

        click(R.id.mLayoutAccount);
        // Drains the queue, so the intent returned is the one the row click started, which comes
        // last.
        Intent intent = lastStarted(false);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Api.bills_url, intent.getStringExtra("WEBURl"));
        // Starting the same intent shows that the web screen loads exactly the URL it received.
        WebView page = (WebView) driver.start(intent).findViewById(R.id.mWebView);
        assertEquals(Api.bills_url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theWorkSwitchFollowsTheServerAndRunsTheOrderService() {
        openMine("13800000001", "123456");
        ImageView remind = (ImageView) mine.findViewById(R.id.remind);
        // This account is working on the server, so the switch starts selected and the service has
        // already been started.
        assertTrue(remind.isSelected());
        assertEquals(RequestOrderService.class.getName(), lastStarted(true).getComponent().getClassName());

        click(R.id.remind);
        // The switch changes only after the server answers, which Hawk's IsWork records.
        driver.await(() -> !(boolean) Hawk.get("IsWork"));
        assertFalse(remind.isSelected());
        // Turning work off stops the service, which Robolectric records as a stopped service.
        assertEquals(RequestOrderService.class.getName(), shadowOf(driver.app).getNextStoppedService().getComponent().getClassName());

        click(R.id.remind);
        driver.await(() -> (boolean) Hawk.get("IsWork"));
        assertTrue(remind.isSelected());
        assertEquals(RequestOrderService.class.getName(), lastStarted(true).getComponent().getClassName());
    }

    @Test
    public void aRefusedWorkSwitchShowsTheServersMessage() {
        // A second account that is not certified and not signed with a company.
        openMine("13900000002", "abc12345");
        assertEquals("未签约", text(R.id.company_title));
        ImageView badge = (ImageView) mine.findViewById(R.id.mIvcertification);
        assertEquals(R.mipmap.label_certification_no, shadowOf(badge.getDrawable()).getCreatedFromResId());
        // Clears the services started so far, so the final check sees only what the tap started.
        lastStarted(true);

        click(R.id.remind);
        driver.awaitToast("您还未通过实名认证，不能开工");
        // The refusal leaves IsWork false and starts no service.
        assertFalse((boolean) Hawk.get("IsWork"));
        assertNull(shadowOf(driver.app).getNextStartedService());
    }

    @Test
    public void theOrderServiceReportsThePositionAndAnnouncesNewOrders() {
        driver.login("13800000001", "123456");
        // The service is created directly, outside the work switch, and the test waits until it
        // sends a broadcast aimed at NewOrderBroadcastReceiver.
        RequestOrderService service = Robolectric.buildService(RequestOrderService.class).create().get();
        driver.await(() -> {
            for (Intent broadcast : shadowOf(driver.app).getBroadcastIntents()) {
                if (broadcast.getComponent() != null
                        && broadcast.getComponent().getClassName().equals(NewOrderBroadcastReceiver.class.getName())) {
                    return true;
                }
            }
            return false;
        });

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.8);
        fix.setLongitude(117.2);
        // The fix is handed to the service's listener by hand; it sets Api.LAT and Api.LON at once
        // and then reports them to the server.
        service.onLocationChanged(fix);
        assertEquals(31.8, Api.LAT, 0.0001);
        assertEquals(117.2, Api.LON, 0.0001);
        // The server keeps the reported latitude as the string 31.8 for this account.
        driver.await(() -> driver.server.account("13800000001", "lat").equals("31.8"));
    }

    @Test
    public void anExpiredLoginAnsweredToTheOrderServiceReturnsToTheLoginScreen() {
        driver.login("13800000001", "123456");
        // Lets the login's own requests finish while the token is still valid.
        driver.settle();
        Hawk.put(Api.TokenKey, "expired");
        // Only the service's request meets the expired token, and it leads to the same type 1
        // screen and login screen as an expired main screen does.
        Robolectric.buildService(RequestOrderService.class).create();
        assertEquals(1, driver.next().getIntent().getIntExtra("type", 0));
        assertTrue(driver.next() instanceof LoginActivity);
        assertNull(Hawk.get(Api.TokenKey));
    }

    @Test
    public void customerServiceIsCalledAfterTheDialog() {
        openMine("13800000001", "123456");
        // Drains the activity queue, so the next lastStarted returns only the call.
        lastStarted(false);
        click(R.id.mLayoutStaff);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallDialog);
        assertEquals("0551-62880000", ((TextView) dialog.findViewById(R.id.mTvCallMessage)).getText().toString());

        dialog.findViewById(R.id.mTvCallPositive).performClick();
        // Only the dialog's positive button places the call, as ACTION_CALL with a tel: URI built
        // from the number it showed.
        Intent call = lastStarted(false);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:0551-62880000"), call.getData());
    }

    @Test
    public void settingsSwitchVibrationAndReminderCheckTheVersionAndLogOut() {
        openMine("13800000001", "123456");
        lastStarted(false);
        click(R.id.mTvSetting);
        SettingActivity settings = (SettingActivity) driver.next();

        View shock = settings.findViewById(R.id.OrderShock);
        assertFalse(shock.isSelected());
        // Vibration is saved to Hawk at once, with no request, so it is checked without waiting.
        shock.performClick();
        assertTrue((boolean) Hawk.get(Api.IsShockKey));
        assertTrue(shock.isSelected());

        View remind = settings.findViewById(R.id.OrderRemind);
        assertTrue(remind.isSelected());
        remind.performClick();
        // The reminder switch waits for the server before remind_status changes.
        driver.await(() -> !(boolean) Hawk.get("remind_status"));
        assertFalse(remind.isSelected());

        AppDriver.click(settings, R.id.mLayoutVersion);
        // The toast text is read from the string resource, so it matches whatever the resource
        // holds.
        driver.awaitToast(settings.getString(R.string.当前已是最新本版));

        AppDriver.click(settings, R.id.mTvLoginOut);
        // Logging out removes the token, stops push and finishes both settings and the main
        // screen, then starts the login screen.
        driver.await(() -> !Hawk.contains(Api.TokenKey));
        assertTrue(JPushInterface.isPushStopped(driver.app));
        assertTrue(settings.isFinishing());
        assertTrue(driver.next() instanceof LoginActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theServicePhoneRowBeforeTheAccountHasLoadedOpensNoDialog() {
        driver.login("13800000001", "123456");
        driver.settle();
        Api.BASE_URL = "http://127.0.0.1:1/";
        main = (MainActivity) driver.start(new Intent(driver.app, MainActivity.class));
        driver.settle();
        AppDriver.click(main, R.id.mTvTabMine);
        mine = AppDriver.fragment(main, MineFragment.class).getView();
        click(R.id.mLayoutStaff);
        // With no phone number loaded, the row opens no CallDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CallDialog);
    }

    @Test
    public void theVersionCheckComparesEachPartAsANumber() {
        driver.login("13800000001", "123456");
        driver.settle();
        SettingActivity settings = (SettingActivity) driver.start(new Intent(driver.app, SettingActivity.class));
        // Sets the installed version name without repackaging the app.
        shadowOf(driver.app.getPackageManager()).getInternalMutablePackageInfo(driver.app.getPackageName()).versionName = "1.9";
        // Hands the version reply to the screen's callback directly, skipping the network.
        // Compared part by part as numbers, 1.10 is newer than 1.9 because 10 is greater than 9,
        // though as strings "1.10" sorts before "1.9", so the update dialog must show.
        settings.onSuccess("magic/appver", "{\"error\":\"0\",\"data\":{\"staff_version\":\"1.10\",\"staff_intro\":\"新版本\",\"staff_download\":\"\"}}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
