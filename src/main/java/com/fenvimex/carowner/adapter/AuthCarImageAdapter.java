/*
 * Feeds a pager of image URLs. Each page inflates layout_banner and uses Glide to load its URL
 * into the img view, with a placeholder and a center crop. notifyData swaps in a new list and
 * refreshes the pages.
 */
package com.fenvimex.carowner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.fenvimex.carowner.R;

import java.util.ArrayList;
import java.util.List;

//轮播图适配器
public class AuthCarImageAdapter extends StaticPagerAdapter {

    List<String> list=new ArrayList<>();
    @Override
    public View getView(ViewGroup container, final int position) {
        // The layout is inflated with no parent, so the pager attaches the returned view itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_banner, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ImageView imageView = view.findViewById(R.id.img);
        TextView title= view.findViewById(R.id.Title);
        Glide.with(view.getContext())
                .load(getItem(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.nearby_default).centerCrop().into(imageView);
        return view;
    }

    private String getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Replaces the list reference, so getCount follows the new list's size.
     */
    public void notifyData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
