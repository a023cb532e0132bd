/*
 * Signs a user in by id: the typed id is posted to user/info, and on an answer with status 0 the
 * id and profile are stored in PV and MainActivity starts in a fresh task. An empty id, a body
 * that fails ReqException.check, a non-zero status and a network or HTTP error each end in a toast
 * and leave this screen open.
 */
package com.dralenix.study.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dralenix.study.MainActivity;
import com.dralenix.study.R;
import com.dralenix.study.exceptions.ReqException;
import com.dralenix.study.javaBean.BeanUserInfo;
import com.dralenix.study.network.GeneratorHy;
import com.dralenix.study.network.apiInterface.CommonOkhttpReqListener;
import com.dralenix.study.util.JsonUtil;
import com.dralenix.study.util.PV;
import com.dralenix.study.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain stand-in for the sign-in service, which this project does not rebuild: the user types a
 * user id, which is checked with user/info. On status 0 the session is kept in PV and MainActivity
 * starts afresh, so the my tab loads the profile.
 */
public class UserLoginActivity extends Activity {

    private EditText userIdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        userIdInput = findViewById(R.id.login_user_id);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so an id of only spaces counts as empty.
                login(userIdInput.getText().toString().trim());
            }
        });
    }

    private void login(final String userId) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast(this, "请输入用户ID");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // A POST, so userId travels as a form field; both callbacks below run on OkHttp's thread,
        // not the UI thread.
        GeneratorHy.creatRequest(this, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Rejects bodies that are not an object with a status; the toast shows the
                    // body's message, or 登录失败 when there is none, and ToastUtils allows this
                    // thread.
                    ReqException.check(response, UserLoginActivity.this);
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), UserLoginActivity.this, "登录失败");
                    return;
                }
                // Parsing, the PV writes and the start happen on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BeanUserInfo beanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                        // A non-zero status is the server's refusal, such as 用户不存在 for an unknown
                        // id; its message is toasted and nothing is stored.
                        if (beanUserInfo.getStatus() != 0) {
                            ToastUtils.showToast(UserLoginActivity.this, beanUserInfo.getMessage());
                            return;
                        }
                        // PV is set before MainActivity starts, since its tab reads the session as
                        // it loads.
                        PV.userId = userId;
                        PV.beanUserInfo = beanUserInfo;
                        // NEW_TASK with CLEAR_TASK ends every activity in the task, this one
                        // included, so back does not return to sign-in.
                        startActivity(new Intent(UserLoginActivity.this, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                });
            }

            @Override
            public void onError(String error) {
                // A failed call or a non-2xx code ends here; an empty error text falls back to
                // 登录失败.
                ToastUtils.getDefaultErrorMsg(error, UserLoginActivity.this, "登录失败");
            }
        });
    }
}
