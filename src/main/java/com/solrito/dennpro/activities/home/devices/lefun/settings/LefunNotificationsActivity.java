/*
 * Shows the notifications settings layout through data binding and keeps the generated binding in
 * a field.
 */
package com.solrito.dennpro.activities.home.devices.lefun.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityLefunNotificationsBinding;

public class LefunNotificationsActivity extends Activity implements View.OnClickListener {

    /**
     * Assigned once in onCreate from the inflated layout.
     */
    private ActivityLefunNotificationsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lefun_notifications);
    }

    @Override
    public void onClick(View view) {

    }
}
