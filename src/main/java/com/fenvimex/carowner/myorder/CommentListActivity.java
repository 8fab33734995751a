/*
 * Loads the member's comments into a CommentAdapter, one page per request. The XRecyclerView
 * loading listener sets pageIndex, back to 1 on refresh or one higher on load-more, then calls
 * GetMemberCommentList, which sends that page. The reply listener and the error listener both read
 * pageIndex to stop the matching spinner. onCreate ends with refresh(), which starts the first
 * load through the listener's onRefresh.
 */
package com.fenvimex.carowner.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.CommentAdapter;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetMemberCommentListReq;
import com.fenvimex.carowner.responbean.GetMemberCommentListRsp;
import com.fenvimex.carowner.tools.ToastUtil;

/**
 * 我的评价: the member's comments, paged with pull-to-refresh and load-more.
 */
public class CommentListActivity extends BaseActivity {
    XRecyclerView xRecyclerView;
    CommentAdapter adapter;
    /**
     * Pages start at 1; page 1 means a refresh, any other page a load-more.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ((TextView) findViewById(R.id.title)).setText("我的评价");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        xRecyclerView = findViewById(R.id.xRecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field because the reply listener hands every page of rows to
        // it.
        xRecyclerView.setAdapter(adapter = new CommentAdapter());
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                GetMemberCommentList();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so the request asks for the next
                // page, for example 2 after the first.
                pageIndex++;
                GetMemberCommentList();
            }
        });
        xRecyclerView.refresh();
    }

    void GetMemberCommentList() {
        GetMemberCommentListReq req = new GetMemberCommentListReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        req.PageIndex = pageIndex;
        // Every page uses the same BaseConstant.pageSize.
        req.PageSize = BaseConstant.pageSize;
        MyApp.getInstance().requestData(req, new GetMemberCommentListListener(), new errorListener());
    }

    class GetMemberCommentListListener implements Response.Listener<GetMemberCommentListRsp> {
        @Override
        public void onResponse(GetMemberCommentListRsp response) {
            // pageIndex when the reply arrives picks the spinner to stop: page 1 ends the refresh,
            // and page 3, for example, ends the load-more.
            if (pageIndex == 1) xRecyclerView.refreshComplete();
            if (pageIndex != 1) xRecyclerView.loadMoreComplete();
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                // The rows go to the adapter together with their page number.
                adapter.notifyData(response.ReturnData, pageIndex);
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(CommentListActivity.this, response.MsgContent);
                MyApp.getInstance().logout(CommentListActivity.this);
            }
        }
    }

    class errorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            // A network or parse failure shows the generic request_error text, then stops the
            // spinner by the same page-1 rule as the success path.
            ToastUtil.Toast(CommentListActivity.this, getString(R.string.request_error));
            if (pageIndex == 1) xRecyclerView.refreshComplete();
            if (pageIndex != 1) xRecyclerView.loadMoreComplete();
        }
    }
}
