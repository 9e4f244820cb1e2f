/*
 * Lists notification option names in a RecyclerView, one row per string in the caller's list, and
 * sets only each row's text during binding.
 */
package com.solrito.dennpro.adapters.airfit.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.interfaces.ItemClickListener;
import com.solrito.dennpro.viewholders.airfit.NotificationsViewHolder;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<String> mData;
    public ItemClickListener mClickListener;
    private Context context;

    public NotificationsAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied, so later edits by the caller change what
        // getItemCount and binding return once the view refreshes.
        this.mData = data;
    }

    @Override
    public NotificationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_notification_view, parent, false);
        // Each holder is built with this adapter, which gives it access to the public
        // mClickListener.
        return new NotificationsViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(NotificationsViewHolder holder, int position) {
        holder.nameTextView.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        // Replaces any earlier listener; since the field is public, it can also be assigned
        // without this method.
        mClickListener = itemClickListener;
    }
}
