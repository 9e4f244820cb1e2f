/*
 * Forwards taps on the home screen's device list to HomeActivity.didClickOnDeviceWith with only
 * the tapped position. The tapped view is ignored, so all selection logic lives in the home
 * screen.
 */
package com.solrito.dennpro.listeners.clicklisteners;

import android.view.View;

import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.interfaces.ItemClickListener;

public class DevicesListClickListener implements ItemClickListener {

    private final HomeActivity homeActivity;

    public DevicesListClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        homeActivity.didClickOnDeviceWith(position);
    }
}
