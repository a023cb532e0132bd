/*
 * An activity that adds nothing to Activity; the 设置 row opens it.
 */
package com.dralenix.study.my.setup;

import android.app.Activity;

public class SetUpActivity extends Activity {
}
