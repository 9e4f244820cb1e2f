/*
 * Shows string pairs in a RecyclerView, one row per pair, with the first value as the peripheral
 * name and the second as the MAC address. The list is held by reference, so the row count and
 * texts follow whatever the caller's list holds when the view asks for them.
 */
package com.solrito.dennpro.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.interfaces.ItemClickListener;
import com.solrito.dennpro.viewholders.PeripheralViewHolder;

import java.util.ArrayList;

public class PeripheralAdapter extends RecyclerView.Adapter<PeripheralViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<Pair<String,String>> mData;
    public ItemClickListener mClickListener;

    public PeripheralAdapter(Context context, ArrayList<Pair<String,String>> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public PeripheralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_peripheral_view, parent, false);
        // The holder receives this adapter, so it can reach the public mClickListener set through
        // setClickListener.
        return new PeripheralViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(PeripheralViewHolder holder, int position) {
        holder.peripheralNameTextView.setText(mData.get(position).first);
        holder.macAddressTextView.setText(mData.get(position).second);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces any earlier listener; the field is public, so it can also be read or assigned
     * directly.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }
}
