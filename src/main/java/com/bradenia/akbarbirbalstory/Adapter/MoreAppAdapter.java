/*
 * Shows promoted apps in a RecyclerView, one row per MoreAppModel with an icon, title, subtitle
 * and price label, each in an Open Sans face from CustomFont. Tapping a row opens that app's Play
 * Store listing, built from the package name held in playStoreUrl. The adapter reads the list the
 * caller passed in, so later changes to that list only appear after a RecyclerView notify call.
 */
package com.bradenia.akbarbirbalstory.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradenia.akbarbirbalstory.Model.MoreAppModel;
import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomFont;

import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {
    CustomFont customFont;
    private List<MoreAppModel> moreAppModelList;
    private Activity mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgIcon;
        public TextView tvAppCost;
        public TextView tvAppTitle;
        public TextView tvSubTitle;

        public MyViewHolder(View view) {
            super(view);
            this.imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
            this.tvAppTitle = (TextView) view.findViewById(R.id.tvAppTitle);
            this.tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
            this.tvAppCost = (TextView) view.findViewById(R.id.tvAppCost);
        }
    }

    public MoreAppAdapter(Activity activity, List<MoreAppModel> list) {
        this.mContext = activity;
        this.moreAppModelList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_more_app, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        final MoreAppModel moreAppModel = this.moreAppModelList.get(position);
        // CustomFont is made again on each bind, before the three setTypeface calls that use it.
        this.customFont = new CustomFont(this.mContext);
        myViewHolder.tvAppTitle.setTypeface(this.customFont.setOpenSansRegular());
        myViewHolder.tvSubTitle.setTypeface(this.customFont.setOpenSansLight());
        myViewHolder.tvAppCost.setTypeface(this.customFont.setOpenSansRegular());
        myViewHolder.tvAppTitle.setText(moreAppModel.gettitle());
        myViewHolder.tvSubTitle.setText(moreAppModel.getsubitle());
        myViewHolder.tvAppCost.setText(moreAppModel.getpriceType());
        // getimage holds a drawable resource id, which is handed straight to setImageResource.
        myViewHolder.imgIcon.setImageResource(moreAppModel.getimage());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Open the Play Store app, falling back to the web page if it is not installed
                try {
                    MoreAppAdapter.this.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + moreAppModel.getplayStoreUrl())));
                } catch (ActivityNotFoundException e) {
                    MoreAppAdapter.this.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + moreAppModel.getplayStoreUrl())));
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.moreAppModelList.size();
    }
}
