/*
 * Lists theme choice names in a RecyclerView, one row per string in the caller's list, and sets
 * only each row's text during binding.
 */
package com.solrito.dennpro.adapters.airfit.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.interfaces.ItemClickListener;
import com.solrito.dennpro.viewholders.airfit.ThemeChangeViewHolder;

import java.util.ArrayList;

public class ThemeChangeAdapter extends RecyclerView.Adapter<ThemeChangeViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<String> mData;
    public ItemClickListener mClickListener;
    private Context context;

    public ThemeChangeAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, so the caller's later changes show up in the count and
        // labels once the view refreshes.
        this.mData = data;
    }

    @Override
    public ThemeChangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the generic setting layout rather than a theme-specific one, and each holder is
        // handed this adapter.
        View view = mInflater.inflate(R.layout.layout_setting_view, parent, false);
        return new ThemeChangeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ThemeChangeViewHolder holder, int position) {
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
