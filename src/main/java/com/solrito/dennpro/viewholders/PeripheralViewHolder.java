/*
 * Row holder for a list of peripherals showing a name and a MAC address. It finds both views once
 * per row and passes each tap, with the current adapter position, to the adapter's click listener
 * if one is set.
 */
package com.solrito.dennpro.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.adapters.PeripheralAdapter;

public class PeripheralViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView peripheralNameTextView;
    public final TextView macAddressTextView;
    private final PeripheralAdapter adapter;

    public PeripheralViewHolder(PeripheralAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        peripheralNameTextView = itemView.findViewById(R.id.peripheralNameTextView);
        macAddressTextView = itemView.findViewById(R.id.macAddressTextView);
        // The whole row is clickable, not only the two text views.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (adapter.mClickListener != null) adapter.mClickListener.onItemClick(view, getAdapterPosition());
    }
}
