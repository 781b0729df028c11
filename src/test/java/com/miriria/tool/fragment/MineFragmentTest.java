/*
 * Robolectric tests for the Mine tab and the screens it opens. Each test starts a BackendServer on
 * a free port and points Backend.baseUrl at it before any activity is built, and stops it
 * afterwards. start() stores what sign-in would store, including one work, builds MainActivity and
 * clicks the last tab. open() checks the class of the next started intent, then builds that
 * activity from it, so the screen receives the extras the tab set. Network replies arrive off the
 * main thread, so waitFor alternates sleeping with draining the looper.
 */
package com.miriria.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fmoduleu.video.MainActivity;
import com.fmoduleu.video.R;
import com.fmoduleu.video.billing.VipActivity;
import com.fmoduleu.video.host.BackendServer;
import com.fmoduleu.video.signin.ArticleActivity;
import com.fmoduleu.video.signin.LoginActivity;
import com.miriria.base_self_innovate.base_network.Backend;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.SwitchVo;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.tool.activity.EditUserActivity;
import com.miriria.tool.activity.FeedbackActivity;

import common.base.core.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    BackendServer server;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a free port, so the URL must be read back from it
        // afterwards.
        server = new BackendServer(0);
        // Backend.baseUrl is a static field, so every request made during the test goes to this
        // server.
        Backend.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Stores what sign-in stores, starts the app and opens the Mine tab (the last one). */
    void start(int vip, long vipEndTime, boolean vipEntrance, String token) {
        // The vip, vipEndTime and vipEntrance arguments feed the VIP line and entrance the tab
        // shows. Passing an empty token sets up the failing account-cancel case.
        LoginResponse login = new LoginResponse();
        login.userVo = new UserVo();
        login.userVo.nick = "amy";
        login.userVo.sign = "hello";
        login.userVo.vip = vip;
        login.userVo.vipEndTime = vipEndTime;
        login.switchVo = new SwitchVo();
        login.switchVo.hasVipEntrance = vipEntrance;
        AppPrefs.saveLoginResponse(login);
        AppPrefs.saveAccount("amy");
        AppPrefs.saveToken(token);
        AppPrefs.saveWorksJson("[{\"path\":\"/w.png\"}]");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout tabs = main.get().tabs;
        // The Mine tab is the last child of the tab row, so the index stays correct if tabs are
        // added in front.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 50 times with 100 ms sleeps, about five seconds, draining the looper each round
     * so callbacks posted by background requests run. It returns quietly on timeout, so callers
     * assert afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    void tap(int id) {
        main.get().findViewById(id).performClick();
        idle();
    }

    static void tapIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails at once if the tab started a different screen. Otherwise it builds the screen from
     * that very intent, so its extras are kept.
     */
    static <T extends Activity> T open(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void profileShowsUserVipTextEntranceAndVersion() {
        start(0, 0, true, "t");
        assertEquals("amy", text(R.id.tv_name));
        assertEquals("hello", text(R.id.tv_sign));
        // With vip 0 the tab shows the not-activated text, and with hasVipEntrance true the VIP
        // row is visible.
        assertEquals("未开通", text(R.id.vip_time));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.vip_ll).getVisibility());
        assertEquals("1.0.0", text(R.id.tv_version));
    }

    @Test
    public void vipEndDateAndEntranceSwitchedOff() {
        Calendar end = Calendar.getInstance();
        // Noon on the chosen day keeps the formatted date on that day. The tab renders only
        // year-month-day followed by the expiry suffix.
        end.set(2031, Calendar.MARCH, 9, 12, 0);
        start(1, end.getTimeInMillis(), false, "t");
        assertEquals("2031-03-09到期", text(R.id.vip_time));
        // A switched-off entrance hides the VIP row even for a VIP user.
        assertEquals(View.GONE, main.get().findViewById(R.id.vip_ll).getVisibility());
    }

    @Test
    public void startOpensSignInWhileNoUserIsStored() {
        // With no login stored, MainActivity starts LoginActivity and finishes itself.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        // A stored login response without a user also counts as signed out.
        AppPrefs.saveLoginResponse(new LoginResponse());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void editProfileSavesAvatarAndNickShownOnReturn() {
        start(0, 0, true, "t");
        tap(R.id.rl_info);
        EditUserActivity edit = open(EditUserActivity.class);
        edit.findViewById(R.id.content_layout).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // The picked Uri is handed back as the result data, and that Uri is what the face field
        // later holds.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/face.png")));
        ((TextView) edit.findViewById(R.id.edt_name)).setText("bob");
        // Clicking this saves the nick and face and finishes the edit screen. The pause/resume
        // cycle then makes the tab re-read the stored user.
        edit.findViewById(R.id.info_text).performClick();
        assertTrue(edit.isFinishing());
        main.pause().resume();
        assertEquals("bob", text(R.id.tv_name));
        assertEquals("file:///sdcard/face.png", AppPrefs.getLoginResponse().getUserVo().getFace());
    }

    @Test
    public void feedbackRefusesEmptyContentThenSendsContentAndContact() throws Exception {
        start(0, 0, true, "t");
        tap(R.id.ll_feedback);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Submitting with empty content only shows a toast and sends nothing to the server.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.edt_content)).setText("too slow");
        ((TextView) feedback.findViewById(R.id.edt_contact)).setText("qq 123");
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The server recorded exactly one feedback carrying both fields; the text is the map's
        // toString output.
        assertEquals("[{contact=qq 123, content=too slow}]", server.feedbacks.toString());
    }

    @Test
    public void contactUsShowsComplaintTextAndCopiesIt() {
        start(0, 0, true, "t");
        tap(R.id.ll_call_us);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("联系我们", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        String content = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        // The dialog text must be exactly the complaint_content string resource, and copying
        // places that same text on the clipboard.
        assertEquals(main.get().getString(R.string.complaint_content), content);
        tapIn(dialog, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(content, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementsAndVipOpenTheirScreens() {
        start(0, 0, true, "t");
        tap(R.id.ll_user);
        Intent user = nextStarted();
        assertEquals(ArticleActivity.class.getName(), user.getComponent().getClassName());
        // The article screen tells the agreements apart by its type extra: 0 for the user
        // agreement and 1 for privacy. A default of -1 exposes a missing extra.
        assertEquals(0, user.getIntExtra("type", -1));
        tap(R.id.ll_privance);
        assertEquals(1, nextStarted().getIntExtra("type", -1));
        tap(R.id.vip_ll);
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logOutClearsLoginTokenAndWorksButKeepsAccount() {
        start(0, 0, true, "t");
        tap(R.id.exit);
        // Cancel and the close icon both dismiss the dialog without signing out; only confirm
        // starts LoginActivity.
        tapIn(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
        tap(R.id.exit);
        tapIn(ShadowDialog.getLatestDialog(), R.id.img_close);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
        tap(R.id.exit);
        tapIn(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(AppPrefs.getLoginResponse().getUserVo());
        // Concatenating the two values checks that both are empty strings at once, while the
        // account name is kept for the next sign-in.
        assertEquals("", AppPrefs.getToken() + AppPrefs.getWorksJson());
        assertEquals("amy", AppPrefs.getAccount());
        // back from sign-in: the tab resumes with no user stored
        main.pause().resume();
    }

    @Test
    public void cancelAccountFailsWithoutTokenAndSucceedsWithOne() throws Exception {
        // An empty token makes the account-cancel request fail.
        start(0, 0, true, "");
        tap(R.id.ll_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.get().getString(R.string.logout_title), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        tapIn(dialog, R.id.tv_confirm);
        // A condition that is never true turns waitFor into a fixed wait of about five seconds, so
        // any late reply would already have landed before the check that nothing happened.
        waitFor(() -> false);
        assertNull(nextStarted());
        assertEquals("amy", AppPrefs.getAccount());
        AppPrefs.saveToken("t");
        tap(R.id.ll_logout);
        tapIn(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // After a token is stored, the server records the cancellation for the account amy.
        // Account, token and works are all cleared, and sign-in opens.
        assertEquals("[amy]", server.cancelledAccounts.toString());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", AppPrefs.getAccount() + AppPrefs.getToken() + AppPrefs.getWorksJson());
        assertNull(AppPrefs.getLoginResponse().getUserVo());
    }
}
