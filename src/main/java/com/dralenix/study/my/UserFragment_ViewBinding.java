/*
 * Looks up the fifteen views of UserFragment's layout by id and assigns them to the fragment's
 * fields; each lookup throws if the id is missing or the view has another type. It attaches no
 * listeners, because UserFragment's setListener adds them after binding. unbind() nulls every
 * field once and throws if called again.
 */
package com.dralenix.study.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenix.study.R;
import com.dralenix.study.view.RoundImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and used as the flag that unbinding has not yet
   * happened.
   */
  private UserFragment target;

  /**
   * source is the inflated root that UserFragment passes to ButterKnife.bind(this, root) in
   * onCreateView, so every id below must be inside fragment_user.
   */
  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.shoppCarClick = Utils.findRequiredViewAsType(source, R.id.user_shoppCar, "field 'shoppCarClick'", ImageView.class);
    // The layout must use RoundImageView for this id, or findRequiredViewAsType throws.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", RoundImageView.class);
    target.nameBtn = Utils.findRequiredViewAsType(source, R.id.user_name_btn, "field 'nameBtn'", TextView.class);
    target.userEditClick = Utils.findRequiredViewAsType(source, R.id.user_edit, "field 'userEditClick'", ImageView.class);
    target.publishClick = Utils.findRequiredViewAsType(source, R.id.user_publish, "field 'publishClick'", LinearLayout.class);
    target.classClick = Utils.findRequiredViewAsType(source, R.id.user_class, "field 'classClick'", LinearLayout.class);
    target.examClick = Utils.findRequiredViewAsType(source, R.id.user_exam, "field 'examClick'", LinearLayout.class);
    target.topicClick = Utils.findRequiredViewAsType(source, R.id.user_topic, "field 'topicClick'", LinearLayout.class);
    target.cacheCourse = Utils.findRequiredViewAsType(source, R.id.user_cache_course, "field 'cacheCourse'", LinearLayout.class);
    target.collectClick = Utils.findRequiredViewAsType(source, R.id.user_collect, "field 'collectClick'", LinearLayout.class);
    target.orderClick = Utils.findRequiredViewAsType(source, R.id.user_my_order, "field 'orderClick'", LinearLayout.class);
    target.addressClick = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'addressClick'", LinearLayout.class);
    target.shareAppClick = Utils.findRequiredViewAsType(source, R.id.user_share_app, "field 'shareAppClick'", LinearLayout.class);
    target.settingClick = Utils.findRequiredViewAsType(source, R.id.user_setting, "field 'settingClick'", LinearLayout.class);
    target.feedbackClick = Utils.findRequiredViewAsType(source, R.id.user_feedback, "field 'feedbackClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields stay null until a new binding is made, so any code
    // touching them afterwards sees null.
    target.shoppCarClick = null;
    target.userPhoto = null;
    target.nameBtn = null;
    target.userEditClick = null;
    target.publishClick = null;
    target.classClick = null;
    target.examClick = null;
    target.topicClick = null;
    target.cacheCourse = null;
    target.collectClick = null;
    target.orderClick = null;
    target.addressClick = null;
    target.shareAppClick = null;
    target.settingClick = null;
    target.feedbackClick = null;
  }
}
