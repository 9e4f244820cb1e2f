/*
 * Lets the user switch each of the five measurement modules of the connected AirFit on or off.
 * Tapping a card flips its flag, and doUpdate sends all five flags as JSON through Networking
 * while a loading overlay blocks touches. On success the returned ModuleStatus is stored and the
 * cards are rebuilt. On error they are rebuilt from what was stored before. updateList moves each
 * card into the enabled or disabled layout and resets the flags from Database. Without a current
 * Bluetooth connection, nothing is sent or rebuilt.
 */
package com.solrito.dennpro.activities.home.devices.airfit.overview;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityModulesEditBinding;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

import java.util.Locale;

public class EditModulesActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static EditModulesActivity shared = null;

    private ActivityModulesEditBinding binding;

    /**
     * These flags mirror the stored ModuleStatus after each updateList. A tap flips one of them
     * before the whole set is sent.
     */
    private boolean stepsEnabled;
    private boolean distanceEnabled;
    private boolean caloriesEnabled;
    private boolean pulseEnabled;
    private boolean bloodPressureEnabled;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //While the NOW LOADING overlay is visible, we want to disable touches
        if (binding.nowLoading.getVisibility() == View.VISIBLE) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditModulesActivity.shared = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_modules_edit);

        setupControls();
        updateList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EditModulesActivity.shared = null;
    }

    private void setupControls() {
        // Each listener flips its flag before calling doUpdate, so the JSON carries the new value
        // for that card and the current values for the other four.
        binding.stepsCard.setOnClickListener((ignore) -> {
            stepsEnabled = !stepsEnabled;
            doUpdate();
        });

        binding.distanceCard.setOnClickListener((ignore) -> {
            distanceEnabled = !distanceEnabled;
            doUpdate();
        });

        binding.caloriesCard.setOnClickListener((ignore) -> {
            caloriesEnabled = !caloriesEnabled;
            doUpdate();
        });

        binding.pulseCard.setOnClickListener((ignore) -> {
            pulseEnabled = !pulseEnabled;
            doUpdate();
        });

        binding.bloodPressureCard.setOnClickListener((ignore) -> {
            bloodPressureEnabled = !bloodPressureEnabled;
            doUpdate();
        });
    }

    private void doUpdate() {
        String jsonString = "{\"device_module\":{\"steps\":%d, \"distance\":%d, \"pulse\":%d, \"pressure\":%d, \"calories\":%d}}";
        // The fields are filled in the order steps, distance, pulse, pressure, calories. With
        // steps and pulse on, this gives {"device_module":{"steps":1, "distance":0, "pulse":1,
        // "pressure":0, "calories":0}}. Locale.US keeps the digits ASCII.
        jsonString = String.format(Locale.US, jsonString, stepsEnabled ? 1 : 0, distanceEnabled ? 1 : 0, pulseEnabled ? 1 : 0, bloodPressureEnabled ? 1 : 0, caloriesEnabled ? 1 : 0);

        // Without a connection, the flipped flag stays changed in memory and no card moves.
        if (AirFitBluetoothConnection.currentConnection != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            Networking.moduleStatusFor(AirFitBluetoothConnection.currentConnection.serialNumber, jsonString, this).then(object -> {
                binding.nowLoading.setVisibility(View.GONE);

                ModuleStatus moduleStatus = (ModuleStatus) object;
                // The connection id is a string parsed as a double and truncated, for example
                // "12.0" becomes 12. updateList looks up the status with the same key.
                moduleStatus.id = (int)Double.parseDouble(AirFitBluetoothConnection.currentConnection.id);
                Database.appendModuleStatus(moduleStatus);

                updateList();
                return true;
            }).error(ignore -> {
                binding.nowLoading.setVisibility(View.GONE);
                // The cards and flags go back to the stored status the request did not change.
                updateList();
            });
        }
    }

    /**
     * Each card is detached from its current parent first, because addView throws if a view
     * already has a parent. If no status is stored, the cards stay detached and the flags keep
     * their old values.
     */
    private void updateList() {
        if (AirFitBluetoothConnection.currentConnection != null) {
            ViewParent parent;

            parent = binding.stepsCard.getParent();
            if (parent != null) ((ViewGroup)parent).removeView(binding.stepsCard);

            parent = binding.distanceCard.getParent();
            if (parent != null) ((ViewGroup)parent).removeView(binding.distanceCard);

            parent = binding.caloriesCard.getParent();
            if (parent != null) ((ViewGroup)parent).removeView(binding.caloriesCard);

            parent = binding.pulseCard.getParent();
            if (parent != null) ((ViewGroup)parent).removeView(binding.pulseCard);

            parent = binding.bloodPressureCard.getParent();
            if (parent != null) ((ViewGroup)parent).removeView(binding.bloodPressureCard);

            ModuleStatus moduleStatus = Database.getModuleStatusFor((int)Double.parseDouble(AirFitBluetoothConnection.currentConnection.id));
            if (moduleStatus != null) {
                // Only the value 1 counts as enabled, and any other value puts the card in the
                // disabled layout. Cards are appended in the order steps, distance, calories,
                // pulse, pressure within each layout.
                if (moduleStatus.steps == 1) {
                    binding.enabledModulesLayout.addView(binding.stepsCard); stepsEnabled = true;
                } else {
                    binding.disabledModulesLayout.addView(binding.stepsCard); stepsEnabled = false;
                }

                if (moduleStatus.distance == 1) {
                    binding.enabledModulesLayout.addView(binding.distanceCard); distanceEnabled = true;
                } else {
                    binding.disabledModulesLayout.addView(binding.distanceCard); distanceEnabled = false;
                }

                if (moduleStatus.calories == 1) {
                    binding.enabledModulesLayout.addView(binding.caloriesCard); caloriesEnabled = true;
                } else {
                    binding.disabledModulesLayout.addView(binding.caloriesCard); caloriesEnabled = false;
                }

                if (moduleStatus.pulse == 1) {
                    binding.enabledModulesLayout.addView(binding.pulseCard); pulseEnabled = true;
                } else {
                    binding.disabledModulesLayout.addView(binding.pulseCard); pulseEnabled = false;
                }

                if (moduleStatus.pressure== 1) {
                    binding.enabledModulesLayout.addView(binding.bloodPressureCard); bloodPressureEnabled = true;
                } else {
                    binding.disabledModulesLayout.addView(binding.bloodPressureCard); bloodPressureEnabled = false;
                }
            }
        }
    }
}
