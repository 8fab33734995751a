/*
 * Shows a city picker: the server's city list is sorted by its first-letter field and shown under
 * three fixed header rows (current location, hot cities, an "all" title). A letter strip jumps to
 * the first row of each letter, and a search box swaps the list for filtered results. An AMap
 * location client runs continuously from onCreate until onDestroy; each fix is kept in locattion
 * and written into the CityName view that ListAdapter hands back when it inflates the location
 * row. Tapping a city in any list passes its bean to GetCityListDao.createOrUpdateCity, and the
 * network callback, adapters and listeners share cityList, alphaIndexer and locattion.
 */
package com.fenvimex.carowner;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.Response;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.db.GetCityListDao;
import com.fenvimex.carowner.requestbean.GetCityListReq;
import com.fenvimex.carowner.responbean.GetCityListRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.tools.VHUtil;
import com.fenvimex.carowner.tools.XPermissionUtils;
import com.fenvimex.carowner.view.ClearEditText;
import com.fenvimex.carowner.view.LetterListView;
import com.fenvimex.carowner.view.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements AMapLocationListener so that onCreate can register the activity itself as the
 * location client's callback.
 */
public class CityActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.searchCity)
    ClearEditText searchCity;
    @BindView(R.id.listCity)
    ListView listCity;
    @BindView(R.id.searchResult)
    ListView searchResult;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.letterList)
    LetterListView letterList;
    /**
     * Drives listCity, including the three header rows at positions 0 to 2.
     */
    ListAdapter adapter;
    GetCityListDao cityListDao;
    /**
     * Assigned by ListAdapter.getView each time the location row is inflated; onLocationChanged
     * writes the located city into it.
     */
    TextView CityName;
    /**
     * Maps a key produced by getAlpha to the index of its first row in adapter's list; a new map
     * is built on every ListAdapter.notifyData.
     */
    private HashMap<String, Integer> alphaIndexer;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    ResultListAdapter resultAdapter;
    /**
     * Latest successful fix; while it is null, the location row shows its locating text and a tap
     * on that row only shows a toast.
     */
    AMapLocation locattion;
    /**
     * Raw server list used by the search filter; it is replaced on each successful response, so a
     * search made before the list loads finds nothing.
     */
    List<GetCityListRsp.CityReturnDataBean> cityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        // The listener only logs the outcome, and the client below is started without waiting for
        // it.
        location();
        // Must exist before any tap, because every click listener in this class saves through this
        // DAO.
        cityListDao = new GetCityListDao(this);
        adapter = new ListAdapter(this);
        listCity.setAdapter(adapter);
        // The list has no rows until GetCityListListener fills it, since the adapter starts with
        // an empty list.
        GetCityList();
        //初始化
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);

        //高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        // Together with setOnceLocation(false), this makes onLocationChanged fire about every
        // second until onDestroy stops the client.
        locationOption.setInterval(1000);
        //设置为持续定位
        locationOption.setOnceLocation(false);
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        resultAdapter=new ResultListAdapter(this);
        searchResult.setAdapter(resultAdapter);
        searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes resultAdapter's current filtered list, which is the list
                // searchResult is showing.
                cityListDao.createOrUpdateCity(resultAdapter.getItem(i));
            }
        });
        searchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box restores the full list and the letter strip; any other text
                // hides them and refilters the whole of cityList on every keystroke.
                if (TextUtils.isEmpty(charSequence)){
                    letterList.setVisibility(View.VISIBLE);
                    listCity.setVisibility(View.VISIBLE);
                    searchResult.setVisibility(View.GONE);
                    noResult.setVisibility(View.GONE);
                }else{
                    letterList.setVisibility(View.GONE);
                    listCity.setVisibility(View.GONE);
                    searchResult.setVisibility(View.VISIBLE);
                    getResultCityList(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 筛选城市
     */
    void getResultCityList(String cityStr) {
        List<GetCityListRsp.CityReturnDataBean> list = new ArrayList<>();
        for (GetCityListRsp.CityReturnDataBean bean : cityList) {
            // Matches a substring of the display name case-sensitively, or a substring of Spell
            // ignoring case; for example typing "BEI" matches a bean whose Spell is "beijing".
            if (bean.CityName.contains(cityStr) || bean.Spell.toLowerCase().contains(cityStr.toLowerCase())) {
                list.add(bean);
            }
        }
        // noResult is shown only when nothing matched; clearing the box hides it again.
        noResult.setVisibility(list.size() > 0?View.GONE:View.VISIBLE);
        // Sorting by FirstLetter keeps the results in the same order as the full list.
        Collections.sort(list, comparator);
        resultAdapter.notifyData(list);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * 获取城市列表
     */
    void GetCityList() {
        // GetCityListListener dismisses this dialog as its first step.
        LoadingTools.showLoading(this).show();
        GetCityListReq req = new GetCityListReq();
        MyApp.getInstance().requestData(req, new GetCityListListener(), new RequestErrorListener(this));
    }

    class GetCityListListener implements Response.Listener<GetCityListRsp> {
        @Override
        public void onResponse(GetCityListRsp response) {
            LoadingTools.dismissLoading();
            // Both IsOk and the success message code are required; otherwise the server's message
            // is toasted and the list keeps what it had.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                // cityList holds the same list object that initCity then sorts in place, so
                // searches run over the sorted list.
                cityList = response.ReturnData;
                initCity(response.ReturnData);
            } else {
                ToastUtil.Toast(CityActivity.this, response.MsgContent);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable fix; a failed fix only changes the row's text and
        // leaves locattion at its last good value.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            locattion = aMapLocation;
            // 定位行尚未创建时 CityName 为空
            if (CityName != null) {
                // CityName points at whichever location row was inflated last, so the update
                // reaches only that view; it shows in place of the locating text.
                CityName.setText(aMapLocation.getCity());
                CityName.setVisibility(View.VISIBLE);
                ((View) CityName.getParent()).findViewById(R.id.locationing).setVisibility(View.GONE);
            }
        } else if (CityName != null) {
            CityName.setText("未定位到城市,请选择");
        }
    }

    /**
     * 初始化城市列表
     */
    private void initCity(List<GetCityListRsp.CityReturnDataBean> list) {
        // Three marker beans come first. Their FirstLetter values "0", "1" and "2" are what
        // getAlpha turns into the header keys, and positions 0 to 2 are what ListAdapter draws as
        // header rows.
        final List<GetCityListRsp.CityReturnDataBean> allCityList = new ArrayList<>();
        allCityList.add(initCityBean(false, "定", "0"));
        allCityList.add(initCityBean(false, "热", "1"));
        allCityList.add(initCityBean(false, "全", "2"));
        // Sorts the caller's list in place, which is the same object as cityList.
        Collections.sort(list, comparator);
        allCityList.addAll(list);
        adapter.notifyData(allCityList);
        // The listener captures this load's allCityList, so position i lines up with the adapter's
        // rows, headers included.
        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {//城市列表点击监听
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                cityListDao.createOrUpdateCity(allCityList.get(i));
            }
        });
        // Registered only after notifyData has built alphaIndexer for this list.
        letterList.setOnTouchingLetterChangedListener(new LetterListViewListener());// 设置字母导航触摸监听
    }

    /**
     * Builds a header marker bean. Only IsHot, CityName and FirstLetter are set; IsHot false keeps
     * markers out of the hot-city grid.
     */
    private GetCityListRsp.CityReturnDataBean initCityBean(boolean IsHot, String CityName, String FirstLetter) {
        GetCityListRsp.CityReturnDataBean bean = new GetCityListRsp.CityReturnDataBean();
        bean.IsHot = IsHot;
        bean.CityName = CityName;
        bean.FirstLetter = FirstLetter;
        return bean;
    }

    /**
     * Orders beans by FirstLetter alone. Collections.sort is stable, so cities that share a letter
     * keep their server order.
     */
    Comparator comparator = new Comparator<GetCityListRsp.CityReturnDataBean>() {
        @Override
        public int compare(GetCityListRsp.CityReturnDataBean obj1, GetCityListRsp.CityReturnDataBean obj2) {
            int value = obj1.FirstLetter.compareTo(obj2.FirstLetter);
            return (value == 0) ? obj1.FirstLetter.compareTo(obj2.FirstLetter) : value;
        }
    };

    /**
     * Single-row-type adapter for search results; it reuses the normal city row layout.
     */
    private class ResultListAdapter extends BaseAdapter {
        private List<GetCityListRsp.CityReturnDataBean> results=new ArrayList<>();
        private LayoutInflater inflater;

        public ResultListAdapter(Context context) {
            this.inflater=LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public GetCityListRsp.CityReturnDataBean getItem(int i) {
            return results.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.layout_city_item, null);
            }
            TextView alpha = VHUtil.ViewHolder.get(view, R.id.alpha);
            TextView cityName = VHUtil.ViewHolder.get(view, R.id.CityName);
            // The row layout is shared with the full list, so the letter header has to be hidden
            // here.
            alpha.setVisibility(View.GONE);
            cityName.setText(getItem(i).CityName);
            return view;
        }

        private void notifyData(List<GetCityListRsp.CityReturnDataBean> list){
            // Keeps the given list by reference; getResultCityList builds a new list for every
            // search.
            this.results=list;
            notifyDataSetChanged();
        }
    }

    /**
     * Draws four row types: position 0 is the location row, 1 is the hot-city grid, 2 is the "all"
     * title, and every later position is a city row whose letter header shows only on the first
     * city of each letter.
     */
    private class ListAdapter extends BaseAdapter {
        private List<GetCityListRsp.CityReturnDataBean> allCityList = new ArrayList<>();
        private List<GetCityListRsp.CityReturnDataBean> hotCityList = new ArrayList<>();
        private Context context;
        private LayoutInflater inflate;
        /**
         * Count of row types; the last type, ViewType - 1, covers every position from 3 on.
         */
        private int ViewType = 4;

        private ListAdapter(Context context) {
            this.context = context;
            this.inflate = LayoutInflater.from(context);
        }

        private void notifyData(List<GetCityListRsp.CityReturnDataBean> list) {
            this.allCityList = list;
            for (GetCityListRsp.CityReturnDataBean bean : list) {
                // Collects the hot beans for the grid row.
                if (bean.IsHot) {
                    hotCityList.add(bean);
                }
            }
            // A new map on each call means keys from an earlier list never linger.
            alphaIndexer = new HashMap<String, Integer>();
            // 记录每个字母首次出现的位置
            for (int i = 0; i < list.size(); i++) {
                String value = getAlpha(list.get(i).FirstLetter);
                String previewValue = " ";
                if (i - 1 >= 0) {
                    previewValue = getAlpha(list.get(i - 1).FirstLetter);
                }
                // A key is stored only when it differs from the previous row's key. In a list
                // sorted by FirstLetter, each key's first row wins; for example rows 0 to 2 map 定,
                // 热 and 全 to 0, 1 and 2, and if rows 3 and 4 both start with "A", then A maps to
                // 3.
                if (!previewValue.equals(value)) {
                    String s = getAlpha(list.get(i).FirstLetter);
                    alphaIndexer.put(s, i);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return allCityList.size();
        }

        @Override
        public GetCityListRsp.CityReturnDataBean getItem(int i) {
            return allCityList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getViewTypeCount() {
            return ViewType;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0, 1 and 2 get their own types, and any position of 3 or more gets type 3;
            // for example position 10 gives 3.
            return position >= ViewType - 1 ? ViewType - 1 : position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            int viewType = getItemViewType(i);
            switch (viewType) {
                case 0://地点
                    // Inflated fresh on every call and never taken from the recycled view, so
                    // CityName always points at the newest location row.
                    View contentView = inflate.inflate(R.layout.layout_city_location_item, null);
                    TextView locationing = VHUtil.ViewHolder.get(contentView, R.id.locationing);
                    CityName = VHUtil.ViewHolder.get(contentView, R.id.CityName);
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (locattion == null) {
                                ToastUtil.Toast(CityActivity.this, "未定位到城市,请选择");
                            } else {
                                for (GetCityListRsp.CityReturnDataBean bean : allCityList) {
                                    // Saves every bean whose name contains the located city's
                                    // name, so one tap can save several beans or none.
                                    if (bean.CityName.contains(locattion.getCity())) {
                                        cityListDao.createOrUpdateCity(bean);
                                    }
                                }
                            }
                        }
                    });
                    // Starts hidden and is shown only when a fix already exists; otherwise the
                    // locating text is shown until onLocationChanged swaps the two.
                    CityName.setVisibility(View.GONE);
                    if (locattion != null) {
                        CityName.setText(locattion.getCity());
                    }
                    if (locattion == null) {
                        locationing.setVisibility(View.VISIBLE);
                    } else {
                        CityName.setVisibility(View.VISIBLE);
                    }
                    return contentView;
                case 1://热门城市
                    View hotContentView = inflate.inflate(R.layout.layout_city_hot_item, null);
                    MyGridView hot_city = VHUtil.ViewHolder.get(hotContentView, R.id.hot_city);
                    // The grid gets hotCityList by reference, so it shows whatever notifyData
                    // collected.
                    hot_city.setAdapter(new HotCityAdapter(context, hotCityList));
                    hot_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {//热门城市点击监听
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Grid position i matches hotCityList because the grid's adapter reads
                            // that same list.
                            cityListDao.createOrUpdateCity(hotCityList.get(i));
                        }
                    });
                    return hotContentView;
                case 2://全部标题
                    View allTitle = inflate.inflate(R.layout.layout_city_all_title, null);
                    // Setting even a null listener marks the view clickable, so the title row
                    // takes the tap and the ListView item listener set in initCity never sees it.
                    allTitle.setOnClickListener(null);
                    return allTitle;
                default://正常城市
                    // Only city rows reuse convertView; getItemViewType keeps the recycler from
                    // offering a header view here.
                    if (view == null) {
                        view = inflate.inflate(R.layout.layout_city_item, null);
                    }
                    TextView alpha = VHUtil.ViewHolder.get(view, R.id.alpha);
                    TextView cityName = VHUtil.ViewHolder.get(view, R.id.CityName);
                    alpha.setText(getItem(i).FirstLetter);
                    cityName.setText(getItem(i).CityName);
                    // Uses the same first-of-letter test as notifyData. The header shows the raw
                    // FirstLetter, but the test compares getAlpha keys. Row 3 is compared against
                    // the 全 marker at row 2, so the first city always shows its letter.
                    String value = getAlpha(getItem(i).FirstLetter);
                    String previewValue = " ";
                    if (i - 1 >= 0) {
                        previewValue = getAlpha(getItem(i - 1).FirstLetter);
                    }
                    if (TextUtils.equals(value, previewValue)) {
                        alpha.setVisibility(View.GONE);
                    } else {
                        alpha.setVisibility(View.VISIBLE);
                    }
                    return view;
            }
        }
    }

    private class HotCityAdapter extends BaseAdapter {
        private List<GetCityListRsp.CityReturnDataBean> hotCityList = new ArrayList<>();
        private Context context;
        private LayoutInflater inflate;

        HotCityAdapter(Context context, List<GetCityListRsp.CityReturnDataBean> hotCityList) {
            this.context = context;
            this.inflate = LayoutInflater.from(context);
            // Keeps the caller's list by reference rather than copying it.
            this.hotCityList = hotCityList;
        }

        @Override
        public int getCount() {
            return hotCityList.size();
        }

        @Override
        public GetCityListRsp.CityReturnDataBean getItem(int i) {
            return hotCityList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflate.inflate(R.layout.layout_item_city, null);
            }
            TextView CityName = VHUtil.ViewHolder.get(view, R.id.CityName);
            CityName.setText(getItem(i).CityName);
            return view;
        }
    }

    /**
     * 获取拼音首字母
     */
    public static String getAlpha(String str) {
        // Turns a FirstLetter value into a key. Null or blank gives "#", and a string of letters
        // only is upper-cased (for example "b" gives "B"). The markers "0", "1" and "2" give the
        // three header keys, and anything else gives "#".
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        // The pattern must match the whole string, so a mixed value such as "a1" falls through to
        // "#".
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(str + "").matches()) {
            return str.toUpperCase();
        } else if (str.equals("0")) {
            return "定";
        } else if (str.equals("1")) {
            return "热";
        } else if (str.equals("2")) {
            return "全";
        }
        return "#";
    }

    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // 城市列表加载前 alphaIndexer 为空
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                // Scrolls so the first row with that key is at the top; a letter with no entry in
                // the map is ignored.
                int position = alphaIndexer.get(s);
                listCity.setSelection(position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            // Stops the ongoing one-second updates; nulling the client afterwards makes the guard
            // skip a second call.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 调用定位权限
     */
    private void location() {
        // Request code 1 identifies this permission request.
        XPermissionUtils.requestPermissions(this, 1, new String[]{
                Manifest.permission.LOCATION_HARDWARE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Log.i("CityPerm", "同意申请");
            }

            @Override
            public void onPermissionDenied() {
                Log.i("CityPerm", "拒绝申请");
            }
        });
    }
}
