/*
 * Collects a renter's identity and driving-licence details, pre-fills them from the server, and
 * hands them to a photo-upload screen. On start, GetMemberAuth asks for the stored auth record.
 * Its listener fills both the visible fields and the shared submitRenterAuthReq, including image
 * fields the form never shows. The licence type and the partner merchant are picked from server
 * lists shown in AlertDialogs: the chosen ID goes into submitRenterAuthReq and the name into a
 * TextView. Tapping next validates the form, copies the typed text into the request and starts
 * UpdatePhotoActivity for a result, and RESULT_OK from it closes this screen as well.
 */
package com.fenvimex.carowner.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bigkoo.pickerview.TimePickerView;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetDriveTypeListReq;
import com.fenvimex.carowner.requestbean.GetMemberRenterAuthInfoReq;
import com.fenvimex.carowner.requestbean.GetMerchantListReq;
import com.fenvimex.carowner.requestbean.SubmitRenterAuthReq;
import com.fenvimex.carowner.responbean.GetDriveTypeListRsp;
import com.fenvimex.carowner.responbean.GetMemberRenterAuthInfoRsp;
import com.fenvimex.carowner.responbean.GetMerchantListRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.view.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubmitAuthActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.trueName)
    ClearEditText trueName;
    @BindView(R.id.identity)
    ClearEditText identity;
    @BindView(R.id.driveType)
    TextView driveType;
    @BindView(R.id.driveNum)
    ClearEditText driveNum;
    @BindView(R.id.driveData)
    TextView driveData;
    @BindView(R.id.next)
    TextView next;

    /**
     * The request code is used twice: once to start UpdatePhotoActivity and again in
     * onActivityResult to recognise that screen's answer.
     */
    public static final int REQUSET=1;
    /**
     * One request object serves the whole screen. IDs from the dialogs and the prefetch are
     * written here at once, but typed text is copied in only when next is tapped, and the whole
     * object is the extra passed to UpdatePhotoActivity.
     */
    SubmitRenterAuthReq submitRenterAuthReq=new SubmitRenterAuthReq();
    @BindView(R.id.Merchan)
    TextView Merchan;


    /**
     * The picker is built on the first tap of the date field and reused after that. It stays null
     * until then, which is why onKeyDown checks it for null.
     */
    private TimePickerView yearPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_auth);
        ButterKnife.bind(this);
        title.setText("完善个人资料");
        // Fetches any saved record so an existing profile opens ready for editing. The loading
        // indicator shown inside stays up until a listener dismisses it.
        GetMemberAuth();
    }

    @OnClick({R.id.back,R.id.next,R.id.driveData,R.id.driveType,R.id.Merchan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // The licence type is checked through submitRenterAuthReq.CarClass, which only a
                // dialog choice or the prefetch sets, not through driveType's label. The merchant
                // is checked through Merchan's text.
                if (TextUtils.isEmpty(Merchan.getText())||TextUtils.isEmpty(trueName.getText()) || TextUtils.isEmpty(identity.getText()) || TextUtils.isEmpty(submitRenterAuthReq.CarClass)
                        || TextUtils.isEmpty(driveNum.getText()) || TextUtils.isEmpty(driveData.getText())) {
                    ToastUtil.Toast(this, "请填写完整个人资料");
                } else {
                    Intent intent=new Intent(this, UpdatePhotoActivity.class);
                    // Typed values are copied only here, so edits made after the prefetch
                    // overwrite the prefilled request fields. Only name, ID card, licence number
                    // and issue date come from text fields.
                    submitRenterAuthReq.Name=trueName.getText().toString();
                    submitRenterAuthReq.IDCard=identity.getText().toString();
                    submitRenterAuthReq.LicenseNo=driveNum.getText().toString();
                    submitRenterAuthReq.IssueDate=driveData.getText().toString();
                    // The whole request travels as one extra under UpdatePhotoActivity.ACTION.
                    // This overload of putExtra needs SubmitRenterAuthReq to be Serializable or
                    // Parcelable.
                    intent.putExtra(UpdatePhotoActivity.ACTION,submitRenterAuthReq);
                    startActivityForResult(intent,REQUSET);
                }
                break;
            case R.id.driveData:
                // The picker is built once, starts at today's date, and its wheels do not wrap
                // around. Later taps only show it again.
                if (yearPicker == null) {
                    yearPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                    yearPicker.setTime(new Date());
                    yearPicker.setCyclic(false);
                    yearPicker.setCancelable(true);
                }
                yearPicker.show();
                // The listener is set again on every tap, replacing the previous one. The chosen
                // day is written as a four-digit year, then two-digit month and day, joined by
                // hyphens.
                yearPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        driveData.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                });
                break;
            case R.id.driveType:
                // Each tap fetches the list again from the server, since no earlier result is
                // kept.
                getDriveTypeList();
                break;
            case R.id.Merchan:
                GetMerchantList();
                break;
        }
    }

    /**
     * Shows the loading indicator and sends the request. The dialog opens only once
     * getDriveTypeListListener gets a successful answer.
     */
    void  getDriveTypeList() {
        LoadingTools.showLoading(this).show();
        GetDriveTypeListReq req = new GetDriveTypeListReq();
        MyApp.getInstance().requestData(req,
                new getDriveTypeListListener(),
                new RequestErrorListener(this));
    }

    /**
     * 合作商列表
     */
    void  GetMerchantList() {
        // Mirrors getDriveTypeList. GetMerchantListListener opens MerchantChoice only on success.
        LoadingTools.showLoading(this).show();
        GetMerchantListReq req = new GetMerchantListReq();
        MyApp.getInstance().requestData(req,
                new GetMerchantListListener(),
                new RequestErrorListener(this));
    }

    /**
     *  合作商列表选择
     */
    void MerchantChoice(final GetMerchantListRsp ls) {
        // An empty list shows a toast instead of an empty dialog. ReturnData must not be null.
        if (ls.ReturnData.size() > 0) {
            // Names are copied in list order, so the dialog's which index maps straight back to
            // ReturnData. For example, tapping the third row gives which 2, which reads
            // ReturnData.get(2).
            String dirveList[] = new String[ls.ReturnData.size()];
            for (int i = 0; i < ls.ReturnData.size(); i++) {
                dirveList[i] = ls.ReturnData.get(i).MerchantName;
            }
            new AlertDialog.Builder(this).setTitle("二级平台").setItems(dirveList, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The ID is kept for submission and the name is shown. The later check on next
                    // only sees the name in Merchan.
                    submitRenterAuthReq.MerchantID=ls.ReturnData.get(which).MerchantID;
                    Merchan.setText(ls.ReturnData.get(which).MerchantName);
                }
            }).create().show();

        } else {
            ToastUtil.Toast(this, "暂无数据");
        }
    }

    /**
     * 选择驾照类型
     */
    void dirveTypeChoice(final GetDriveTypeListRsp ls) {
        // Uses the same list-to-dialog pattern as MerchantChoice, but for licence types.
        if (ls.ReturnData.size() > 0) {
            String dirveList[] = new String[ls.ReturnData.size()];
            for (int i = 0; i < ls.ReturnData.size(); i++) {
                dirveList[i] = ls.ReturnData.get(i).Name;
            }
            new AlertDialog.Builder(this).setTitle("驾照类型").setItems(dirveList, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Storing the ID in CarClass is what lets next's completeness check pass for
                    // this field.
                    submitRenterAuthReq.CarClass=ls.ReturnData.get(which).ID;
                    driveType.setText(ls.ReturnData.get(which).Name);
                }
            }).create().show();

        } else {
            ToastUtil.Toast(this, "暂无数据");
        }
    }

    /**
     * 资料上传成功
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the photo screen reports RESULT_OK for this request code. Cancelling
        // there leaves this form open with its data intact.
        if(requestCode==REQUSET&&resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the date picker is open closes only the picker and consumes the key.
        // Otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (yearPicker != null && yearPicker.isShowing()) {
                yearPicker.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取个人认证信息
     */
    void   GetMemberAuth() {
        // Runs from onCreate; its listener decides whether the screen shows create or edit
        // wording.
        LoadingTools.showLoading(this).show();
        GetMemberRenterAuthInfoReq req = new GetMemberRenterAuthInfoReq();
        // The token and member ID from MyApp identify the logged-in user to the server.
        req.AppToken= MyApp.getInstance().AppToken();
        req.MemberID= MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req,
                new GetMemberRenterAuthInfoListener(),
                new RequestErrorListener(this));
    }

    class getDriveTypeListListener implements Response.Listener<GetDriveTypeListRsp> {

        @Override
        public void onResponse(GetDriveTypeListRsp ls) {
            // Dismissed before the result is checked, so the indicator goes away on both outcomes.
            LoadingTools.dismissLoading();
            // Both IsOk and the success code are required. Anything else shows the server's
            // MsgContent.
            if (ls.IsOk && ls.MsgCode.equals(BaseConstant.requestSucces)) {
                dirveTypeChoice(ls);
            } else {
                Toast.makeText(SubmitAuthActivity.this, ls.MsgContent, Toast.LENGTH_SHORT).show();
            }

        }
    }

    class  GetMerchantListListener implements Response.Listener<GetMerchantListRsp> {

        @Override
        public void onResponse(GetMerchantListRsp ls) {
            LoadingTools.dismissLoading();
            // Only full success opens the dialog. Any other answer just removes the loading
            // indicator.
            if (ls.IsOk) {
                if (ls.MsgCode.equals(BaseConstant.requestSucces)) {
                    MerchantChoice(ls);
                }
            }

        }
    }

    class  GetMemberRenterAuthInfoListener implements Response.Listener<GetMemberRenterAuthInfoRsp>{

        @Override
        public void onResponse(GetMemberRenterAuthInfoRsp ls) {
            LoadingTools.dismissLoading();
            // A successful answer switches the title to the edit wording and fills every field.
            if (ls.IsOk && ls.MsgCode.equals(BaseConstant.requestSucces)) {
                title.setText("修改个人资料");
                trueName.setText(ls.ReturnData.Name);
                identity.setText(ls.ReturnData.IDCard);
                Merchan.setText(ls.ReturnData.MerchantName);
                driveType.setText(ls.ReturnData.CarClassName);
                driveNum.setText(ls.ReturnData.LicenseNo);
                driveData.setText(ls.ReturnData.IssueDate);
                // The image fields are copied even though no view here shows them. This way they
                // reach UpdatePhotoActivity inside the request.
                submitRenterAuthReq.Name=ls.ReturnData.Name;
                submitRenterAuthReq.IDCard=ls.ReturnData.IDCard;
                submitRenterAuthReq.IDCardImage_Front=ls.ReturnData.IDCardImage_Front;
                submitRenterAuthReq.IDCardImage_Back=ls.ReturnData.IDCardImage_Back;
                submitRenterAuthReq.IDCardImage_Hand=ls.ReturnData.IDCardImage_Hand;
                submitRenterAuthReq.IssueDate=ls.ReturnData.IssueDate;
                submitRenterAuthReq.CarClass=ls.ReturnData.CarClass;
                submitRenterAuthReq.LicenseNo=ls.ReturnData.LicenseNo;
                submitRenterAuthReq.DriverLicenseImage_Front=ls.ReturnData.DriverLicenseImage_Front;
                submitRenterAuthReq.DriverLicenseImage_Back=ls.ReturnData.DriverLicenseImage_Back;
                submitRenterAuthReq.DriverLicenseImage_Hand=ls.ReturnData.DriverLicenseImage_Hand;
                submitRenterAuthReq.MerchantID=ls.ReturnData.MerchantID;
            }else if (ls.MsgCode.equals(BaseConstant.otherLogin)){
                ToastUtil.ToastC(SubmitAuthActivity.this,ls.MsgContent);
                MyApp.getInstance().logout(SubmitAuthActivity.this);
            }
        }
    }
}
