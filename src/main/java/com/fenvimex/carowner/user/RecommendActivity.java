/*
 * Lists invited members page by page. One request object holds the page number: a pull to refresh
 * resets it to 1 and a load-more raises it by one. load sends that request with the current login
 * values and hands the answer to the adapter together with the page number. complete then ends
 * whichever spinner PageIndex implies.
 */
package com.fenvimex.carowner.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.RecommendAdapter;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetRecommendMemberListReq;
import com.fenvimex.carowner.tools.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The members I invited, paged through pull-to-refresh and load-more like MyAccountActivity.
 */
public class RecommendActivity extends BaseActivity {

    XRecyclerView xRecyclerView;
    RecommendAdapter adapter = new RecommendAdapter();
    /**
     * One request for every page; PageIndex 1 means a refresh, any other page a load-more.
     */
    GetRecommendMemberListReq req = new GetRecommendMemberListReq();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ((TextView) findViewById(R.id.title)).setText("推荐会员");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        xRecyclerView = findViewById(R.id.xRecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset comes before load so that complete later ends the refresh spinner, not
                // the load-more one.
                req.PageIndex = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                // PageIndex is raised before sending and is not lowered if the request fails.
                req.PageIndex++;
                load();
            }
        });
        // refresh shows the spinner and triggers onRefresh, which loads page 1.
        xRecyclerView.refresh();
    }

    void load() {
        // Token and member id are read again on every load, so each page goes out with the current
        // login.
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, rsp -> {
            // complete runs first in both handlers, so the spinner stops whatever the answer is.
            complete();
            if (rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces) && rsp.ReturnData != null) {
                adapter.notifyData(rsp.ReturnData, req.PageIndex);
            } else if (rsp.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(this, rsp.MsgContent);
                MyApp.getInstance().logout(this);
            }
        }, error -> {
            complete();
            ToastUtil.Toast(this, getString(R.string.request_error));
        });
    }

    void complete() {
        if (req.PageIndex == 1) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
    }
}
