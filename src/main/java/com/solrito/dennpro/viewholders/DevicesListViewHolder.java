/*
 * RecyclerView row holder for the device list: it looks up the image, model, category and
 * serial-number views once per row and routes touches. A short click goes to the adapter's click
 * listener, when one is set, together with the row's adapter position. A long click asks the home
 * activity to delete the device at that position.
 */
package com.solrito.dennpro.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.adapters.DevicesListAdapter;

public class DevicesListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final ImageView deviceImageView;
    public final TextView deviceModelTextView;
    public final TextView categoryTextView;
    public final TextView serialNumberTextView;
    private final DevicesListAdapter adapter;
    private final HomeActivity homeActivity;

    public DevicesListViewHolder(DevicesListAdapter adapter, View itemView, HomeActivity homeActivity) {
        super(itemView);
        this.adapter = adapter;
        this.homeActivity = homeActivity;
        deviceImageView = itemView.findViewById(R.id.deviceImageView);
        deviceModelTextView = itemView.findViewById(R.id.deviceModelTextView);
        // categoryTextView is bound to the view with id peripheralNameTextView, so the row layout
        // must contain that id.
        categoryTextView = itemView.findViewById(R.id.peripheralNameTextView);
        serialNumberTextView = itemView.findViewById(R.id.serialNumberTextView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (adapter.mClickListener != null)
            adapter.mClickListener.onItemClick(view, getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so no ordinary click follows it.
        homeActivity.deleteDevice(getAdapterPosition());
        return true;
    }
}
