/*
 * Holds the app-wide state and helpers for every screen. It keeps a static self-reference, a
 * Volley queue that runs over OkHttpStack, a LoginDao for the stored user, an OkHttp client for
 * image uploads, a static activity list and location fields. Android calls the constructor, then
 * attachBaseContext, then onCreate, so queue, loginDao and app stay null until onCreate has run.
 * Screens send JSON requests through requestData or requestCommandData and check login through
 * goToLogin, AppToken and MemberID. logout finishes the tracked activities, deletes the stored
 * user and opens LoginActivity.
 */
package com.fenvimex.carowner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.fenvimex.carowner.db.LoginDao;
import com.fenvimex.carowner.network.FastJsonRequest;
import com.fenvimex.carowner.network.GetData;
import com.fenvimex.carowner.network.OkHttpStack;
import com.fenvimex.carowner.requestbean.BaseBeanReq;
import com.fenvimex.carowner.tools.LogCommon;
import com.fenvimex.carowner.tools.LogFactory;
import com.fenvimex.carowner.user.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MyApp extends Application {
    /**
     * Only UploadImage uses this client, and each upload swaps in a copy with 30 s timeouts.
     */
    OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Assigned in onCreate, so getInstance returns null before then.
     */
    public static MyApp app;
    public RequestQueue queue;
    public LoginDao loginDao;
    public LogCommon Log = LogFactory.createLog();

    /**
     * Static and shared by the whole process; logout calls finish on each activity in it.
     */
    public static List<Activity> activities = new ArrayList<>();
    public double Longitude;
    public double Latitude;

    /**
     * This runs before onCreate, so the share platform keys are in place before UMShareAPI.get is
     * called there.
     */
    public MyApp() {
        //用到友盟社会化分享，分享到各个平台的各种配置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything started later in onCreate can reach the instance through
        // getInstance.
        app = this;

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //初始化工具类
        Utils.init(this);
        LogCommon.isDebug = true;
        // Volley sends its HTTP traffic through OkHttpStack instead of its default stack.
        queue = Volley.newRequestQueue(this, new OkHttpStack());
        loginDao = new LoginDao(this);

        UMShareAPI.get(this);
    }

    public static MyApp getInstance() {
        return app;
    }


    /**
     * The request body is the bean serialised with fastjson, the URL comes from
     * GetData.requestUrl(bean) and bean.myTypeReference() tells FastJsonRequest what type T to
     * parse. DefaultRetryPolicy(10000, 0, 1f) means a 10 s timeout, zero retries and a multiplier
     * of 1. The bean is also the tag, so queue.cancelAll(bean) can cancel this request.
     */
    public <T> void requestData(BaseBeanReq<T> bean, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        FastJsonRequest<T> request = new FastJsonRequest(GetData.requestUrl(bean), bean.myTypeReference(), listener, errorListener, JSON.toJSONString(bean));
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        request.setTag(bean);
        queue.add(request);
    }

    /**
     * Same as requestData except that the timeout is 20000 ms, still with zero retries.
     */
    public <T> void requestCommandData(BaseBeanReq<T> bean, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        FastJsonRequest<T> request = new FastJsonRequest(GetData.requestUrl(bean), bean.myTypeReference(), listener, errorListener, JSON.toJSONString(bean));
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        request.setTag(bean);
        queue.add(request);
    }

    //单文件上传
    public void UploadImage(String url,String imageType,File file,Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("imageType", imageType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        // newBuilder() returns a separate builder; the client it builds, with these 30 s
        // timeouts, replaces mOkHttpClient.
        mOkHttpClient = mOkHttpClient.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(callback);
    }

    /**
     * Order matters: open activities finish first, then the stored user is deleted, then
     * LoginActivity starts from the given context.
     */
    public void logout(Context context) {
        for (Activity activity : activities) {
            activity.finish();
        }
        loginDao.deleteUser();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * @return true 为已经登陆  否则 要求去登陆
     */
    public boolean goToLogin(Context context) {
        if (loginDao.getUser() != null) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isOpen", true);
        context.startActivity(intent);
        return false;
    }

    /**
     * Returns "" when no user is stored, so callers never get null from here; getUser is called
     * twice.
     */
    public String AppToken() {
        return loginDao.getUser() != null ? loginDao.getUser().AppToken : "";
    }

    public String MemberID() {
        return loginDao.getUser() != null ? loginDao.getUser().MemberID : "";
    }



}
