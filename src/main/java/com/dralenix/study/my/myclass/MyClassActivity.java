/*
 * An activity that adds nothing to Activity; 我的班级 opens it.
 */
package com.dralenix.study.my.myclass;

import android.app.Activity;

public class MyClassActivity extends Activity {
}
