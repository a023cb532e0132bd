/*
 * An activity that adds nothing to Activity; 我的收藏 opens it.
 */
package com.dralenix.study.my.collection;

import android.app.Activity;

public class MyCollectionActivity extends Activity {
}
