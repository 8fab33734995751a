/*
 * Lets the user pick a car brand and then a model, and hands both back to the activity that
 * started it. On create it wires the search box and the result list, then requests the brand list.
 * The success callback sorts the brands, puts two header rows in front and passes the rows to
 * BrandListAdapter, which also fills the hot-brand grid and builds the letter-to-position index
 * used by the side letter bar. Picking a brand from any of the three lists stores it in the shared
 * result intent and opens CarModeActivity. The model it returns is added to the same intent before
 * this screen finishes with RESULT_OK.
 */
package com.fenvimex.carowner.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.android.volley.Response;
import com.fenvimex.carowner.CityActivity;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetCarBrandListReq;
import com.fenvimex.carowner.responbean.GetCarBrandListRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.tools.VHUtil;
import com.fenvimex.carowner.view.BrandLetterListView;
import com.fenvimex.carowner.view.ClearEditText;
import com.fenvimex.carowner.view.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BrandActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.search)
    ClearEditText search;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.brandLetterListView)
    BrandLetterListView brandLetterListView;
    @BindView(R.id.searchResult)
    ListView searchResult;
    @BindView(R.id.noResult)
    TextView noResult;
    BrandListAdapter adapter;
    /**
     * Full brand list from the last successful response; search filters it. initBeandList sorts
     * this same list object in place, so after loading it is held in FirstLetter order. It stays
     * empty until the response arrives, so searching before then shows no results.
     */
    List<GetCarBrandListRsp.ReturnDataBean> brandList = new ArrayList<>();
    /**
     * Maps each section key from CityActivity.getAlpha to the first list position that carries it.
     * BrandListAdapter.notifyData rebuilds it and the letter bar listener reads it. It is null
     * until the first load, which is why that listener is attached only after notifyData has run.
     */
    private HashMap<String, Integer> alphaIndexer;
    ResultListAdapter resultListAdapter;
    /**
     * 车型码
     */
    private int carModeRequestCode = 2;
    /**
     * Result handed back to the caller. startActivity puts the chosen brand under
     * AddCarActivity.CarBrand and onActivityResult adds the model under AddCarActivity.CarModel.
     * Picking another brand overwrites the brand extra.
     */
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        ButterKnife.bind(this);
        title.setText("选择品牌");
        adapter = new BrandListAdapter(this);
        listView.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box brings back the indexed list and the letter bar and hides both
                // search views. Any text switches to the result list and filters again on every
                // keystroke; in that case getResultList toggles the no-result label.
                if (TextUtils.isEmpty(s)) {
                    brandLetterListView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    searchResult.setVisibility(View.GONE);
                    noResult.setVisibility(View.GONE);
                } else {
                    brandLetterListView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    searchResult.setVisibility(View.VISIBLE);
                    getResultList(s.toString());

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        resultListAdapter = new ResultListAdapter(this);
        searchResult.setAdapter(resultListAdapter);
        // A search hit leads into the same brand-to-model flow as the main list.
        searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(resultListAdapter.getItem(position));
            }
        });
        // Called last so the adapters and listeners exist before the response can arrive.
        GetCarBrandList();

    }

    /**
     * Keeps brands whose Name contains the keyword, case-sensitive as String.contains is, then
     * sorts the hits with the same FirstLetter comparator. If nothing matches, the no-result label
     * is shown over an empty list.
     */
    void getResultList(String keyWord) {
        List<GetCarBrandListRsp.ReturnDataBean> resultList = new ArrayList<>();
        for (GetCarBrandListRsp.ReturnDataBean bean : brandList) {
            if (bean.Name.contains(keyWord)) {
                resultList.add(bean);
            }
        }
        noResult.setVisibility(resultList.size() > 0 ? View.GONE : View.VISIBLE);
        Collections.sort(resultList, comparator);
        resultListAdapter.notifyData(resultList);


    }

    void GetCarBrandList() {
        // The loading dialog is dismissed in the success listener; the error listener receives
        // this activity.
        LoadingTools.showLoading(this).show();
        GetCarBrandListReq req = new GetCarBrandListReq();
        MyApp.getInstance().requestData(req, new GetCarBrandListListener(), new RequestErrorListener(this));
    }

    class GetCarBrandListListener implements Response.Listener<GetCarBrandListRsp> {

        @Override
        public void onResponse(GetCarBrandListRsp response) {
            LoadingTools.dismissLoading();
            // Both the IsOk flag and the message code must show success. Otherwise the server's
            // message text is toasted and the list stays as it was.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                brandList = response.ReturnData;
                initBeandList(response.ReturnData);
            } else {
                ToastUtil.Toast(BrandActivity.this, response.MsgContent);
            }
        }
    }

    /**
     * Builds the displayed list as two fixed header rows followed by the sorted brands;
     * BrandListAdapter relies on positions 0 and 1 being those headers. The item click and letter
     * bar listeners are attached here, after notifyData, so they never meet an unset alphaIndexer.
     */
    private void initBeandList(List<GetCarBrandListRsp.ReturnDataBean> returnData) {
        List<GetCarBrandListRsp.ReturnDataBean> list = new ArrayList<>();
        list.add(brandBean("热", "0"));
        list.add(brandBean("全", "1"));
        // Sorts in place; brandList refers to the same list, so it ends up sorted too.
        Collections.sort(returnData, comparator);
        list.addAll(returnData);
        adapter.notifyData(list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(adapter.getItem(position));
            }
        });
        brandLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());


    }

    /**
     * Orders brands by FirstLetter with String.compareTo. Brands with equal letters keep their
     * server order because Collections.sort is stable.
     */
    Comparator comparator = new Comparator<GetCarBrandListRsp.ReturnDataBean>() {
        @Override
        public int compare(GetCarBrandListRsp.ReturnDataBean o1, GetCarBrandListRsp.ReturnDataBean o2) {
            int i = o1.FirstLetter.compareTo(o2.FirstLetter);
            if (i==0){
                return o1.FirstLetter.compareTo(o2.FirstLetter);
            }
            return i;
        }
    };

    /**
     * Placeholder header rows. IsHot 0 keeps them out of the hot-brand grid that notifyData fills.
     */
    private GetCarBrandListRsp.ReturnDataBean brandBean(String Name, String FirstLetter) {
        GetCarBrandListRsp.ReturnDataBean returnDataBean = new GetCarBrandListRsp.ReturnDataBean();
        returnDataBean.Name = Name;
        returnDataBean.FirstLetter = FirstLetter;
        returnDataBean.IsHot = 0;
        return returnDataBean;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Shared by the main list, the hot grid and the search results. The chosen brand goes into the
     * field intent kept for the final result. The local intent only launches CarModeActivity with
     * the brand ID and request code 2.
     */
    private void startActivity(GetCarBrandListRsp.ReturnDataBean item) {
        intent.putExtra(AddCarActivity.CarBrand, item);
        Intent intent = new Intent(BrandActivity.this, CarModeActivity.class);
        intent.putExtra(CarModeActivity.IDExtra, item.ID);
        startActivityForResult(intent, carModeRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful model pick from CarModeActivity completes this screen. Backing out
        // there leaves this screen open for another choice.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == carModeRequestCode) {
                intent.putExtra(AddCarActivity.CarModel, data.getSerializableExtra(AddCarActivity.CarModel));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Main list adapter with three row types: the hot-brand grid at position 0, the all-brands
     * title at position 1 and brand rows after that.
     */
    private class BrandListAdapter extends BaseAdapter {
        List<GetCarBrandListRsp.ReturnDataBean> list = new ArrayList<>();
        List<GetCarBrandListRsp.ReturnDataBean> hotBeandlist = new ArrayList<>();
        private LayoutInflater inflate;
        private Context context;
        private int ViewType = 3;

        BrandListAdapter(Context context) {
            this.context = context;
            inflate = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public GetCarBrandListRsp.ReturnDataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return ViewType;
        }

        /**
         * For example, position 0 gives type 0, position 1 gives type 1 and position 7 gives type
         * 2. The count of 3 in getViewTypeCount must cover these values.
         */
        @Override
        public int getItemViewType(int position) {
            if (position >= 2)
                return 2;
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            switch (getItemViewType(position)) {
                // Header rows always inflate a fresh view instead of reusing convertView. The grid
                // gets a new HotBrandAdapter over hotBeandlist on each bind.
                case 0:
                    convertView = inflate.inflate(R.layout.layout_city_hot_item, null);
                    ((TextView) VHUtil.ViewHolder.get(convertView, R.id.hot)).setText("热门品牌");
                    MyGridView myGridView = VHUtil.ViewHolder.get(convertView, R.id.hot_city);
                    myGridView.setAdapter(new HotBrandAdapter(context, hotBeandlist));
                    break;
                case 1:
                    convertView = inflate.inflate(R.layout.layout_city_all_title, null);
                    ((TextView) VHUtil.ViewHolder.get(convertView, R.id.all)).setText("所有品牌");
                    break;
                default:
                    if (convertView == null) {
                        convertView = inflate.inflate(R.layout.layout_city_item, null);
                    }
                    TextView alpha = VHUtil.ViewHolder.get(convertView, R.id.alpha);
                    TextView CityName = VHUtil.ViewHolder.get(convertView, R.id.CityName);
                    alpha.setText(getItem(position).FirstLetter);
                    CityName.setText(getItem(position).Name);
                    // The letter header appears only on the first row of each section. Rows with
                    // FirstLetter A, A, B show it at the first A and at B, and position 0 is
                    // compared with a single space.
                    String currentStr = CityActivity.getAlpha(getItem(position).FirstLetter);
                    String previewStr = (position - 1) >= 0 ? CityActivity.getAlpha(getItem(position - 1).FirstLetter) : " ";
                    if (!TextUtils.equals(currentStr, previewStr)) {
                        alpha.setVisibility(View.VISIBLE);
                    } else {
                        alpha.setVisibility(View.GONE);
                    }
                    break;
            }

            return convertView;
        }

        /**
         * Replaces the rows, adds every bean with IsHot == 1 to hotBeandlist, and rebuilds
         * alphaIndexer with the first index of each section, using the same previous-row test as
         * getView. For rows hot-header, all-header, A, A, B, the section of the first A maps to 2
         * and B's maps to 4.
         */
        private void notifyData(List<GetCarBrandListRsp.ReturnDataBean> data) {
            list = data;
            for (GetCarBrandListRsp.ReturnDataBean bean : data) {
                if (bean.IsHot == 1) {
                    hotBeandlist.add(bean);
                }
            }
            alphaIndexer = new HashMap<>();
            for (int i = 0; i < data.size(); i++) {
                String currentStr = CityActivity.getAlpha(data.get(i).FirstLetter);
                String previewStr = (i - 1) >= 0 ? CityActivity.getAlpha(data.get(i - 1).FirstLetter) : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = CityActivity.getAlpha(data.get(i).FirstLetter);
                    alphaIndexer.put(name, i);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Grid adapter for hot brands. It holds the list it is given, and a tap on a cell starts model
     * selection for that brand.
     */
    private class HotBrandAdapter extends BaseAdapter {
        private List<GetCarBrandListRsp.ReturnDataBean> hotCityList = new ArrayList<>();
        private Context context;
        private LayoutInflater inflate;

        HotBrandAdapter(Context context, List<GetCarBrandListRsp.ReturnDataBean> hot) {
            this.context = context;
            this.inflate = LayoutInflater.from(context);
            this.hotCityList = hot;
        }

        @Override
        public int getCount() {
            return hotCityList.size();
        }

        @Override
        public GetCarBrandListRsp.ReturnDataBean getItem(int position) {
            return hotCityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.layout_item_city, null);
            }
            // The listener is set again on every bind, so a reused cell opens the brand at its
            // current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(getItem(position));

                }
            });
            ((TextView) VHUtil.ViewHolder.get(convertView, R.id.CityName)).setText(getItem(position).Name);
            return convertView;
        }
    }

    private class LetterListViewListener implements BrandLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // A letter with no matching section is ignored; otherwise the main list jumps to that
            // section's first row.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                listView.setSelection(position);
            }
        }
    }


    /**
     * Adapter for search results. Rows reuse the brand row layout with the letter header hidden.
     */
    private class ResultListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<GetCarBrandListRsp.ReturnDataBean> results = new ArrayList<>();

        public ResultListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public GetCarBrandListRsp.ReturnDataBean getItem(int position) {
            return results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_city_item, null);
            }

            TextView letter = VHUtil.ViewHolder.get(convertView, R.id.alpha);
            letter.setVisibility(View.GONE);
            TextView city = VHUtil.ViewHolder.get(convertView, R.id.CityName);
            city.setText(getItem(position).Name);
            return convertView;
        }

        /**
         * Swaps in the filtered list from getResultList and redraws.
         */
        private void notifyData(List<GetCarBrandListRsp.ReturnDataBean> rsp) {
            results = rsp;
            notifyDataSetChanged();
        }
    }
}
