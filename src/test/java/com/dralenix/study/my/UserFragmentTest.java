/*
 * Drives the my tab inside MainActivity against the stub study server. It covers the signed-out
 * and offline screens, where each row leads with and without a session, the profile and class
 * announcement loads, and the reload after PersonalInfoActivity returns. Every test starts signed
 * out through ServerTest, and the helpers build the activity, cut the network, read a TextView and
 * check the next started intent.
 */
package com.dralenix.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenix.study.MainActivity;
import com.dralenix.study.R;
import com.dralenix.study.ServerTest;
import com.dralenix.study.base.WebViewActivity;
import com.dralenix.study.my.personal.PersonalInfoActivity;
import com.dralenix.study.util.PV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest extends ServerTest {

    /**
     * Returns only after the main looper has run everything posted, so toasts and view updates are
     * in place.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed in, the tab asks for the profile; the progress dialog closes once the answer is in.
        if (!PV.userId.isEmpty()) {
            // The dismiss is posted to the main looper, which await drains each round, so the
            // dialog reads as closed only after that.
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Giving the shadow ConnectivityManager no active network makes Network.isNetworkConnected
     * return false.
     */
    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Taps a row and checks the screen it opens and the extras it hands on, as key, value pairs.
    private static Intent assertOpens(Activity activity, int row, String screen, Object... extras) {
        activity.findViewById(row).performClick();
        // Taking the next started intent also consumes it, so each tap is checked against its own
        // start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dralenix.study." + screen, intent.getComponent().getClassName());
        // Extras come in pairs from index 0, so key i is compared with value i plus 1; with no
        // extras only the screen is checked.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getExtras().get((String) extras[i]));
        }
        return intent;
    }

    /**
     * Signed out, each of the eleven rows shows its label in the first child of its LinearLayout,
     * the photo has a drawable, the cart shows and the edit button is hidden.
     */
    @Test
    public void startShowsMyTab() {
        MainActivity activity = start();
        int[] rows = {R.id.user_publish, R.id.user_class, R.id.user_exam, R.id.user_topic, R.id.user_cache_course,
                R.id.user_collect, R.id.user_my_order, R.id.user_address, R.id.user_share_app, R.id.user_setting,
                R.id.user_feedback};
        String[] labels = {"发布", "我的班级", "考试", "错题集", "离线课程", "我的收藏", "我的订单", "地址", "分享app", "设置", "反馈"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(labels[i], ((TextView) ((LinearLayout) activity.findViewById(rows[i])).getChildAt(0)).getText());
        }
        assertNotNull(((ImageView) activity.findViewById(R.id.user_photo)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_shoppCar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.user_edit).getVisibility());
    }

    @Test
    public void offlineTabToastsAndStillOpensSettings() {
        // Offline before start, so the tab toasts 请开启网络 as it opens; settings still opens.
        goOffline();
        MainActivity activity = start();
        assertEquals("请开启网络", ShadowToast.getTextOfLatestToast());
        assertOpens(activity, R.id.user_setting, "my.setup.SetUpActivity");
    }

    @Test
    public void loggedOutRowsAskForLoginButSettingsAndExamDoNot() {
        MainActivity activity = start();
        // Signed out, 发布 leads to sign-in while settings opens directly.
        assertOpens(activity, R.id.user_publish, "user.UserLoginActivity");
        assertOpens(activity, R.id.user_setting, "my.setup.SetUpActivity");
        // Offline, the exam row opens neither its screen nor sign-in and toasts 请开启网络 instead.
        goOffline();
        activity.findViewById(R.id.user_exam).performClick();
        // The toast is posted to the main looper, so it is drained before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请开启网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staleSessionOpensLogin() {
        // Only the id is set while the cached profile has no data, unlike signIn; the tab then
        // opens sign-in instead of showing user 1001.
        PV.userId = "1001";
        assertEquals("com.dralenix.study.user.UserLoginActivity",
                shadowOf(start()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsSignedInUser() {
        // User 1001 on the stub server is 李明; the loaded profile replaces the cached one and
        // leaves PV.userPhoto empty.
        signIn("1001", 0);
        MainActivity activity = start();
        assertEquals("李明", text(activity, R.id.user_name_btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_edit).getVisibility());
        assertEquals("李明", PV.beanUserInfo.getData().getName());
        assertEquals("", PV.userPhoto);
    }

    @Test
    public void profileShowsPhoneForEmptyNameAndServerMessageForUnknownUser() {
        // User 1002 has an empty name, so the name button shows the phone number.
        signIn("1002", 0);
        assertEquals("13800000002", text(start(), R.id.user_name_btn));

        // The server refuses id 9999: its message is toasted and the edit button stays hidden.
        signIn("9999", 0);
        MainActivity unknown = start();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unknown.findViewById(R.id.user_edit).getVisibility());
    }

    @Test
    public void classAnnouncementIsKept() {
        // With class id 7 the tab also fetches that class's announcement and keeps it in PV; it
        // may land after the dialog closes, hence the second await.
        signIn("1001", 7);
        start();
        await(() -> PV.mBeanCommonClassAnnouncement != null);
        assertEquals("周五下午三点开班会", PV.mBeanCommonClassAnnouncement.getData());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        // Signed in as 1002, each row opens its screen with the extras given as key, value pairs.
        signIn("1002", 0);
        MainActivity activity = start();
        assertOpens(activity, R.id.user_shoppCar, "shop.ShopCartActivity");
        assertOpens(activity, R.id.user_name_btn, "my.personal.PersonalInfoActivity", "type", 1);
        assertOpens(activity, R.id.user_edit, "my.personal.PersonalInfoActivity", "type", 1);
        assertOpens(activity, R.id.user_publish, "my.already.CourseAlreadyActivity");
        assertOpens(activity, R.id.user_class, "my.myclass.MyClassActivity");
        assertOpens(activity, R.id.user_exam, "my.exam.ExamListActivity");
        assertOpens(activity, R.id.user_topic, "my.summary.WrongSummaryActivity");
        // 离线课程 hands on fixed course extras: type 10, course id 1, and empty teacher, course and
        // url strings.
        assertOpens(activity, R.id.user_cache_course, "home.videoplay.AliyunPlayerActivity", "type", 10, "courseId", 1,
                "teacherName", "", "teacherType", "", "courseName", "", "url", "");
        // A second tap on 离线课程 right after the first opens nothing.
        activity.findViewById(R.id.user_cache_course).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertOpens(activity, R.id.user_collect, "my.collection.MyCollectionActivity");
        assertOpens(activity, R.id.user_my_order, "my.orders.MyOrdersActivity");
        assertOpens(activity, R.id.user_address, "shop.AddressActivity", "type", 2);
        assertOpens(activity, R.id.user_share_app, "util.dialog.WxShareDialog", "type", 1);
        assertOpens(activity, R.id.user_setting, "my.setup.SetUpActivity");
        assertOpens(activity, R.id.user_feedback, "base.WebViewActivity");
    }

    @Test
    public void profileReloadsAfterPersonalInfo() {
        signIn("1002", 0);
        MainActivity activity = start();
        ((TextView) activity.findViewById(R.id.user_name_btn)).setText("");

        // The name was cleared above, so it only reappears if the tab loads the profile again
        // after the result.
        Intent intent = assertOpens(activity, R.id.user_name_btn, "my.personal.PersonalInfoActivity");
        // PersonalInfoActivity sets RESULT_OK with an intent in onCreate, so finishing it yields a
        // result with data.
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup();
        info.get().finish();
        // The result goes back to MainActivity as if the screen had returned; the tab reloads and
        // shows 1002's phone again.
        shadowOf(activity).receiveResult(intent, shadowOf(info.get()).getResultCode(), shadowOf(info.get()).getResultIntent());
        await(() -> "13800000002".equals(text(activity, R.id.user_name_btn)));
    }

    /**
     * The feedback row opens WebViewActivity titled 意见反馈, with back label 返回 and a suggestions
     * page whose id is the signed-in user's.
     */
    @Test
    public void feedbackPageShowsAndCloses() {
        signIn("1002", 0);
        Intent intent = assertOpens(start(), R.id.user_feedback, "base.WebViewActivity");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("意见反馈", text(page, R.id.web_title));
        assertEquals("返回", text(page, R.id.web_back));
        assertEquals("http://study.example/zxs-smarts/#/suggestions?id=1002",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.web_back).performClick();
        assertTrue(page.isFinishing());
    }
}
