/*
 * An activity that adds nothing to Activity; the 地址 row opens it.
 */
package com.dralenix.study.shop;

import android.app.Activity;

public class AddressActivity extends Activity {
}
