/*
 * Shows the signed-in user's profile page: a set of rows that each open another screen, plus an
 * avatar and name filled from the server. onCreateView binds views, then either runs init() or,
 * offline, only attaches listeners; init() requests user info and, when the cached user belongs to
 * a class, the class announcement. Both requests parse their JSON inside a Runnable posted to a
 * Handler and write results into the shared PV holder, which also supplies the userId that gated
 * clicks check. Clicks funnel into one onClick switch, and returning from the profile editor with
 * result data re-fetches user info.
 */
package com.dralenix.study.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dralenix.study.MainActivity;
import com.dralenix.study.R;
import com.dralenix.study.base.WebViewActivity;
import com.dralenix.study.exceptions.ReqException;
import com.dralenix.study.home.videoplay.AliyunPlayerActivity;
import com.dralenix.study.javaBean.BeanCommonClassAnnouncement;
import com.dralenix.study.javaBean.BeanUserInfo;
import com.dralenix.study.my.already.CourseAlreadyActivity;
import com.dralenix.study.my.collection.MyCollectionActivity;
import com.dralenix.study.my.exam.ExamListActivity;
import com.dralenix.study.my.myclass.MyClassActivity;
import com.dralenix.study.my.orders.MyOrdersActivity;
import com.dralenix.study.my.personal.PersonalInfoActivity;
import com.dralenix.study.my.setup.SetUpActivity;
import com.dralenix.study.my.summary.WrongSummaryActivity;
import com.dralenix.study.network.GeneratorHy;
import com.dralenix.study.network.apiInterface.CommonOkhttpReqListener;
import com.dralenix.study.shop.AddressActivity;
import com.dralenix.study.shop.ShopCartActivity;
import com.dralenix.study.user.UserLoginActivity;
import com.dralenix.study.util.CollectorUtils;
import com.dralenix.study.util.JsonUtil;
import com.dralenix.study.util.Network;
import com.dralenix.study.util.PV;
import com.dralenix.study.util.ToastUtils;
import com.dralenix.study.util.dialog.WxShareDialog;
import com.dralenix.study.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class UserFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity cast in onCreateView; both requests use its progress dialog, so a host other
     * than MainActivity makes the cast throw ClassCastException.
     */
    private MainActivity mContext;
    /**
     * Most recent parsed user/info response, also copied into PV.beanUserInfo.
     */
    private BeanUserInfo beanUserInfo;

    @BindView(R.id.user_shoppCar)
    ImageView shoppCarClick;//购物车

    @BindView(R.id.user_photo)
    RoundImageView userPhoto;//头像
    @BindView(R.id.user_name_btn)
    TextView nameBtn;


    @BindView(R.id.user_edit)
    ImageView userEditClick;//编辑

    @BindView(R.id.user_publish)
    LinearLayout publishClick;//发布
    @BindView(R.id.user_class)
    LinearLayout classClick;//我的班级
    @BindView(R.id.user_exam)
    LinearLayout examClick;//考试
    @BindView(R.id.user_topic)
    LinearLayout topicClick;//错题集
    @BindView(R.id.user_cache_course)
    LinearLayout cacheCourse;//离线课程


    @BindView(R.id.user_collect)
    LinearLayout collectClick;//我的收藏
    @BindView(R.id.user_my_order)
    LinearLayout orderClick;//我的订单
    @BindView(R.id.user_address)
    LinearLayout addressClick;//地址
    @BindView(R.id.user_share_app)
    LinearLayout shareAppClick;//分享app
    @BindView(R.id.user_setting)
    LinearLayout settingClick;//设置
    @BindView(R.id.user_feedback)
    LinearLayout feedbackClick;//反馈


    /**
     * Keys for the two optional string arguments written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Handler() with no Looper binds to the thread that constructs the fragment; handler and
     * handler3 post response parsing back onto that thread.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();
    private Handler handler4 = new Handler();

    /**
     * Stores both strings in the arguments Bundle so they survive the fragment being recreated by
     * the system.
     */
    public static UserFragment newInstance(String param1, String param2) {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with new instead of newInstance, leaving
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned root itself.
        View root = inflater.inflate(R.layout.fragment_user, container, false);
        mContext = (MainActivity) getActivity();
        // Binding must come before init() and setListener(), which dereference the bound fields.
        ButterKnife.bind(this, root);
        // When offline, init() is skipped but the rows still get their listeners.
        if (Network.isNetworkConnected(mContext)) {
            init();
        } else {
            setListener();
            ToastUtils.showToast(mContext, "请开启网络");
        }
        return root;
    }

    /**
     * Attaches listeners, then only for a logged-in user (non-empty PV.userId) sends requests; a
     * logged-out user gets none and relies on each row's login redirect.
     */
    private void init() {
        setListener();
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext))
                getUserInfo();


            // getUserInfo replaces PV.beanUserInfo only inside a Runnable posted to handler, so
            // this check reads the user data already cached in PV, not the response just
            // requested; empty cached data opens the login screen.
            if (!CollectorUtils.isEmpty(PV.beanUserInfo.getData())) {
                //已加入班级时获取班级公告
                if (PV.beanUserInfo.getData().getClassId() != 0) {
                    if (Network.isNetworkConnected(mContext))
                        getCommonClassAnnouncement();
                }
            } else {
                startActivity(new Intent(mContext, UserLoginActivity.class));
            }


        }

    }

    /**
     * Request code for the profile editor opened from the name and edit buttons; onActivityResult
     * matches on it.
     */
    private static final int REQUEST_CODE_USER_SELECT = 0;

    //获取用户信息
    private void getUserInfo() {
        mContext.showProgressDialog();
        //基础信息请求
        Map<String, Object> map = new HashMap<>();

        map.put("userId", PV.userId);

        GeneratorHy.creatRequest(mContext, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    //如果请求出现业务异常直接抛出提示请求
                    ReqException.check(response, mContext);
                    //正常的返回结果
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing runs inside the posted Runnable so the view updates below
                            // happen on handler's thread; the bean replaces both the field and
                            // PV's copy even when status is not 0.
                            beanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                            PV.beanUserInfo = beanUserInfo;

                            // Status 0 is success; any other value shows the server's message and
                            // leaves the views unchanged.
                            if (beanUserInfo.getStatus() == 0) {


                                // Placeholder and error both use the default head icon, so a
                                // missing or failing URL still shows it; DiskCacheStrategy.NONE
                                // keeps the avatar out of the disk cache so a changed photo is
                                // fetched again.
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.icon_head_portrait)
                                        .error(R.drawable.icon_head_portrait)
                                        .priority(Priority.HIGH)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                // Glide.with throws for a destroyed activity, which can happen
                                // when the response arrives after MainActivity has finished.
                                if (!mContext.isDestroyed()) {
                                    Glide.with(mContext)
                                            .load(beanUserInfo.getData().getUrl())
                                            .apply(options)
                                            .into(userPhoto);
                                }

                                PV.userPhoto = beanUserInfo.getData().getUrl();
                                // TextUtils.isEmpty treats null and "" alike, so a user with no
                                // name shows the phone number instead.
                                if (TextUtils.isEmpty(beanUserInfo.getData().getName())) {
                                    nameBtn.setText(beanUserInfo.getData().getPhone());
                                } else {
                                    nameBtn.setText(beanUserInfo.getData().getName());
                                }
                                // The edit icon is made visible here, after a successful fetch.
                                userEditClick.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showToast(mContext, beanUserInfo.getMessage());
                            }

                        }
                    });

                    // Closed as soon as the Runnable is queued, which can be before it has run.
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    // ReqException.check throws on a business-level error in the response; its
                    // message is shown with a fallback text.
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    //如果业务处理异常进行处理
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures only close the dialog; no message is shown.
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * Requests the announcement for the cached user's class and keeps a successful result in
     * PV.mBeanCommonClassAnnouncement; this fragment displays nothing from it. Unlike getUserInfo
     * it does not open the progress dialog before sending.
     */
    private void getCommonClassAnnouncement() {

        //基础信息请求
        Map<String, Object> map = new HashMap<>();

        // Reads PV.beanUserInfo again, so its data must be non-empty, as init() checks before
        // calling.
        map.put("classId", PV.beanUserInfo.getData().getClassId());

        GeneratorHy.creatRequest(mContext, "common/class/announcement", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    //如果请求出现业务异常直接抛出提示请求
                    ReqException.check(response, mContext);
                    //正常的返回结果
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonClassAnnouncement beanCommonClassAnnouncement = JsonUtil.fromJson(response, BeanCommonClassAnnouncement.class);
                            // Only status 0 replaces the stored announcement; otherwise the
                            // previous value stays and the server message is shown.
                            if (beanCommonClassAnnouncement.getStatus() == 0) {
                                PV.mBeanCommonClassAnnouncement = beanCommonClassAnnouncement;
                            } else {
                                ToastUtils.showToast(mContext, beanCommonClassAnnouncement.getMessage());
                            }
                        }
                    });

                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    Log.i("cj", " kre = " + kre.getMessage());
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                mContext.closeProgressDialog();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a result carrying an Intent triggers a refresh and resultCode is not checked: an
        // editor finishing with setResult(RESULT_CANCELED, new Intent()) still refetches, while a
        // plain back press, which returns null data, does nothing.
        if (data != null) {
            if (requestCode == REQUEST_CODE_USER_SELECT) {
                if (Network.isNetworkConnected(mContext))
                    getUserInfo();
            }
        }
    }

    /**
     * Routes all fourteen bound rows and buttons to onClick; the avatar image gets no listener.
     * Calling it again just replaces each listener.
     */
    public void setListener() {
        shoppCarClick.setOnClickListener(this);
        nameBtn.setOnClickListener(this);
        userEditClick.setOnClickListener(this);
        publishClick.setOnClickListener(this);
        classClick.setOnClickListener(this);
        examClick.setOnClickListener(this);
        topicClick.setOnClickListener(this);
        cacheCourse.setOnClickListener(this);
        collectClick.setOnClickListener(this);
        orderClick.setOnClickListener(this);
        addressClick.setOnClickListener(this);
        shareAppClick.setOnClickListener(this);
        settingClick.setOnClickListener(this);
        feedbackClick.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.user_address:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        intent = new Intent(mContext, AddressActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.user_cache_course:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        // 防止重复点击
                        if (FastClickUtil.isFastClick()) {
                            // Returning here has the same effect as break, since nothing follows
                            // the switch.
                            return;
                        } else {
                            intent = new Intent(mContext, AliyunPlayerActivity.class);
                            intent.putExtra("type", 10);
                            intent.putExtra("courseId",1);
                            intent.putExtra("teacherName","");
                            intent.putExtra("teacherType","");
                            intent.putExtra("courseName","");
                            intent.putExtra("url","");
                            startActivity(intent);
                        }

                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.user_class:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, MyClassActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.user_collect:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, MyCollectionActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            // The name text and the edit icon share this case; both open the profile editor for a
            // result so onActivityResult can refresh the header.
            case R.id.user_name_btn:
            case R.id.user_edit:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {

                        intent = new Intent(mContext, PersonalInfoActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_CODE_USER_SELECT);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.user_exam:

                if (Network.isNetworkConnected(mContext)) {
                    if (!TextUtils.isEmpty(PV.userId)) {

                        startActivity(new Intent(mContext, ExamListActivity.class));
                    } else {
                        startActivity(new Intent(mContext, UserLoginActivity.class));
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.user_feedback:


                if (Network.isNetworkConnected(mContext)) {
                    if (!TextUtils.isEmpty(PV.userId)) {
                        intent = new Intent(mContext, WebViewActivity.class);
                        // The page receives the user id as its id query parameter; title and back
                        // label go as extras for WebViewActivity.
                        intent.putExtra("url", "http://study.example/zxs-smarts/#/suggestions?id=" + PV.userId);
                        intent.putExtra("title", "意见反馈");
                        intent.putExtra("back", "返回");
                        startActivity(intent);

                    } else {
                        startActivity(new Intent(mContext, UserLoginActivity.class));
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }

                break;
            case R.id.user_my_order:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {

                        startActivity(new Intent(mContext, MyOrdersActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.user_publish:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, CourseAlreadyActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.user_setting:

                startActivity(new Intent(mContext, SetUpActivity.class));

                break;
            case R.id.user_share_app:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {

                        // WxShareDialog is started through an Intent, so it runs as an activity;
                        // type 1 is passed as an extra.
                        intent = new Intent(mContext, WxShareDialog.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);

                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }

                break;
            case R.id.user_shoppCar:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, ShopCartActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.user_topic:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, WrongSummaryActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            // Any other view id is ignored.
            default:
        }
    }

}
