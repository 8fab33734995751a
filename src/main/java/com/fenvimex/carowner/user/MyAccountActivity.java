/*
 * Shows the member's wallet: the balance, today's and total income, and a paged account list in an
 * XRecyclerView. Pull-to-refresh and load-more both set pageIndex and call memberAccountList,
 * which sends one shared request object. Each reply or error listener captures the page it was
 * created for, ends the matching spinner, and on a failed load-more steps pageIndex back. A reply
 * with the other-login code shows its message and logs the member out.
 */
package com.fenvimex.carowner.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.AccountAdapter;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetMemberAccountListReq;
import com.fenvimex.carowner.responbean.GetMemberAccountListRsp;
import com.fenvimex.carowner.tools.ToastUtil;

public class MyAccountActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.Balance)
    TextView Balance;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.cashApply)
    TextView cashApply;
    int                         pageIndex=1;
    AccountAdapter              adapter;
    /**
     * One request object is reused for every page; only its page, token and member fields are
     * rewritten before each send.
     */
    GetMemberAccountListReq memberAccountListReq=new GetMemberAccountListReq();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        title.setText("我的钱包");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AccountAdapter();
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new xRecyclerViewLoadingListener());
        // Triggers the refresh listener at once, so the first page loads without the user pulling.
        xRecyclerView.refresh();


    }

    /**
     * The listeners are built after PageIndex is set, so the page each one captures equals the
     * page sent.
     */
    void memberAccountList() {
        memberAccountListReq.PageIndex=pageIndex;
        memberAccountListReq.AppToken= MyApp.getInstance().AppToken();
        memberAccountListReq.MemberID= MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(memberAccountListReq,
                                        new memberListener(),
                                        new errorListener());
    }

    class memberListener implements Response.Listener<GetMemberAccountListRsp> {
        // The page this reply answers, kept when the request is sent: a refresh may have reset
        // pageIndex before a late load-more reply arrives.
        int page=pageIndex;
        @Override
        public void onResponse(GetMemberAccountListRsp rsp) {
            // The list finishes whichever action matches the page requested, so its spinner
            // stops even on a failed result.
            if (page==1){
                xRecyclerView.refreshComplete();
            }
            if (page!=1){
                xRecyclerView.loadMoreComplete();
            }
            if (rsp.IsOk&&rsp.MsgCode.equals(BaseConstant.requestSucces)&&rsp.ReturnData!=null)
            {
                // The summary fields are replaced by every successful page, not just the first.
                Balance.setText(rsp.ReturnData.Balance);
                times.setText(rsp.ReturnData.TodayIncome);
                pay.setText(rsp.ReturnData.TotalIncome);
                adapter.notifyData(rsp.ReturnData.MemberAccountList, page);
            }
            else if (rsp.MsgCode.equals(BaseConstant.otherLogin))
            {
                ToastUtil.ToastC(MyAccountActivity.this,rsp.MsgContent);
                MyApp.getInstance().logout(MyAccountActivity.this);
            }
            else if (page!=1&&page==pageIndex){
                pageIndex--;
            }
        }
    }

    @OnClick({ R.id.back, R.id.cashApply })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cashApply:
                break;
        }
    }

    class xRecyclerViewLoadingListener implements XRecyclerView.LoadingListener{
        @Override
        public void onRefresh() {
            // A refresh always restarts from page 1, so a late failing load-more reply no longer
            // matches pageIndex and leaves it alone.
            pageIndex=1;
            memberAccountList();
        }
        @Override
        public void onLoadMore() {
            // Advances the page by one, e.g. 1 becomes 2; the page steps back if that request
            // fails, so the next load-more asks for it again.
            pageIndex=++pageIndex;
            memberAccountList();
        }
    }

    /**
     * Handles a transport failure the same way as a failed reply: a toast, the matching spinner
     * ended, and a failed load-more page stepped back; it never logs out.
     */
    class errorListener implements Response.ErrorListener{
        int page=pageIndex;
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtil.Toast(MyAccountActivity.this,getString(R.string.request_error));
            if (page==1){
                xRecyclerView.refreshComplete();
            }
            if (page!=1){
                xRecyclerView.loadMoreComplete();
            }
            if (page!=1&&page==pageIndex){
                pageIndex--;
            }
        }
    }

}
