/*
 * Drives ReportWebViewActivity under Robolectric through its whole life: the extras reach the
 * title and the WebView, the action button reloads, back finishes, and destroying the activity
 * unbinds its views.
 */
package com.dralenix.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReportWebViewActivityTest {

    @Test
    public void reportPageShowsReloadsClosesAndUnbinds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportWebViewActivity.class)
                .putExtra("url", "http://study.example/report/1001")
                .putExtra("title", "学习报告");
        // setup runs create, start and resume, so the bound views exist.
        ActivityController<ReportWebViewActivity> controller = Robolectric.buildActivity(ReportWebViewActivity.class, intent).setup();
        ReportWebViewActivity report = controller.get();
        // The WebView is held here because unbinding later clears the field.
        WebView page = report.mywebview;
        assertEquals("学习报告", report.tvTitle.getText().toString());
        // Robolectric's WebView shadow records the URL it was asked to load.
        assertEquals("http://study.example/report/1001", shadowOf(page).getLastLoadedUrl());

        report.btnAction.performClick();
        assertEquals(1, shadowOf(page).getReloadInvocations());
        // The binding's click listener takes one tap at a time until the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        report.btnBack.performClick();
        assertTrue(report.isFinishing());

        controller.destroy();
        // A null field shows that onDestroy ran unbind.
        assertNull(report.mywebview);
    }
}
