/*
 * An activity that adds nothing to Activity; the my tab's 离线课程 row opens it.
 */
package com.dralenix.study.home.videoplay;

import android.app.Activity;

public class AliyunPlayerActivity extends Activity {
}
