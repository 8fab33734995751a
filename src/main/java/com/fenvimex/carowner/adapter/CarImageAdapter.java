/*
 * Shows a looping RollPagerView of car photo URLs. Each page inflates layout_car_details_image and
 * loads its URL into img with Glide, using a placeholder and a center crop. notifyData replaces
 * the URL list.
 */
package com.fenvimex.carowner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.fenvimex.carowner.R;

import java.util.ArrayList;
import java.util.List;

//轮播图适配器
public class CarImageAdapter extends LoopPagerAdapter {
    /**
     * getRealCount reports this list's size to the looping base adapter.
     */
    List<String> ImageList = new ArrayList<>();

    public CarImageAdapter(RollPagerView viewPager) {
        super(viewPager);
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_car_details_image, null);
        ImageView imageView = view.findViewById(R.id.img);
        Glide.with(view.getContext())
                .load(ImageList.get(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.nearby_default).centerCrop().into(imageView);
        return view;
    }

    @Override
    protected int getRealCount() {
        return ImageList.size();
    }

    /**
     * Keeps the caller's list object and then refreshes the pages.
     */
    public void notifyData(List<String> ImageList) {
        this.ImageList = ImageList;
        notifyDataSetChanged();
    }
}
