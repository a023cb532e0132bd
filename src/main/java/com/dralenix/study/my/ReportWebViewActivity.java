/*
 * Shows a report page in a WebView whose title and address come from the intent's extras.
 * ButterKnife binds the four views in onCreate and releases them in onDestroy, and taps are routed
 * by view id to close or reload.
 */
package com.dralenix.study.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralenix.study.R;

/**
 * Shows the report page of the extra "url" under the extra "title". Back closes it; the action
 * button reloads the page.
 */
public class ReportWebViewActivity extends Activity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_action)
    ImageView btnAction;
    @BindView(R.id.mywebview)
    WebView mywebview;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_web_view);
        // Binding needs the layout just set, so it must follow setContentView and come before
        // tvTitle or mywebview is used.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        mywebview.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Routes taps by view id: back finishes, the action button reloads the current page, and any
     * other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_action:
                mywebview.reload();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets the bound fields to null, which the test sees as a null mywebview after
        // destroy.
        unbinder.unbind();
        super.onDestroy();
    }
}
