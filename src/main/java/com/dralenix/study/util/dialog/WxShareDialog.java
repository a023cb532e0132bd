/*
 * An activity that adds nothing to Activity; the 分享app row opens it.
 */
package com.dralenix.study.util.dialog;

import android.app.Activity;

public class WxShareDialog extends Activity {
}
