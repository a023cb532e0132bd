/*
 * An activity that adds nothing to Activity; the 发布 row opens it.
 */
package com.dralenix.study.my.already;

import android.app.Activity;

public class CourseAlreadyActivity extends Activity {
}
