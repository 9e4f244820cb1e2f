/*
 * Keeps one theme row's name view, found once at creation, and passes each tap on the row to its
 * adapter's click listener.
 */
package com.solrito.dennpro.viewholders.airfit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.adapters.airfit.settings.ThemeChangeAdapter;

/**
 * Row showing one name. Taps go to the adapter's click listener with the row's current position.
 */
public class ThemeChangeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView nameTextView;
    private final ThemeChangeAdapter adapter;

    public ThemeChangeViewHolder(ThemeChangeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameTextView = itemView.findViewById(R.id.nameTextView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter when the tap happens, so a listener set later
        // still applies; a row being removed reports position -1 (NO_POSITION).
        if (adapter.mClickListener != null) adapter.mClickListener.onItemClick(view, getAdapterPosition());
    }
}
