/*
 * Drives the order tab of the main screen under Robolectric through AppDriver: log in with a phone
 * and password, then find rows in the three status lists by their service title and tap their
 * buttons. The helpers wait on conditions through driver.await instead of fixed delays, so each
 * check holds only once the app's asynchronous loads have landed. The dialog helpers pick shown
 * dialogs out of ShadowDialog and work on their decor views. lastSent reads back from the log the
 * request data that HttpUtils wrote, to check what was actually sent. Each test gets a fresh
 * driver in setUp, and tearDown stops it.
 */
package com.talrabex.houseStaff;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;
import com.talrabex.houseStaff.activity.LoginActivity;
import com.talrabex.houseStaff.activity.LookPathActivity;
import com.talrabex.houseStaff.activity.OrderDetailsActivity;
import com.talrabex.houseStaff.activity.WebActivity;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.dialog.OrderDetailsDialog;
import com.talrabex.houseStaff.dialog.PayMoneyDialog;
import com.talrabex.houseStaff.dialog.QRCodeDialog;
import com.talrabex.houseStaff.fragment.OrderFragment;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.widget.CallDialog;
import com.talrabex.houseStaff.widget.OrdinaryOrderDialog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order tab from the launcher: its three lists, the actions on their rows, and the links above
 * them, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Created anew for each test; main and orders stay null until openOrders runs, so every helper
     * that touches them needs a login first.
     */
    private AppDriver driver;
    private MainActivity main;
    private OrderFragment orders;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Logs in and keeps the main screen and its order tab fragment; it must run before tab, list,
     * spring or details, which all read these fields.
     */
    private void openOrders(String phone, String password) {
        main = driver.login(phone, password);
        orders = AppDriver.fragment(main, OrderFragment.class);
    }

    /** Taps the tab (0 待接单, 1 待处理, 2 已投诉) and returns its list. */
    private ListView tab(int page) {
        TabLayout tabs = (TabLayout) orders.getView().findViewById(R.id.mTabLayout);
        tabs.getTabAt(page).select();
        // Selecting a tab can be what creates its page fragment, so the wait for that page's view
        // comes before reading the list out of it.
        driver.await(() -> orders.getmFragments().get(page).getView() != null);
        return list(page);
    }

    private ListView list(int page) {
        // Reads a page's list without selecting its tab; this only works once that page fragment
        // has a view, as the first two pages do after login in these tests.
        return (ListView) orders.getmFragments().get(page).getView().findViewById(R.id.lsitview);
    }

    /**
     * Casts without checking, so the id must name a TextView (or a subclass of it) inside root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row showing the order with this service title, or null. */
    static View find(ListView list, String title) {
        // Looks only at attached children, which are the rows laid out at the moment, so an order
        // scrolled out of view is not found here; row scrolls to reach it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.mTvService_title).equals(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    View row(ListView list, String title) {
        return row(driver, list, title);
    }

    /** Waits for the row with this service title, scrolling the list on as a finger would. */
    static View row(AppDriver driver, ListView list, String title) {
        // On each poll that misses, the selection moves to the first position after the last
        // visible one, wrapping to 0 at the end: with 10 items and rows 0 to 3 showing, the next
        // poll starts at 4, and after the last screenful it goes back to the top.
        driver.await(() -> {
            if (find(list, title) != null) {
                return true;
            }
            int next = list.getLastVisiblePosition() + 1;
            list.setSelection(next < list.getCount() ? next : 0);
            return false;
        });
        // Looks again after the wait and returns null if the title never showed up before await
        // gave up.
        return find(list, title);
    }

    /**
     * Gives only the laid-out rows, so the exact-list assertions on it depend on the whole list
     * fitting on screen.
     */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.mTvService_title));
        }
        return titles;
    }

    /** The labels of the row's buttons that show. */
    static String buttons(View row) {
        StringBuilder out = new StringBuilder();
        // Checks the three button ids in this fixed order and joins the labels of those that show
        // with single spaces. A row with only the second and third buttons visible gives "查看路线
        // 立即接单", and a row with none gives "". isShown is false if any ancestor is hidden.
        for (int id : new int[]{R.id.OrderBtnOnce, R.id.OrderBtnTwo, R.id.btnThere}) {
            if (row.findViewById(id).isShown()) {
                out.append(out.length() > 0 ? " " : "").append(text(row, id));
            }
        }
        return out.toString();
    }

    /** Waits for a dialog of this type to show. */
    <T extends Dialog> T dialog(Class<T> type) {
        // A one-element array lets the lambda hand its result out. The loop keeps the last
        // matching dialog that is showing, in getShownDialogs order, and the wait lasts until
        // there is one.
        Object[] shown = new Object[1];
        driver.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        return type.cast(shown[0]);
    }

    /** Taps OK on the success dialog, after checking its text. */
    void confirm(String message) {
        // Fails on a different message before tapping OK, so an unexpected outcome is not
        // dismissed along with the dialog.
        View dialog = dialog(OrdinaryOrderDialog.class).getWindow().getDecorView();
        assertEquals(message, text(dialog, R.id.DialgContent));
        AppDriver.click(dialog, R.id.DialgOk);
    }

    /** Types the price difference into the amount dialog and goes on. */
    void enterAmount(String amount) {
        // Sets the amount straight on the EditText and taps next, so no key events go through.
        View dialog = dialog(PayMoneyDialog.class).getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.Ed_paymoney)).setText(amount);
        AppDriver.click(dialog, R.id.Btn_next);
    }

    /** From the payment dialog's 付款 to the text its QR code carries. */
    String payCode(String price) {
        // Checks the price on the order details dialog first, then taps 付款 and decodes the QR
        // dialog's bitmap with the zxing capture fragment's decoder, returning the decoded text;
        // the cast requires the image to be a BitmapDrawable.
        View details = dialog(OrderDetailsDialog.class).getWindow().getDecorView();
        assertEquals(price, text(details, R.id.orderPrice));
        AppDriver.click(details, R.id.fukuan);
        ImageView code = (ImageView) dialog(QRCodeDialog.class).findViewById(R.id.mIvQrCode);
        return new CaptureFragment().decode(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    /** The data of the app's last request to this path, as HttpUtils logs it. */
    static String lastSent(String path) {
        // Goes through every entry under that log tag and keeps the data of the last one that
        // carries "?API=path&", so the newest request wins; it is null when no such request was
        // logged. The +6 is the length of "&data=", so the substring starts at the payload itself.
        String data = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("-------------")) {
            if (item.msg.contains("?API=" + path + "&")) {
                data = item.msg.substring(item.msg.indexOf("&data=") + 6);
            }
        }
        return data;
    }


    /**
     * The first tab holds three orders and the second holds four; a load-more with an empty next
     * page keeps the rows, and a pull-down after an outside grab drops the grabbed one.
     */
    @Test
    public void theListsLoadByStatusAndPullDownReloadsWhilePullUpAddsTheNextPage() {
        openOrders("13800000001", "123456");
        ListView waiting = list(0);
        // Waiting for a later row means the list has loaded before its titles and the first row's
        // fields are compared.
        row(waiting, "家电清洗 空调");
        assertEquals(Arrays.asList("日常保洁 3小时", "家电清洗 空调", "深度保洁 4小时"), titles(waiting));
        View first = waiting.getChildAt(0);
        assertEquals("￥150.00", text(first, R.id.mTvorderMoneny));
        assertEquals("合肥市蜀山区潜山路888号百利中心1203室", text(first, R.id.mTvAddres));
        assertEquals("公司派单", text(first, R.id.mTvbiaoqiao));
        assertEquals("待接单", text(first, R.id.mTvOrder_status_label));
        ListView todo = list(1);
        row(todo, "沙发清洗");
        assertEquals(Arrays.asList("日常保洁 2小时", "油烟机清洗", "深度保洁 3小时", "沙发清洗"), titles(todo));
        ListView complained = tab(2);
        row(complained, "擦玻璃");
        assertEquals(Arrays.asList("擦玻璃"), titles(complained));

        // Page 2 is empty: the rows stay.
        SpringView spring = (SpringView) orders.getmFragments().get(0).getView().findViewById(R.id.content_view);
        // pullUp returning true means a load-more began; the logged request shows the first tab
        // asks for status 1, page 2.
        assertTrue(spring.pullUp());
        assertEquals("{\"status\":1,\"page\":2}", lastSent("staff/house/order/index"));
        driver.await(() -> !spring.isLoading());
        // After loading ends, the empty second page must leave the three rows of page one in
        // place.
        assertEquals(3, titles(waiting).size());

        // The order is taken outside this list; a pull-down shows it gone.
        HttpUtils.postUrl(main, "staff/house/order/qiang", "{\"order_id\":\"10002\"}", AppDriver.IGNORE);
        // The grab goes straight through HttpUtils and not through the list, so only a refresh can
        // show it; the wait keeps pulling down until the row of order 10002 is gone.
        driver.await(() -> spring.pullDown() && find(waiting, "家电清洗 空调") == null);
        assertEquals(Arrays.asList("日常保洁 3小时", "深度保洁 4小时"), titles(waiting));
    }

    @Test
    public void aListWithNoOrdersShowsTheEmptyState() {
        // The second account's complaint list is empty: the status view must switch to its empty
        // state, hide the list, and show 暂无数据.
        openOrders("13900000002", "abc12345");
        ListView complained = tab(2);
        MultipleStatusView status = (MultipleStatusView) orders.getmFragments().get(2).getView().findViewById(R.id.statusview);
        driver.await(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        assertFalse(complained.isShown());
        assertTrue(AppDriver.screen(main).contains("暂无数据"));
    }

    @Test
    public void eachOrderStatusShowsItsButtons() {
        // The labels show which of the three buttons each order status turns on, joined the way
        // buttons builds them; a complained order shows none.
        openOrders("13800000001", "123456");
        ListView waiting = list(0);
        assertEquals("拒绝接单 查看路线 立即接单", buttons(row(waiting, "日常保洁 3小时")));
        assertEquals("查看路线 立即接单", buttons(row(waiting, "家电清洗 空调")));
        ListView todo = list(1);
        assertEquals("取消订单 查看路线 开始服务", buttons(row(todo, "日常保洁 2小时")));
        assertEquals("确认完成", buttons(row(todo, "油烟机清洗")));
        assertEquals("代付差价", buttons(row(todo, "深度保洁 3小时")));
        assertEquals("代付差价", buttons(row(todo, "沙发清洗")));
        assertEquals("", buttons(row(tab(2), "擦玻璃")));

        // The exception-orders link opens a history list whose rows have their own button sets.
        AppDriver.click(main, R.id.mTvExceptionOrder);
        ListView history = (ListView) driver.next().findViewById(R.id.lsitview);
        assertEquals("查看评价", buttons(row(history, "日常保洁 3小时")));
        assertEquals("", buttons(row(history, "钟点工 2小时")));
        assertEquals("待评价", buttons(row(history, "擦玻璃")));
    }

    @Test
    public void refusingGrabbingAndCancellingMoveTheOrdersBetweenTheLists() {
        openOrders("13800000001", "123456");
        ListView waiting = list(0);
        // OrderBtnOnce is the first button (拒绝接单 here) and btnThere the third (立即接单).
        row(waiting, "日常保洁 3小时").findViewById(R.id.OrderBtnOnce).performClick();
        confirm("拒绝订单成功");
        driver.await(() -> find(waiting, "日常保洁 3小时") == null);

        row(waiting, "家电清洗 空调").findViewById(R.id.btnThere).performClick();
        confirm("接单成功，请尽快赶往目的地!");
        driver.await(() -> find(waiting, "家电清洗 空调") == null);

        // The grabbed order moves to the to-do tab with the to-do buttons, where the first button
        // now cancels it.
        View taken = row(tab(1), "家电清洗 空调");
        assertEquals("取消订单 查看路线 开始服务", buttons(taken));
        taken.findViewById(R.id.OrderBtnOnce).performClick();
        confirm("取消订单成功");
        driver.await(() -> find(list(1), "家电清洗 空调") == null);
    }

    @Test
    public void startingThenFinishingAnOrderLeavesItWaitingForTheCustomer() {
        openOrders("13800000001", "123456");
        ListView todo = list(1);
        // The row is looked up again inside each wait instead of reusing a held view, since a
        // reload can lay out new row views for the same order.
        row(todo, "日常保洁 2小时").findViewById(R.id.btnThere).performClick();
        confirm("开始服务，有劳啦!");
        driver.await(() -> text(row(todo, "日常保洁 2小时"), R.id.mTvOrder_status_label).equals("服务中"));

        row(todo, "日常保洁 2小时").findViewById(R.id.OrderBtnOnce).performClick();
        confirm("服务完成，辛苦啦!");
        driver.await(() -> text(row(todo, "日常保洁 2小时"), R.id.mTvOrder_status_label).equals("待确认完成"));
        assertEquals("等待确认", buttons(row(todo, "日常保洁 2小时")));
    }

    @Test
    public void finishingAPriceDifferenceOrderAsksTheAmountThenShowsThePayCode() {
        openOrders("13800000001", "123456");
        ListView todo = list(1);
        // On a difference order the first button opens the amount dialog; after 30 is entered, the
        // payment dialog shows ￥30.00 and its QR code decodes to the server's pay address for
        // order 10005.
        row(todo, "油烟机清洗").findViewById(R.id.OrderBtnOnce).performClick();
        enterAmount("30");
        assertEquals(driver.server.baseUrl() + "/pay/10005", payCode("￥30.00"));
        driver.await(() -> text(row(todo, "油烟机清洗"), R.id.mTvOrder_status_label).equals("等待付款"));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        openOrders("13800000001", "123456");
        // Tapping next with no amount must show the toast, keep the dialog open, and send no
        // set_spread request, which lastSent reports as null.
        row(list(1), "深度保洁 3小时").findViewById(R.id.OrderBtnOnce).performClick();
        PayMoneyDialog amount = dialog(PayMoneyDialog.class);
        AppDriver.click(amount.getWindow().getDecorView(), R.id.Btn_next);
        assertEquals("收入金额不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(amount.isShowing());
        assertNull(lastSent("staff/house/order/set_spread"));
    }

    @Test
    public void theDetailsShowTheOrderAndItsComplaintAndCallTheCustomer() {
        openOrders("13800000001", "123456");
        // Tapping a complained row opens its details screen.
        row(tab(2), "擦玻璃").performClick();
        Activity details = driver.next();
        View screen = details.getWindow().getDecorView();
        // The details load asynchronously, so the order number is awaited before any other field
        // is read.
        driver.await(() -> text(screen, R.id.mTvOrderNubmer).equals("10009"));
        assertEquals("[系统派单]日常保洁", text(screen, R.id.mTvhousename));
        assertEquals("￥110.00", text(screen, R.id.mTvmoneny));
        assertEquals("支付宝", text(screen, R.id.mTvpayWay));
        ViewGroup steps = (ViewGroup) details.findViewById(R.id.mLayoutImageOrderStatus);
        // A complained order shows a single status step.
        assertEquals(1, steps.getChildCount());
        assertEquals("订单被客户投诉", text(steps, R.id.mTvTestStatus));
        View service = ((ViewGroup) details.findViewById(R.id.ServiceLayout)).getChildAt(0);
        // Name, count and money of the first service line joined with spaces: two of 擦玻璃 at
        // ￥40.00; the add-on line below is built the same way.
        assertEquals("擦玻璃 X2 ￥40.00", text(service, R.id.mTvNoteName) + " " + text(service, R.id.mTvNoteCount) + " " + text(service, R.id.mTvnoteMoney));
        View addOn = ((ViewGroup) details.findViewById(R.id.mLayoutAddSetvice)).getChildAt(0);
        assertEquals("纱窗清洗 X3 ￥10.00", text(addOn, R.id.mTvNoteName) + " " + text(addOn, R.id.mTvNoteCount) + " " + text(addOn, R.id.mTvnoteMoney));
        assertEquals("窗框没有擦干净，还迟到了半小时。", text(screen, R.id.mTvComplaintContent));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_product_photos)).getAdapter().getItemCount());

        GridView photos = (GridView) details.findViewById(R.id.mPhotoGriview);
        assertEquals(2, photos.getChildCount());
        // Tapping the second photo (position 1) opens a viewer that gets both complaint photo URLs
        // in order and shows the total as /2.
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        Activity viewer = driver.next();
        assertEquals(Arrays.asList(driver.server.baseUrl() + "/img/complaint10009a.png", driver.server.baseUrl() + "/img/complaint10009b.png"),
                viewer.getIntent().getStringArrayListExtra("photos"));
        assertEquals("/2", text(viewer.getWindow().getDecorView(), R.id.show_total));

        // The phone icon shows the customer's number in a CallDialog, and its positive button
        // starts an ACTION_CALL intent to tel: plus that number.
        AppDriver.click(details, R.id.mIvPhoneCall);
        CallDialog call = dialog(CallDialog.class);
        assertEquals("13611110009", text(call.getWindow().getDecorView(), R.id.mTvCallMessage));
        call.findViewById(R.id.mTvCallPositive).performClick();
        Intent dial = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:13611110009"), dial.getData());
    }

    @Test
    public void fromTheDetailsAnOrderIsTakenStartedAndFinishedWithItsPriceDifference() {
        openOrders("13800000001", "123456");
        // Walks one order on the details screen from taking it to starting it, finishing it with
        // an amount of 45.5, and paying ￥45.50.
        row(list(0), "深度保洁 4小时").performClick();
        Activity details = driver.next();
        View screen = details.getWindow().getDecorView();
        driver.await(() -> text(screen, R.id.btnThere).equals("立即接单"));
        // Before it is taken, the details screen hides the first button and offers only the route
        // and take buttons.
        assertFalse(details.findViewById(R.id.OrderBtnOnce).isShown());
        assertEquals("查看路线", text(screen, R.id.OrderBtnTwo));

        details.findViewById(R.id.btnThere).performClick();
        confirm("接单成功，请尽快赶往目的地!");
        driver.await(() -> text(screen, R.id.btnThere).equals("开始服务"));
        assertEquals("取消订单", text(screen, R.id.OrderBtnOnce));
        details.findViewById(R.id.btnThere).performClick();
        confirm("开始服务，有劳啦!");
        driver.await(() -> text(screen, R.id.btnThere).equals("确认完成"));
        details.findViewById(R.id.btnThere).performClick();
        enterAmount("45.5");
        assertEquals(driver.server.baseUrl() + "/pay/10003", payCode("￥45.50"));
        driver.await(() -> text(screen, R.id.mTvOrderStatuName).equals("等待付款"));
    }

    @Test
    public void theMessagesLinkOpensTheMessagePage() {
        // Clearing msg_url first lets the wait tell when the app has filled it from the server
        // after login; the started-activity queue is cleared so the tap's WebActivity is checked
        // against that address.
        Api.msg_url = "";
        openOrders("13800000001", "123456");
        driver.await(() -> Api.msg_url.startsWith(driver.server.baseUrl()));
        shadowOf(driver.app).clearNextStartedActivities();
        AppDriver.click(main, R.id.mTvMessage);
        Activity web = driver.next();
        assertTrue(web instanceof WebActivity);
        assertEquals(Api.msg_url, shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    private Activity details(String orderId) {
        // Opens the details screen directly, with the order id under the OrderKey extra, without
        // going through a list.
        return driver.start(new Intent(main, OrderDetailsActivity.class).putExtra("OrderKey", orderId));
    }

    @Test
    public void thePhoneIconDoesNothingBeforeAnOrderHasLoaded() {
        openOrders("13800000001", "123456");
        // Order 10011 fails to load with the not-found toast; tapping the phone icon then must not
        // bring up a CallDialog.
        Activity details = details("10011");
        driver.awaitToast("订单不存在或无权查看");
        AppDriver.click(details, R.id.mIvPhoneCall);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CallDialog);
    }

    @Test
    public void aRefusedReloadKeepsTheLoadedOrderForTheButtons() {
        openOrders("13800000001", "123456");
        Activity details = details("10002");
        // Waiting for the route button's label means the first load of order 10002 has finished.
        driver.await(() -> text(details.getWindow().getDecorView(), R.id.OrderBtnTwo).equals("查看路线"));
        // Another staff member takes the order, so the reload is refused.
        String mine = Hawk.get(Api.TokenKey);
        // Logs in as the second account through the login screen and waits until the stored token
        // changes, then grabs 10002 with it. After that, the first token is put back in both Hawk
        // and Api.TOKEN so that later requests go out as the first account again.
        Activity login = driver.start(new Intent(main, LoginActivity.class));
        AppDriver.type(login, R.id.ed_PhoneNumber, "13900000002");
        AppDriver.type(login, R.id.ed_PassWord, "abc12345");
        AppDriver.click(login, R.id.tv_submit);
        driver.await(() -> !mine.equals(Hawk.get(Api.TokenKey)));
        HttpUtils.postUrl(main, "staff/house/order/qiang", "{\"order_id\":\"10002\"}", AppDriver.IGNORE);
        driver.settle();
        Hawk.put(Api.TokenKey, mine);
        Api.TOKEN = mine;

        ((SpringView) details.findViewById(R.id.mSpringView)).callFresh();
        // The refresh is refused with the not-found toast, yet the route button must still open
        // LookPathActivity for 10002 using the order loaded before.
        driver.awaitToast("订单不存在或无权查看");
        shadowOf(driver.app).clearNextStartedActivities();
        AppDriver.click(details, R.id.OrderBtnTwo);
        Intent route = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(LookPathActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("10002", route.getStringExtra("OrderIdKey"));
    }

    @Test
    public void theCallAsksForThePhonePermissionFirst() {
        // With CALL_PHONE denied, the positive button starts PermissionActivity instead of
        // dialing. Granting it and replaying the result with request code 1 then starts the call
        // to order 10004's customer.
        shadowOf(driver.app).denyPermissions(Manifest.permission.CALL_PHONE);
        openOrders("13800000001", "123456");
        Activity details = details("10004");
        driver.await(() -> text(details.getWindow().getDecorView(), R.id.mTvOrderNubmer).equals("10004"));
        AppDriver.click(details, R.id.mIvPhoneCall);
        dialog(CallDialog.class).findViewById(R.id.mTvCallPositive).performClick();
        Intent ask = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());

        shadowOf(driver.app).grantPermissions(Manifest.permission.CALL_PHONE);
        driver.start(ask).onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:13611110004"), dial.getData());
    }

    private SpringView spring(int page) {
        return (SpringView) orders.getmFragments().get(page).getView().findViewById(R.id.content_view);
    }

    @Test
    public void afterALoadMoreTheListReloadsFromPageOneOnReturningToTheTabAndAfterSettingAPrice() {
        // A load-more must not stop later reloads: coming back to the tab, or setting a price,
        // brings the list back from page one.
        openOrders("13800000001", "123456");
        ListView waiting = list(0);
        row(waiting, "家电清洗 空调");
        SpringView spring = spring(0);
        assertTrue(spring.pullUp());
        driver.await(() -> !spring.isLoading());
        // Order 10002 is taken behind the list; switching to the second tab and back must reload
        // the first page so its row goes away.
        HttpUtils.postUrl(main, "staff/house/order/qiang", "{\"order_id\":\"10002\"}", AppDriver.IGNORE);
        driver.settle();
        tab(1);
        tab(0);
        driver.await(() -> find(waiting, "家电清洗 空调") == null);

        ListView todo = list(1);
        row(todo, "油烟机清洗");
        SpringView todoSpring = spring(1);
        // The to-do list has also loaded more before the price is set, and the row must still show
        // 等待付款 afterwards.
        assertTrue(todoSpring.pullUp());
        driver.await(() -> !todoSpring.isLoading());
        row(todo, "油烟机清洗").findViewById(R.id.OrderBtnOnce).performClick();
        enterAmount("30");
        driver.await(() -> text(row(todo, "油烟机清洗"), R.id.mTvOrder_status_label).equals("等待付款"));
    }

    @Test
    public void afterTheMainScreenIsRecreatedTheOrderTabShowsItsLists() {
        openOrders("13800000001", "123456");
        // A second MainActivity is built and recreated, separate from the one the login returned;
        // its order tab must load its first list again.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.recreate();
        main = screen.get();
        // The last order tab added is the one the recreated screen made and shows.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFragment) {
                orders = (OrderFragment) fragment;
            }
        }
        // Waits for the new tab's first page view before reading its list.
        driver.await(() -> orders.getmFragments().get(0).getView() != null);
        row(list(0), "家电清洗 空调");
    }
}
