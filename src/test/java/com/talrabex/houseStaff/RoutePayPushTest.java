/*
 * Drives the logged-in staff app under Robolectric through map routing, scan-to-pay, push
 * registration and the dialogs that JPush notifications raise. setUp logs in through a new
 * AppDriver and keeps the returned MainActivity, and tearDown stops that driver. Tests open
 * screens with driver.start or read the next started activity with driver.next. They then poll the
 * UI or the driver's server with await and awaitToast. Notifications go in as package-scoped
 * broadcasts built by push, and tap then presses a button on the CallDialog they bring up.
 */
package com.talrabex.houseStaff;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.orhanobut.hawk.Hawk;
import com.talrabex.houseStaff.activity.LookPathActivity;
import com.talrabex.houseStaff.activity.OrderDetailsActivity;
import com.talrabex.houseStaff.activity.ServiceCaptureActivity;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.widget.CallDialog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutePayPushTest {
    /**
     * Created anew in setUp and stopped in tearDown, so no server or screen state from one test
     * reaches the next.
     */
    private AppDriver driver;
    /**
     * The screen the login returns; used as the Context of explicit intents and for reading string
     * resources.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Every test therefore starts signed in as this mobile, which the registration test later
        // looks up on the server.
        main = driver.login("13800000001", "123456");
        // Any clip the pushes play is a known, playable medium.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Puts the order id under the extra key the target screen reads (OrderIdKey, OrderKey or
     * order_id below) and lets the driver start it, returning the activity it gives back.
     */
    private Activity open(Class<? extends Activity> type, String key, String orderId) {
        Intent intent = new Intent(main, type);
        intent.putExtra(key, orderId);
        return driver.start(intent);
    }

    /**
     * Builds a JPush notification-received intent by hand: the alert names the order, and EXTRA
     * carries JSON such as {"type":"newOrder","order_id":"10002"}, from which the app picks the
     * dialog to show.
     */
    private void push(String type, String orderId) {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        // setPackage limits delivery to this app's own receivers.
        push.setPackage(driver.app.getPackageName());
        push.putExtra("cn.jpush.android.ALERT", "订单 " + orderId);
        push.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新消息");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"order_id\":\"" + orderId + "\"}");
        driver.app.sendBroadcast(push);
        driver.await(() -> true);
    }

    /**
     * Requires the latest dialog to be a CallDialog that is showing. "positive" clicks
     * mTvCallPositive; any other word clicks mTvCallNegative.
     */
    private void tap(String button) {
        CallDialog dialog = (CallDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View view = dialog.findViewById(button.equals("positive") ? R.id.mTvCallPositive : R.id.mTvCallNegative);
        view.performClick();
    }

    @Test
    public void theRouteRunsFromTheFixToTheConvertedOrderAddress() {
        // The map's route overlay reads the app's signature, as an installed app has one.
        shadowOf(driver.app.getPackageManager()).getInternalMutablePackageInfo(driver.app.getPackageName()).signatures =
                new Signature[]{new Signature("0102")};
        // The status button is read only once it has text, which shows the order reply has
        // arrived; for order 10004 the button must offer 开始服务.
        LookPathActivity path = (LookPathActivity) open(LookPathActivity.class, "OrderIdKey", "10004");
        driver.await(() -> ((android.widget.TextView) path.findViewById(R.id.OrderBtnStatus)).length() > 0);
        assertEquals(path.getString(R.string.开始服务), ((android.widget.TextView) path.findViewById(R.id.OrderBtnStatus)).getText().toString());
        // The button must lie wholly inside the window. For example, a top of 1700 plus a height
        // of 120 gives 1820, which fits a 1920-high decor view.
        View status = path.findViewById(R.id.OrderBtnStatus);
        int[] at = new int[2];
        status.getLocationInWindow(at);
        assertTrue(status.getHeight() > 0 && at[1] + status.getHeight() <= path.getWindow().getDecorView().getHeight());

        // Converts the order's Baidu coordinates with AMap's converter and then uses the result as
        // the device fix, so the start and the destination are the same point.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(new LatLng(31.884251, 117.290587));
        LatLng address = converter.convert();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(address.latitude);
        fix.setLongitude(address.longitude);
        path.onLocationChanged(fix);
        AMap map = ((MapView) path.findViewById(R.id.map)).getMap();
        // Both markers must sit on the converted point within 1e-6 degrees, which holds only if
        // the activity converts the order address the same way and places the fix as given.
        assertEquals(2, map.getMapScreenMarkers().size());
        for (Marker marker : map.getMapScreenMarkers()) {
            assertEquals(address.latitude, marker.getPosition().latitude, 1e-6);
            assertEquals(address.longitude, marker.getPosition().longitude, 1e-6);
        }

        // Hand-builds a one-path, one-step walk route from the fix to a point 0.001° north and
        // east of it. It is delivered with code 1000, the code AMap's search callbacks use for
        // success.
        WalkStep step = new WalkStep();
        LatLonPoint from = new LatLonPoint(address.latitude, address.longitude);
        LatLonPoint to = new LatLonPoint(address.latitude + 0.001, address.longitude + 0.001);
        step.setPolyline(Arrays.asList(from, to));
        WalkPath walk = new WalkPath();
        walk.setSteps(Collections.singletonList(step));
        WalkRouteResult route = new WalkRouteResult();
        route.setPaths(Collections.singletonList(walk));
        route.setStartPos(from);
        route.setTargetPos(to);
        path.onWalkRouteSearched(route, 1000);
        // Drawing the route must add markers beyond the two already there.
        assertTrue(map.getMapScreenMarkers().size() > 2);
    }

    @Test
    public void aScannedCodePaysTheOrderOnceTheCustomerHasPaid() {
        OrderDetailsActivity details = (OrderDetailsActivity) open(OrderDetailsActivity.class, "OrderKey", "10007");
        // btnThere gets its visibility and text only after order 10007's details load, so both are
        // awaited before it is tapped.
        driver.await(() -> details.findViewById(R.id.btnThere).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) details.findViewById(R.id.btnThere)).length() > 0);
        // btnThere opens the payment dialog, and its btn_saoma button starts the scanner, which
        // must receive the same order id under order_id.
        AppDriver.click(details, R.id.btnThere);
        Dialog payment = ShadowDialog.getLatestDialog();
        AppDriver.click(payment.getWindow().getDecorView(), R.id.btn_saoma);
        ServiceCaptureActivity scan = (ServiceCaptureActivity) driver.next();
        assertEquals("10007", scan.getIntent().getStringExtra("order_id"));
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);

        // decoded feeds the fragment a code as if the camera had read it. While the server has no
        // payment for it, the code is refused with a toast and the scanner stays open.
        camera.decoded("280000000000000001");
        driver.awaitToast("付款码无效或未付款");
        assertFalse(scan.isFinishing());

        // Once markPaid records this code against order 10007, the same code pays the order and
        // the scanner finishes. So a refused code leaves the fragment able to take another.
        driver.server.markPaid("10007", "280000000000000001");
        camera.decoded("280000000000000001");
        driver.awaitToast("支付成功");
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theRegistrationBroadcastBindsThePushId() {
        Intent registration = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
        registration.setPackage(driver.app.getPackageName());
        // Sends the registration id that JPush itself reports for this app. The test passes only
        // once the server's register_id field for the logged-in mobile equals it.
        registration.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, JPushInterface.getRegistrationID(driver.app));
        driver.app.sendBroadcast(registration);
        driver.await(() -> JPushInterface.getRegistrationID(driver.app).equals(driver.server.account("13800000001", "register_id")));
    }

    @Test
    public void aNewOrderPushReloadsTheListAndItsDialogOpensTheWaitingPage() {
        // A newOrder push's positive button restarts MainActivity with type 2, which must select
        // the order tab and show page 0.
        push("newOrder", "10002");
        tap("positive");
        MainActivity shown = (MainActivity) driver.next();
        assertEquals(2, shown.getIntent().getIntExtra("type", 0));
        assertTrue(shown.findViewById(R.id.mTvTabOrder).isSelected());
        assertEquals(0, ((android.support.v4.view.ViewPager) shown.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    @Test
    public void aDispatchedOrderPushTakesOrRefusesTheOrder() {
        // On a paiOrder dialog, positive takes order 10001, shows the 抢单成功 toast and moves to page
        // 1, while negative on a later push for 10004 refuses it with 弃单成功.
        push("paiOrder", "10001");
        tap("positive");
        driver.awaitToast(main.getString(R.string.抢单成功));
        MainActivity shown = (MainActivity) driver.next();
        assertEquals(1, ((android.support.v4.view.ViewPager) shown.findViewById(R.id.mViewPager)).getCurrentItem());

        push("paiOrder", "10004");
        tap("negative");
        driver.awaitToast(main.getString(R.string.弃单成功));
    }

    @Test
    public void aCompanyPushOpensTheToDoPageAndACancelledOrderOnlySounds() {
        // The company dialog hides its negative button, so only positive is offered; it restarts
        // MainActivity with type 5 on page 1.
        push("company", "10004");
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.mTvCallNegative).getVisibility());
        tap("positive");
        MainActivity shown = (MainActivity) driver.next();
        assertEquals(5, shown.getIntent().getIntExtra("type", 0));
        assertEquals(1, ((android.support.v4.view.ViewPager) shown.findViewById(R.id.mViewPager)).getCurrentItem());

        // A cancelOrder push must raise no new dialog: the latest dialog stays the one seen before
        // it. Any sound it plays is prepared through the media info provider set in setUp.
        Dialog before = ShadowDialog.getLatestDialog();
        push("cancelOrder", "10004");
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theRouteScreensFinishOpensTheOrdersDetails() {
        // MainActivity started with type 4 and an order id in obj must go straight on to
        // OrderDetailsActivity, passing the id under OrderKey.
        Intent back = new Intent(main, MainActivity.class);
        back.putExtra("type", 4);
        back.putExtra("obj", "10005");
        driver.start(back);
        Activity details = driver.next();
        assertTrue(details instanceof OrderDetailsActivity);
        assertEquals("10005", details.getIntent().getStringExtra("OrderKey"));
    }

    @Test
    public void theMapStartsWithTheRouteScreenAndThePermissionPromptGoesOnTheWayToSettings() {
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Location is denied so that the screen must ask for it and then show the prompt that
        // leads to settings.
        shadowOf(driver.app).denyPermissions(location);
        Intent intent = new Intent(main, LookPathActivity.class);
        intent.putExtra("OrderIdKey", "10004");
        // Built with a controller instead of the driver so the screen can be checked right after
        // create and paused and resumed later.
        ActivityController<LookPathActivity> screen = Robolectric.buildActivity(LookPathActivity.class, intent).create();
        // The map's own view is in place as the screen is made, before the order's reply comes.
        assertEquals(1, ((MapView) screen.get().findViewById(R.id.map)).getChildCount());
        LookPathActivity path = screen.start().resume().visible().get();
        // Waits for the permission request, then answers it as denied for both permissions; the
        // prompt it brings up is accepted with its ok button.
        driver.await(() -> shadowOf(path).getLastRequestedPermission() != null);
        path.onRequestPermissionsResult(shadowOf(path).getLastRequestedPermission().requestCode, location,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog prompt = ShadowDialog.getLatestDialog();
        AppDriver.click(prompt.getWindow().getDecorView(), R.id.ok);
        // The user allows location in the settings and comes back.
        shadowOf(driver.app).grantPermissions(location);
        // Pausing and resuming stands in for leaving to the settings screen and coming back. With
        // location now granted, the prompt must be closed.
        screen.pause().resume();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void aRefusedScanLeavesTheScannerFreeForTheNextCode() {
        // Opens the scanner directly, without the details screen. After the refusal, the latest
        // dialog must not be showing, so nothing covers the camera for the next code.
        ServiceCaptureActivity scan = (ServiceCaptureActivity) open(ServiceCaptureActivity.class, "order_id", "10007");
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        camera.decoded("280000000000000001");
        driver.awaitToast("付款码无效或未付款");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFirstRegistrationBroadcastOfAnExpiredLoginReturnsToTheLoginScreen() {
        // A token the server does not accept makes the registration broadcast's handling end the
        // login. The next screen gets type 1, and the stored token is removed from Hawk.
        Hawk.put(Api.TokenKey, "expired");
        Intent registration = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
        registration.setPackage(driver.app.getPackageName());
        registration.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, JPushInterface.getRegistrationID(driver.app));
        driver.app.sendBroadcast(registration);
        assertEquals(1, driver.next().getIntent().getIntExtra("type", 0));
        assertNull(Hawk.get(Api.TokenKey));
    }
}
