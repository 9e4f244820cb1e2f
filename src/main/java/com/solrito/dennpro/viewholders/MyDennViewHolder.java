/*
 * Row holder for a list with an image, an event name and a promo code. It caches the three views
 * once and forwards taps to the adapter's click listener with the row's adapter position; a tap is
 * ignored while the adapter has no listener.
 */
package com.solrito.dennpro.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.adapters.MyDennAdapter;

public class MyDennViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView myAirImageView;
    public TextView eventNameTextView, promocodeTextView;
    private final MyDennAdapter adapter;

    public MyDennViewHolder(MyDennAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        myAirImageView = itemView.findViewById(R.id.myAirImageView);
        eventNameTextView = itemView.findViewById(R.id.eventNameTextView);
        promocodeTextView = itemView.findViewById(R.id.promocodeTextView);
        // The whole row receives the tap, not just the individual views.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (adapter.mClickListener != null) adapter.mClickListener.onItemClick(view, getAdapterPosition());
    }
}
