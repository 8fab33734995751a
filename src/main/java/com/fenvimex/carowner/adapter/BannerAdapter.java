/*
 * Supplies ad banners to a looping RollPagerView. Each page shows the banner's ImageUrl through
 * Glide and its Title as text. Tapping a banner with JumpType 1 opens ArticleWebActivity with its
 * Title as "Name" and LinkUrl as "Url". notifyData replaces the whole banner list.
 */
package com.fenvimex.carowner.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.mycar.ArticleWebActivity;
import com.fenvimex.carowner.responbean.GetAdBannerListRsp;

import java.util.ArrayList;
import java.util.List;

//轮播图适配器
public class BannerAdapter extends LoopPagerAdapter {
    /**
     * Backing list; getView reads it with the position it is given, and getRealCount reports its
     * size.
     */
    List<GetAdBannerListRsp.ReturnDataBean> dataBeen = new ArrayList<>();

    public BannerAdapter(RollPagerView viewPager) {
        super(viewPager);
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_banner, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //网页跳转
                if (dataBeen.get(position).JumpType == 1) {
                    Intent intent = new Intent(view.getContext(), ArticleWebActivity.class);
                    intent.putExtra("Name",dataBeen.get(position).Title);
                    intent.putExtra("Url",dataBeen.get(position).LinkUrl);
                    view.getContext().startActivity(intent);
                }
            }
        });
        ImageView imageView = view.findViewById(R.id.img);
        TextView title= view.findViewById(R.id.Title);
        Glide.with(view.getContext())
                .load(getItem(position).ImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.nearby_default).centerCrop().into(imageView);
        title.setText(dataBeen.get(position).Title);
        return view;
    }

    private GetAdBannerListRsp.ReturnDataBean getItem(int position) {
        return this.dataBeen.get(position);
    }

    @Override
    protected int getRealCount() {
        return dataBeen.size();
    }

    /**
     * Swaps the list reference and refreshes, so the next getView calls read the new banners.
     */
    public void notifyData(List<GetAdBannerListRsp.ReturnDataBean> dataBeen) {
        this.dataBeen = dataBeen;
        notifyDataSetChanged();
    }
}
