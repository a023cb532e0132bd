/*
 * An activity that adds nothing to Activity; the 错题集 row opens it.
 */
package com.dralenix.study.my.summary;

import android.app.Activity;

public class WrongSummaryActivity extends Activity {
}
