/*
 * Lists brightness option names in a RecyclerView, one row per string in the caller's list. The
 * list is held by reference, so the count and labels follow its current contents.
 */
package com.solrito.dennpro.adapters.airfit.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.interfaces.ItemClickListener;
import com.solrito.dennpro.viewholders.airfit.BrightnessViewHolder;

import java.util.ArrayList;

public class BrightnessAdapter extends RecyclerView.Adapter<BrightnessViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<String> mData;
    public ItemClickListener mClickListener;
    private Context context;

    public BrightnessAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public BrightnessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the brightness row layout and a holder that is handed this adapter along
        // with the row view.
        View view = mInflater.inflate(R.layout.layout_brightness_view, parent, false);
        return new BrightnessViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(BrightnessViewHolder holder, int position) {
        // Only the text is set, so a recycled row simply takes the new position's string.
        holder.nameTextView.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        // Replaces any earlier listener; the field is public, so it can also be read or set
        // directly.
        mClickListener = itemClickListener;
    }
}
