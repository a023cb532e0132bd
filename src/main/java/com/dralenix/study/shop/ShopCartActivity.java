/*
 * An activity that adds nothing to Activity; the my tab's cart opens it.
 */
package com.dralenix.study.shop;

import android.app.Activity;

public class ShopCartActivity extends Activity {
}
