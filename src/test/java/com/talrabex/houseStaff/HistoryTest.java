/*
 * Logs in as one staff account, opens the order history from the main screen and checks it against
 * what the server returns: the list itself, filters handed back from the filter screen, the date
 * range sent in seconds, the rating screen and reloads that fail. setUp leaves every test on a
 * history screen whose list has already loaded, and tearDown lets outstanding requests answer
 * before the server stops. Filter-screen taps go through tap, which waits out that screen's 800 ms
 * guard. applyFilter passes the finished filter's result back to the history by hand with
 * receiveResult.
 */
package com.talrabex.houseStaff;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static com.talrabex.houseStaff.OrderTest.lastSent;
import static com.talrabex.houseStaff.OrderTest.row;
import static com.talrabex.houseStaff.OrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order history from the order tab's 历史订单 link: its list, its filter screen and the
 * customer's rating.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Set once in setUp and shared by the helpers and tests, so every test works on the same
     * logged-in history screen.
     */
    private AppDriver driver;
    private Activity history;
    private ListView list;

    @Before
    public void setUp() {
        driver = new AppDriver();
        MainActivity main = driver.login("13800000001", "123456");
        // The first test reads the list count without waiting, so setUp must not return until the
        // history is open and its first page has been shown.
        AppDriver.click(main, R.id.mTvExceptionOrder);
        history = driver.next();
        list = (ListView) history.findViewById(R.id.lsitview);
        row(driver, list, "擦玻璃");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Opens the filter screen from the history's filter button. */
    private Activity openFilter() {
        // The history's filter button starts the filter screen as a new activity, and next builds
        // it.
        AppDriver.click(history, R.id.MivRinghtImaged);
        return driver.next();
    }

    /** The filter screen takes one tap each 800 ms; a person is slower than that. */
    private static void tap(Activity filter, int id) {
        try {
            // A real sleep rather than a looper idle, because the guard counts wall-clock time and
            // idling the looper does not move that clock on.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppDriver.click(filter, id);
    }

    /** Taps 确认筛选, and hands what the filter screen returns back to the history. */
    private void applyFilter(Activity filter) {
        tap(filter, R.id.mTvConfirmationcreening);
        // Confirming a valid filter finishes the filter screen, and only after that are its result
        // code and intent final.
        assertTrue(filter.isFinishing());
        ShadowActivity shadow = shadowOf(filter);
        // The filter's own start intent serves as the request, so the history's result handler
        // runs as if the filter screen had returned to it.
        shadowOf(history).receiveResult(filter.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Picks a day in the date dialog the row opens. */
    private void pickDay(Activity filter, int id, Calendar day) {
        tap(filter, id);
        // The row's tap opens the picker, so the latest dialog is that picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at 0, as DatePicker months do, so they are passed through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the picker to close, so the chosen day is set before the next tap.
        driver.await(() -> !picker.isShowing());
    }

    @Test
    public void theHistoryListsPastOrdersAndItsFilterComesBackAndReloads() {
        // The account's history holds three past orders.
        assertEquals(3, list.getCount());

        Activity filter = openFilter();
        // The search field also matches the customer's name, and 冯 narrows the list to the single
        // 擦玻璃 order.
        AppDriver.type(filter, R.id.mEdOrderId, "冯");
        applyFilter(filter);
        driver.await(() -> list.getCount() == 1);
        assertEquals("擦玻璃", text(list.getChildAt(0), R.id.mTvService_title));

        filter = openFilter();
        // The reopened filter still shows 冯, so the history hands its current filter back to the
        // filter screen.
        assertEquals("冯", text(filter.getWindow().getDecorView(), R.id.mEdOrderId));
        tap(filter, R.id.mTvReset);
        // After the reset, 本周 alone keeps only the order paid two days ago.
        tap(filter, R.id.mTvWeek);
        applyFilter(filter);
        driver.await(() -> list.getCount() == 1 && text(list.getChildAt(0), R.id.mTvService_title).equals("日常保洁 3小时"));
    }

    @Test
    public void aDateRangeRunsFromTheStartDaysMidnightToTheMidnightAfterTheEndDay() {
        // 10008 was paid two days ago at this time of day, 10009 twenty days ago.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        Activity filter = openFilter();
        pickDay(filter, R.id.mlayout_strattime, day);
        // With a start day but no end day, confirming shows a toast and leaves the filter screen
        // open.
        tap(filter, R.id.mTvConfirmationcreening);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickDay(filter, R.id.mlayout_StopTime, day);
        applyFilter(filter);
        // GregorianCalendar built from year, month and day alone is that day's local midnight.
        // Picking the same day for start and end gives bg_time at that midnight and end_time 86400
        // seconds later on a day without a clock change.
        Calendar midnight = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        long start = midnight.getTimeInMillis() / 1000;
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        long end = midnight.getTimeInMillis() / 1000;
        // Key order matters because the whole JSON string is compared: status 4 and page 1 first,
        // then the two bounds as strings of seconds.
        assertEquals("{\"status\":4,\"page\":1,\"bg_time\":\"" + start + "\",\"end_time\":\"" + end + "\"}",
                lastSent("staff/house/order/index"));
        driver.await(() -> list.getCount() == 1 && text(list.getChildAt(0), R.id.mTvService_title).equals("日常保洁 3小时"));
    }

    @Test
    public void aRatedOrdersRowShowsTheCustomersRating() {
        // On a rated order, the row's button opens the rating screen rather than another action.
        row(driver, list, "日常保洁 3小时").findViewById(R.id.OrderBtnOnce).performClick();
        Activity rating = driver.next();
        driver.await(() -> text(rating.getWindow().getDecorView(), R.id.mTvUserName).equals("郑先生"));
        assertEquals("查看评价", text(rating.getWindow().getDecorView(), R.id.tv_title));
        // The star value comes from the rating screen's RatingBar, compared within 0.001.
        assertEquals(4.5f, ((RatingBar) rating.findViewById(R.id.mRatingBarScoure)).getStar(), 0.001f);
        assertEquals("王师傅很仔细，厨房擦得很干净。", text(rating.getWindow().getDecorView(), R.id.mTvTextContent));
    }

    @Test
    public void aReloadOrLoadMoreThatFailsEndsItsAnimation() {
        SpringView spring = (SpringView) history.findViewById(R.id.content_view);
        // Lets the first page's requests finish, so only the pull-down's reply meets the changed
        // token.
        driver.settle();
        // An error code: the token is refused, and with no login held the reply reaches the list.
        String token = Hawk.get(Api.TokenKey);
        Hawk.put(Api.TokenKey, "expired");
        Api.TOKEN = "";
        assertTrue(spring.pullDown());
        driver.awaitToast("登录已过期，请重新登录");
        // The refused reply must end the refresh animation and not leave it spinning.
        assertFalse(spring.isRefreshing());
        Hawk.put(Api.TokenKey, token);
        Api.TOKEN = token;
        // No answer at all: the server is gone.
        driver.server.stop();
        // Load more against a stopped server gets no reply at all, which is a different failure
        // path from the refused reload above.
        assertTrue(spring.pullUp());
        driver.await(() -> !spring.isLoading());
        // The failed load more keeps the rows already shown.
        assertEquals(3, list.getCount());
    }

    @Test
    public void anEmptyDateFromTheFilterIsLeftOutAndTheListReloads() {
        // Skips the filter screen's fields and hands the history empty date strings, which the
        // filter screen itself would not send.
        Intent result = new Intent().putExtra("so", "冯").putExtra("bg_time", "").putExtra("end_time", "");
        shadowOf(history).receiveResult(openFilter().getIntent(), 1002, result);
        // Empty dates add no bg_time or end_time keys; only so is added after status and page.
        assertEquals("{\"status\":4,\"page\":1,\"so\":\"冯\"}", lastSent("staff/house/order/index"));
        driver.await(() -> list.getCount() == 1);
    }
}
