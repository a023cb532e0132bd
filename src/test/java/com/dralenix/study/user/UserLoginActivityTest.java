/*
 * Runs UserLoginActivity against the stub server through three sign-ins in a row, an empty id, an
 * unknown id and a known one, and checks the toasts, the started intent and the session left in
 * PV.
 */
package com.dralenix.study.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dralenix.study.R;
import com.dralenix.study.ServerTest;
import com.dralenix.study.util.PV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest extends ServerTest {

    @Test
    public void signInChecksTheIdWithTheServer() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        EditText userId = login.findViewById(R.id.login_user_id);
        View button = login.findViewById(R.id.login_btn);

        // An empty id sends nothing: no answer's toast follows the prompt.
        button.performClick();
        // Drains the looper for 300 ms, long enough for a request sent by mistake to show its
        // toast.
        long settled = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > settled);
        // ShadowToast counts every toast shown, so exactly one means only the prompt appeared.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请输入用户ID", ShadowToast.getTextOfLatestToast());

        userId.setText("9999");
        button.performClick();
        // The server's message for 9999 reaches the toast, and no screen starts.
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        userId.setText("1001");
        button.performClick();
        // peek leaves the intent in place for the get that follows.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals("com.dralenix.study.MainActivity", main.getComponent().getClassName());
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags means any other flags on the intent don't matter.
        assertEquals(fresh, main.getFlags() & fresh);
        assertEquals("1001", PV.userId);
        assertEquals("李明", PV.beanUserInfo.getData().getName());
    }
}
