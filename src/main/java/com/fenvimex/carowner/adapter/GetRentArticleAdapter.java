/*
 * Backs a ListView of rent articles. Each row shows an icon, a name and a description. Tapping a
 * row opens ArticleWebActivity with that article's Url and Name. notifyData replaces the whole
 * list.
 */
package com.fenvimex.carowner.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.mycar.ArticleWebActivity;
import com.fenvimex.carowner.responbean.GetRentArticleListRsp;
import com.fenvimex.carowner.tools.VHUtil;

import java.util.ArrayList;
import java.util.List;

public class GetRentArticleAdapter extends BaseAdapter {
    List<GetRentArticleListRsp.ReturnDataBean> list = new ArrayList<>();
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GetRentArticleListRsp.ReturnDataBean getItem(final int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every row, whatever the position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as it is, and a new one is inflated only when none is
        // supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_article_item, null,false);
        }
        // The child views are looked up through VHUtil.ViewHolder with the row view and the view
        // id.
        ImageView logo = VHUtil.ViewHolder.get(convertView, R.id.logo);
        TextView Name = VHUtil.ViewHolder.get(convertView, R.id.Name);
        TextView Description= VHUtil.ViewHolder.get(convertView, R.id.Description);

        // The placeholder is user_header_default and the error image is love_car_bg, so a failed
        // icon load differs from one still loading.
        Glide.with(parent.getContext()).load(getItem(position).Icon).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.user_header_default).error(R.drawable.love_car_bg).into(logo);
        Name .setText(getItem(position).Name);
        Description .setText(getItem(position).Description);

        // Set again on every getView, so a recycled row opens the article for its current
        // position. The item is read again when the tap happens.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ArticleWebActivity.class);
                intent.putExtra("Url", getItem(position).Url);
                intent.putExtra("Name", getItem(position).Name);
                view.getContext().startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Keeps the caller's list object; count and rows follow it after the refresh.
     */
    public void notifyData(List<GetRentArticleListRsp.ReturnDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
