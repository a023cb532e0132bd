package com.dralenix.study.my.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 个人信息, opened from the my tab for a result: it hands back a result with data, so the tab
 * reloads the profile on return.
 */
public class PersonalInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent());
    }
}
