/*
 * An activity that adds nothing to Activity; the 考试 row opens it.
 */
package com.dralenix.study.my.exam;

import android.app.Activity;

public class ExamListActivity extends Activity {
}
