/*
 * Loads the car owner's orders into an OrderAdapter, one page per request. onCreateView builds the
 * list and its loading listener, then calls refresh() for the first page. onRefresh resets
 * pageIndex to 1 and onLoadMore raises it before GetCarOwnerOrderList sends it. Both reply
 * listeners use pageIndex to end the matching spinner, and they use the host activity kept by
 * BaseFragment for toasts and logout.
 */
package com.fenvimex.carowner.myorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.OrderAdapter;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.base.BaseFragment;
import com.fenvimex.carowner.requestbean.GetCarOwnerOrderListReq;
import com.fenvimex.carowner.responbean.GetCarOwnerOrderListRsp;
import com.fenvimex.carowner.tools.ToastUtil;

/**
 * Order tab: the car owner's orders, paged with pull-to-refresh and load-more; OrderAdapter opens a
 * row's details.
 */
public class MyOrderFragment extends BaseFragment {
    XRecyclerView xRecyclerView;
    OrderAdapter adapter;
    /**
     * Pages start at 1; page 1 means a refresh, any other page a load-more.
     */
    int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("我的订单");
        xRecyclerView = view.findViewById(R.id.xRecyclerView);
        // activity is set in onAttach, which runs before onCreateView, so it is already set here.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        xRecyclerView.setAdapter(adapter = new OrderAdapter());
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                GetCarOwnerOrderList();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                GetCarOwnerOrderList();
            }
        });
        // The first load starts while the view is being built, so each time the view is built
        // again, the list reloads from page 1 with a new adapter.
        xRecyclerView.refresh();
        return view;
    }

    void GetCarOwnerOrderList() {
        GetCarOwnerOrderListReq req = new GetCarOwnerOrderListReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        // The page sent is whatever pageIndex holds at send time: 1 after a refresh, one more than
        // before after a load-more.
        req.PageIndex = pageIndex;
        req.PageSize = BaseConstant.pageSize;
        MyApp.getInstance().requestData(req, new GetCarOwnerOrderListListener(), new errorListener());
    }

    class GetCarOwnerOrderListListener implements Response.Listener<GetCarOwnerOrderListRsp> {
        @Override
        public void onResponse(GetCarOwnerOrderListRsp response) {
            // pageIndex when the reply arrives picks the spinner to stop: page 1 ends the refresh,
            // and any later page ends the load-more.
            if (pageIndex == 1) xRecyclerView.refreshComplete();
            if (pageIndex != 1) xRecyclerView.loadMoreComplete();
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                // The orders go to the adapter together with their page number.
                adapter.notifyData(response.ReturnData, pageIndex);
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                // On the other-login code the server message is shown and the member is logged out
                // through the host activity.
                ToastUtil.ToastC(activity, response.MsgContent);
                MyApp.getInstance().logout(activity);
            }
        }
    }

    class errorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            // A network or parse failure shows the generic request_error text, then stops the
            // spinner by the same page-1 rule as the reply listener.
            ToastUtil.Toast(activity, getString(R.string.request_error));
            if (pageIndex == 1) xRecyclerView.refreshComplete();
            if (pageIndex != 1) xRecyclerView.loadMoreComplete();
        }
    }
}
