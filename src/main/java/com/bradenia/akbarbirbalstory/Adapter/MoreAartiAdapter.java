/*
 * Shows a list of MoreAartiModel items in a RecyclerView, each as a numbered title whose size,
 * style and alignment come from saved reader settings. Each bind reads the three settings from
 * MyPreference and applies them through the three helper methods. It then sets the text and a
 * click listener that puts a StoryFragment, given the item's ID and TITLE, into the host's
 * R.id.frame container and adds that change to the back stack. The host Activity must be a
 * FragmentActivity, because the click handler casts it to one. Nothing is cached, so changed
 * settings show on the next bind.
 */
package com.bradenia.akbarbirbalstory.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradenia.akbarbirbalstory.Database.MyPreference;
import com.bradenia.akbarbirbalstory.Fragment.StoryFragment;
import com.bradenia.akbarbirbalstory.Model.MoreAartiModel;
import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomFont;

import java.util.List;

public class MoreAartiAdapter extends RecyclerView.Adapter<MoreAartiAdapter.MyViewHolder> {
    CustomFont customFont;
    private int lastPosition = -1;
    private List<MoreAartiModel> moreAartiModelList;
    private Activity mContext;
    MyPreference myPreference;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAartiTitle;

        public MyViewHolder(View view) {
            super(view);
            this.tvAartiTitle = (TextView) view.findViewById(R.id.tvAartiTitle);
        }
    }

    public MoreAartiAdapter(Activity activity, List<MoreAartiModel> list) {
        this.mContext = activity;
        this.moreAartiModelList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_more_aarti, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        final MoreAartiModel moreAartiModel = this.moreAartiModelList.get(position);
        // customFont and myPreference are rebuilt on every bind, and setTextStyle reads
        // customFont, so this line must run before setTextStyle is called.
        this.customFont = new CustomFont(this.mContext);
        this.myPreference = new MyPreference(this.mContext);
        // A missing key reads as 0, which the helpers turn into 16sp, a normal typeface and left
        // alignment.
        int textSizeValue = this.myPreference.getIntFromPreference(MyPreference.SETTING_TEXT_SIZE, 0);
        int textStyleValue = this.myPreference.getIntFromPreference(MyPreference.SETTING_TEXT_STYLE_VALUE, 0);
        int textAlignmentValue = this.myPreference.getIntFromPreference(MyPreference.SETTING_TEXT_ALIGNMENT_VALUE, 0);
        setTextSize(textSizeValue, myViewHolder);
        setTextStyle(textStyleValue, myViewHolder);
        setTextAlignment(textAlignmentValue, myViewHolder);
        // Rows are numbered from 1: position 0 with title "X" shows "1 X".
        myViewHolder.tvAartiTitle.setText((position + 1) + " " + moreAartiModel.gettitle());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new fragment is made on each tap, and replace with addToBackStack(null) lets
                // Back bring this list back.
                Fragment storyFragment = new StoryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ID", moreAartiModel.getid());
                bundle.putString("TITLE", moreAartiModel.gettitle());
                storyFragment.setArguments(bundle);
                FragmentTransaction beginTransaction = ((FragmentActivity) MoreAartiAdapter.this.mContext).getSupportFragmentManager().beginTransaction();
                beginTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                beginTransaction.replace(R.id.frame, storyFragment);
                beginTransaction.addToBackStack(null);
                beginTransaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.moreAartiModelList.size();
    }

    /**
     * 0 means no size was saved and gives 16; any other value is passed to setTextSize as is,
     * which TextView treats as sp.
     */
    private void setTextSize(int size, MyViewHolder myViewHolder) {
        if (size == 0) {
            myViewHolder.tvAartiTitle.setTextSize(16.0f);
        } else {
            myViewHolder.tvAartiTitle.setTextSize(size);
        }
    }

    /**
     * Codes 1 and 2 only change the style of the default typeface, codes 3 to 6 pick an Open Sans
     * face from CustomFont, and any other code, including 0, sets a normal face.
     */
    private void setTextStyle(int style, MyViewHolder myViewHolder) {
        if (style == 1) {
            myViewHolder.tvAartiTitle.setTypeface(null, Typeface.BOLD);
        } else if (style == 2) {
            myViewHolder.tvAartiTitle.setTypeface(null, Typeface.ITALIC);
        } else if (style == 3) {
            myViewHolder.tvAartiTitle.setTypeface(this.customFont.setOpenSansLight());
        } else if (style == 4) {
            myViewHolder.tvAartiTitle.setTypeface(this.customFont.setOpenSansRegular());
        } else if (style == 5) {
            myViewHolder.tvAartiTitle.setTypeface(this.customFont.setOpenSansBold());
        } else if (style == 6) {
            myViewHolder.tvAartiTitle.setTypeface(this.customFont.setOpenSansSemiBold());
        } else {
            myViewHolder.tvAartiTitle.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * 1 centers the text horizontally, 2 aligns it right, and every other value, including 0,
     * aligns it left.
     */
    private void setTextAlignment(int alignment, MyViewHolder myViewHolder) {
        if (alignment == 1) {
            myViewHolder.tvAartiTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (alignment == 2) {
            myViewHolder.tvAartiTitle.setGravity(Gravity.RIGHT);
        } else {
            myViewHolder.tvAartiTitle.setGravity(Gravity.LEFT);
        }
    }
}
