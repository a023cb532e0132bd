/*
 * Binds ReportWebViewActivity's back and action image buttons, title text and WebView to the
 * activity's fields, and routes clicks on both buttons through a debouncing listener to the
 * activity's single onClick. All binding happens in the constructor; unbind() clears those fields
 * and listeners once and refuses a second call.
 */
package com.dralenix.study.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenix.study.R;

public class ReportWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind() runs.
   */
  private ReportWebViewActivity target;

  private View view7f0a00db;

  private View view7f0a00d3;

  @UiThread
  public ReportWebViewActivity_ViewBinding(ReportWebViewActivity target) {
    // The one-argument form searches the whole decor view, so each bound id must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportWebViewActivity_ViewBinding(final ReportWebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so unbind() can detach this view's listener later.
    view7f0a00db = view;
    // The debouncing listener suppresses a rapid repeat click before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", ImageView.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportWebViewActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnAction = null;
    target.mywebview = null;

    // The anonymous listeners hold the activity, so they are removed from the stored views before
    // those views are dropped.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
