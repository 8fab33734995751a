/*
 * Bottom-sheet dialog that offers the QQ, WEIXIN, WEIXIN_CIRCLE, SINA and SMS targets for a
 * ShareAction built by the caller. Tapping a target shares through that action with a listener
 * that toasts the outcome. Every tap, including cancel, closes the dialog.
 */
package com.fenvimex.carowner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.tools.ScreenUtil;
import com.fenvimex.carowner.tools.ToastUtil;

/*
 * 底部分享弹框
 * */
public class ShareBottomDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    ShareAction action;

    public ShareBottomDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Both fields must be set here: onCreate sizes the window from activity and share uses action,
     * so this two-argument constructor is the one to call.
     */
    public ShareBottomDialog(Activity activity,ShareAction action) {
        this(activity, R.style.shareDialog);
        this.activity = activity;
        this.action=action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();//获取对话框当前的参数值
        lp.alpha = 1f;
        lp.gravity = Gravity.BOTTOM;
        // Setting the width to the screen width makes the sheet span the whole bottom edge.
        lp.width = ScreenUtil.getScreenWidth(activity);
        win.setAttributes(lp);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        bindView();
    }

    public void bindView(){
        // Each id wired here needs a case in onClick; an id without one only closes the dialog.
        findViewById(R.id.qq).setOnClickListener(this);
        findViewById(R.id.weixin).setOnClickListener(this);
        findViewById(R.id.pengyouquan).setOnClickListener(this);
        findViewById(R.id.weibo).setOnClickListener(this);
        findViewById(R.id.msg).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.weixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.pengyouquan:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.msg:
                share(SHARE_MEDIA.SMS);
                break;
            case R.id.cancle:

                break;
        }
        // The dialog closes after every click, and the share callbacks toast later through
        // activity, not through this dialog.
        cancel();
    }

    void share(SHARE_MEDIA shareMedia){
        // The platform and the callback are set on the caller's action before share starts.
        action.setPlatform(shareMedia)
                .setCallback(umShareListener).share();
    }

    /**
     * The listener is created with the dialog. onStart does nothing, and each of the other three
     * callbacks shows one toast, for success, error or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.Toast(activity, "分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.Toast(activity, "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.Toast(activity, "分享取消了");
        }
    };

}
