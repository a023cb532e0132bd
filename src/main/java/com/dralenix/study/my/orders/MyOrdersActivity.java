/*
 * An activity that adds nothing to Activity; 我的订单 opens it.
 */
package com.dralenix.study.my.orders;

import android.app.Activity;

public class MyOrdersActivity extends Activity {
}
