/*
 * Callback for a tapped list item, given its view and adapter position.
 */
package com.solrito.dennpro.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
