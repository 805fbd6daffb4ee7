/*
 * Logs in, opens the mine tab and from it the profile screen, then tests each profile row against
 * the server that the driver runs. setUp clears Api.service_url and waits for it to be filled, so
 * the web page addresses are known before any test. It also waits for a user name, so each test
 * starts with the account loaded. The helpers open a row's screen, ask for an SMS code and read it
 * back from the server, log in again after a change that ends the session, and download the
 * uploaded face to compare its bytes.
 */
package com.talrabex.houseStaff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.talrabex.houseStaff.activity.ForgetPasswordActivity;
import com.talrabex.houseStaff.activity.LoginActivity;
import com.talrabex.houseStaff.activity.PersonActivity;
import com.talrabex.houseStaff.activity.PersonIntroductionActivity;
import com.talrabex.houseStaff.activity.UpdatePhoneActivity;
import com.talrabex.houseStaff.activity.UpdateUserNameActivity;
import com.talrabex.houseStaff.activity.WebActivity;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, opened from the mine tab, and each of its rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private AppDriver driver;
    /**
     * The profile screen reached in setUp, where every test starts.
     */
    private PersonActivity person;

    @Before
    public void setUp() {
        driver = new AppDriver();
        Api.service_url = "";
        MainActivity main = driver.login("13800000001", "123456");
        AppDriver.click(main, R.id.mTvTabMine);
        View mine = null;
        // Keeps the view of the last MineFragment that the fragment manager holds; it stays null
        // if there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
        // The web page addresses come with the mine tab's app info.
        driver.await(() -> !Api.service_url.isEmpty());
        AppDriver.click(mine, R.id.mlayoutPerson);
        person = (PersonActivity) driver.next();
        // A non-empty user name shows that the account has loaded on the profile.
        driver.await(() -> text(person, R.id.mtvUserName).length() > 0);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Casts without checking, so the id must name a TextView (or a subclass of it) in the
     * activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of the profile and starts the screen it asks for. */
    private Activity open(int row) {
        // Expects the tap to start a screen, which driver.next then returns.
        AppDriver.click(person, row);
        return driver.next();
    }

    /** Taps the code button and waits until the server has issued a code to the mobile. */
    private String requestCode(Activity activity, String mobile) {
        AppDriver.click(activity, R.id.verification);
        // Polls the server's record for that mobile until a code exists, then reads it once more
        // to return it.
        driver.await(() -> driver.server.lastSmsCode(mobile) != null);
        return driver.server.lastSmsCode(mobile);
    }

    /** After a change that ends the session: back through the main screen to login, then in again. */
    private void logsInAgainWith(String phone, String password) {
        // The session's end shows up as the main screen started with the extra type set to 1,
        // followed by the login screen; the new credentials must then lead back to MainActivity.
        Activity main = driver.next();
        assertEquals(1, main.getIntent().getIntExtra("type", 0));
        Activity login = driver.next();
        assertTrue(login instanceof LoginActivity);
        AppDriver.type(login, R.id.ed_PhoneNumber, phone);
        AppDriver.type(login, R.id.ed_PassWord, password);
        AppDriver.click(login, R.id.tv_submit);
        assertTrue(driver.next() instanceof MainActivity);
    }

    /** Picks the avatar source in the popup and waits for the upload to be answered. */
    private void changeAvatar(int source) {
        // The popup must close once a source is picked, and the success toast shows the upload has
        // been answered.
        AppDriver.click(person, R.id.mlayoutHead);
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppDriver.click(popup.getContentView(), source);
        assertFalse(popup.isShowing());
        driver.awaitToast(person.getString(R.string.修改成功));
    }

    private byte[] uploadedFace() throws IOException {
        // Asks the server for the account's face address and downloads all of its bytes in 8 KB
        // reads; the loop ends on a read of 0 or -1.
        try (InputStream in = new URL(driver.server.account("13800000001", "face")).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void showsTheAccountFromTheServer() {
        // Each field on the profile matches the first account as the server holds it.
        assertEquals("个人资料", text(person, R.id.tv_title));
        assertEquals("王师傅", text(person, R.id.mtvUserName));
        assertEquals("13800000001", text(person, R.id.mTvPhoneNumber));
        assertEquals("男", text(person, R.id.mTvSexValue));
        assertEquals("38", text(person, R.id.mTvAgeValue));
        assertEquals("合肥", text(person, R.id.mTvAddress));
        assertEquals("已认证", text(person, R.id.mTvRenzhen));
        assertEquals("合肥安居家政服务有限公司", text(person, R.id.qianqiye));
    }

    @Test
    public void aPhotoTakenIsShownRoundAndUploadedAsTheFace() throws IOException {
        changeAvatar(R.id.openCamera);
        // Exactly one cache file with the camera prefix must exist, and its bytes must equal the
        // uploaded face exactly.
        File[] photos = driver.app.getCacheDir().listFiles((dir, name) -> name.startsWith("galleryfinal_photo_"));
        assertEquals(1, photos.length);
        assertArrayEquals(Files.readAllBytes(photos[0].toPath()), uploadedFace());

        // The account is reloaded with the face's new address, and the face shows round.
        ImageView head = (ImageView) person.findViewById(R.id.mIvUserHead);
        driver.await(() -> head.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(((RoundedBitmapDrawable) head.getDrawable()).isCircular());
    }

    @Test
    public void aPicturePickedFromTheGalleryIsUploadedAsTheFace() throws IOException {
        // Writes a 60 by 60 red PNG into the public Pictures folder, creating the folder if
        // needed, so the gallery pick has a picture whose bytes the upload must match.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.isDirectory() || pictures.mkdirs());
        File picture = new File(pictures, "me.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        changeAvatar(R.id.openGallerySingle);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), uploadedFace());
    }

    @Test
    public void theNicknameIsChangedAndShownOnReturn() {
        Activity edit = open(R.id.mlayoutUserName);
        assertTrue(edit instanceof UpdateUserNameActivity);
        assertEquals("王师傅", text(edit, R.id.mEdUserName));
        AppDriver.type(edit, R.id.mEdUserName, "王建国");
        AppDriver.click(edit, R.id.tv_submit);
        // Waiting for the edit screen to finish means the save has been answered.
        driver.await(edit::isFinishing);
        assertEquals(edit.getString(R.string.修改成功), ShadowToast.getTextOfLatestToast());

        // The finished edit screen's result code and intent are handed to the profile through its
        // shadow, after which the profile must show the new name.
        shadowOf(person).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        driver.await(() -> text(person, R.id.mtvUserName).equals("王建国"));
    }

    @Test
    public void theIntroductionIsChangedAndOfferedForTheNextEdit() {
        Activity edit = open(R.id.mlayoutJianjie);
        assertTrue(edit instanceof PersonIntroductionActivity);
        assertEquals("从事家政保洁八年，认真细致。", text(edit, R.id.mEdContent));
        AppDriver.type(edit, R.id.mEdContent, "擅长深度保洁和收纳。");
        AppDriver.click(edit, R.id.tv_submit);
        driver.await(edit::isFinishing);
        assertEquals(edit.getString(R.string.修改成功), ShadowToast.getTextOfLatestToast());
        // The save's loading dialog must be closed by the time the edit screen finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back on the profile the account is loaded again (its loading dialog closes).
        shadowOf(person).receiveResult(edit.getIntent(), Activity.RESULT_CANCELED, null);
        // Takes the dialog shown by the reload after the result and waits for it to close; the
        // next open of the row must carry the new text under UserInfo.
        Dialog loading = ShadowDialog.getLatestDialog();
        driver.await(() -> !loading.isShowing());
        assertEquals("擅长深度保洁和收纳。", open(R.id.mlayoutJianjie).getIntent().getStringExtra("UserInfo"));
    }

    @Test
    public void thePhoneIsMovedToANewNumberWithItsCodeThenLoginTakesIt() {
        // The code goes to the new number; after submit the session ends, and the new phone logs
        // in with the old password.
        Activity edit = open(R.id.mlayoutPhone);
        assertTrue(edit instanceof UpdatePhoneActivity);
        assertEquals("13800000001", text(edit, R.id.mTvUserPhone));
        AppDriver.type(edit, R.id.ed_PhoneNumber, "13700000004");
        AppDriver.type(edit, R.id.EdVerificationCode, requestCode(edit, "13700000004"));
        AppDriver.click(edit, R.id.tv_submit);
        logsInAgainWith("13700000004", "123456");
    }

    @Test
    public void thePasswordIsChangedWithAnSmsCodeThenLoginTakesIt() {
        // The password screen shows the account's number filled in and disabled, so the code goes
        // to that number; afterwards only the new password is used to log in.
        Activity edit = open(R.id.mlayoutUpdatePassword);
        assertTrue(edit instanceof ForgetPasswordActivity);
        assertEquals(edit.getString(R.string.修改密码), text(edit, R.id.tv_title));
        EditText phone = (EditText) edit.findViewById(R.id.ed_PhoneNumber);
        assertEquals("13800000001", phone.getText().toString());
        assertFalse(phone.isEnabled());
        AppDriver.type(edit, R.id.EdVerificationCode, requestCode(edit, "13800000001"));
        AppDriver.type(edit, R.id.EdPassWrold, "654321");
        AppDriver.click(edit, R.id.tv_submit);
        driver.awaitToast(edit.getString(R.string.修改密码成功));
        assertTrue(edit.isFinishing());
        logsInAgainWith("13800000001", "654321");
    }

    @Test
    public void theAgreementIdentityAndCompanyRowsOpenTheirPages() {
        // Each row passes its page address under WEBURl; the company page's address is built from
        // the server's base URL.
        assertEquals(Api.service_url, open(R.id.mlayoutStaff).getIntent().getStringExtra("WEBURl"));
        assertEquals(Api.identity_url, open(R.id.mlayoutIdcard).getIntent().getStringExtra("WEBURl"));
        Activity company = open(R.id.mlayoutqianqiye);
        assertTrue(company instanceof WebActivity);
        assertEquals(driver.server.baseUrl() + "/page/company", company.getIntent().getStringExtra("WEBURl"));
    }

    @Test
    public void rowsThatNeedTheAccountDoNothingWhileItIsNotLoaded() {
        String url = Api.BASE_URL;
        // Points BASE_URL at port 1 on the loopback so the account load fails, and restores it
        // before tapping; none of the four rows may start an activity while nothing is loaded.
        Api.BASE_URL = "http://127.0.0.1:1/api.php";
        Activity offline = driver.start(new Intent(driver.app, PersonActivity.class));
        driver.settle();
        Api.BASE_URL = url;
        for (int row : new int[]{R.id.mlayoutUserName, R.id.mlayoutJianjie, R.id.mlayoutPhone, R.id.mlayoutqianqiye}) {
            AppDriver.click(offline, row);
        }
        assertNull(shadowOf(driver.app).getNextStartedActivity());
    }

    @Test
    public void theCodeGoesToTheNewNumberWhenNoOldOneIsShown() {
        // Started directly with no account shown, the code must still go to the number typed in.
        Activity edit = driver.start(new Intent(driver.app, UpdatePhoneActivity.class));
        AppDriver.type(edit, R.id.ed_PhoneNumber, "13700000004");
        assertTrue(requestCode(edit, "13700000004").length() > 0);
    }

    @Test
    public void onlyAnUnverifiedAccountCanTapTheIdentityRow() {
        // The first account is verified, so its identity row can't be clicked. The token is
        // removed before logging in as the second, unverified account, whose row can be.
        assertFalse(person.findViewById(R.id.mlayoutIdcard).isClickable());
        Hawk.remove(Api.TokenKey);
        driver.login("13900000002", "abc12345");
        Activity other = driver.start(new Intent(driver.app, PersonActivity.class));
        driver.await(() -> text(other, R.id.mTvRenzhen).equals("未认证"));
        assertTrue(other.findViewById(R.id.mlayoutIdcard).isClickable());
    }
}
