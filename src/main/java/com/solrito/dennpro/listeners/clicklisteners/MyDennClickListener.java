/*
 * Opens MyDennActivity from the home screen when a list item is tapped, passing the tapped
 * position under the selectedListPosition extra. The tapped view itself is not used, and the home
 * screen is the context that launches the new activity.
 */
package com.solrito.dennpro.listeners.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.activities.home.mydenn.MyDennActivity;
import com.solrito.dennpro.interfaces.ItemClickListener;

public class MyDennClickListener implements ItemClickListener {

    private final HomeActivity homeActivity;

    public MyDennClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent myAirIntent = new Intent(homeActivity, MyDennActivity.class);

        myAirIntent.putExtra("selectedListPosition", position);

        homeActivity.startActivity(myAirIntent);
    }
}
