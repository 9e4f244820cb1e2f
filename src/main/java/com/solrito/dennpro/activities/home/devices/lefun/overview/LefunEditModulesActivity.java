/*
 * Lets the user turn seven measurement modules on or off for the connection held by
 * LefunActivity.shared. updateList reads the stored ModuleStatus for that connection's numeric id,
 * moves each card into the enabled or disabled layout and sets its flag. A tap flips one flag, and
 * doUpdate sends all seven flags to Networking with the connection's serial number. While the
 * request runs, the loading view is visible and dispatchTouchEvent swallows every touch, so only
 * one request is in flight at a time.
 */
package com.solrito.dennpro.activities.home.devices.lefun.overview;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.databinding.ActivityLefunModulesEditBinding;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;

public class LefunEditModulesActivity extends Activity {

    public static LefunEditModulesActivity shared;
    private ActivityLefunModulesEditBinding binding;
    /**
     * Mirrors the stored status for each card: updateList sets them, taps flip one, and doUpdate
     * serializes all.
     */
    private boolean stepsEnabled;
    private boolean distanceEnabled;
    private boolean caloriesEnabled;
    private boolean pulseEnabled;
    private boolean bloodPressureEnabled;
    private boolean temperatureEnabled;
    private boolean bloodOxygenEnabled;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so no card click can start a second request until the
        // reply clears the overlay.
        if (binding.nowLoading.getVisibility() == View.VISIBLE) {
            return true; //Отключаем все действия, пока данные не обновлены
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lefun_modules_edit);
        setupControls();
        updateList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shared = null;
    }

    private void doUpdate() {
        // Each flag becomes 1 or 0, e.g. only steps and pulse on gives
        // {"device_module":{"steps":1, "distance":0, "pulse":1, "pressure":0, "calories":0,
        // "temperature":0, "oxygen":0}}.
        String jsonString = "{" +
           "\"device_module\":{" +
               "\"steps\":" + (stepsEnabled ? 1 : 0) + ", " +
               "\"distance\":" + (distanceEnabled ? 1 : 0) + ", " +
               "\"pulse\":" + (pulseEnabled ? 1 : 0) + ", " +
               "\"pressure\":" + (bloodPressureEnabled ? 1 : 0) + ", " +
               "\"calories\":" + (caloriesEnabled ? 1 : 0) + ", " +
               "\"temperature\":" + (temperatureEnabled ? 1 : 0) + ", " +
               "\"oxygen\":" + (bloodOxygenEnabled ? 1 : 0) +
           "}" +
        "}";

        // With no connection, no request is sent and the overlay stays hidden.
        if (LefunActivity.shared == null || LefunActivity.shared.connection == null) return;
        binding.nowLoading.setVisibility(View.VISIBLE);
        // On success, the returned status is stored under the connection id and the cards are
        // rebuilt from storage, not from the local flags. On error the cards and flags are
        // rebuilt from the unchanged storage, which undoes the toggle.
        Networking.moduleStatusFor(LefunActivity.shared.connection.serialNumber, jsonString, this).then(status -> {
            binding.nowLoading.setVisibility(View.GONE);
            ModuleStatus moduleStatus = (ModuleStatus) status;
            // The id string is parsed as a double and truncated, so "42" and "42.0" both give 42;
            // the same conversion is used for the lookup in updateList.
            moduleStatus.id = (int) Double.parseDouble(LefunActivity.shared.connection.id);
            Database.appendModuleStatus(moduleStatus);
            updateList(); //Обновляем список модулей после обновления и сохранения данных
            return true;
        }).error(error -> {
            binding.nowLoading.setVisibility(View.GONE);
            updateList();
        });
    }

    private void setupControls() {
        // Each card flips only its own flag, but every request carries all seven.
        binding.stepsCard.setOnClickListener(v -> {
            stepsEnabled = !stepsEnabled;
            doUpdate();
        });

        binding.distanceCard.setOnClickListener(v -> {
            distanceEnabled = !distanceEnabled;
            doUpdate();
        });

        binding.caloriesCard.setOnClickListener(v -> {
            caloriesEnabled = !caloriesEnabled;
            doUpdate();
        });

        binding.pulseCard.setOnClickListener(v -> {
            pulseEnabled = !pulseEnabled;
            doUpdate();
        });

        binding.bloodPressureCard.setOnClickListener(v -> {
            bloodPressureEnabled = !bloodPressureEnabled;
            doUpdate();
        });

        binding.temperatureCard.setOnClickListener(v -> {
            temperatureEnabled = !temperatureEnabled;
            doUpdate();
        });

        binding.bloodOxygenCard.setOnClickListener(v -> {
            bloodOxygenEnabled = !bloodOxygenEnabled;
            doUpdate();
        });
    }

    private void updateList() {
        // With no connection, the cards stay where the layout first placed them.
        if (LefunActivity.shared == null || LefunActivity.shared.connection == null) return;
        // Each card is detached before being re-added, because addView rejects a view that already
        // has a parent and a card may be in either layout.
        if (binding.stepsCard.getParent() != null) {
            ((ViewGroup) binding.stepsCard.getParent()).removeView(binding.stepsCard);
        }
        if (binding.distanceCard.getParent() != null) {
            ((ViewGroup) binding.distanceCard.getParent()).removeView(binding.distanceCard);
        }
        if (binding.caloriesCard.getParent() != null) {
            ((ViewGroup) binding.caloriesCard.getParent()).removeView(binding.caloriesCard);
        }
        if (binding.pulseCard.getParent() != null) {
            ((ViewGroup) binding.pulseCard.getParent()).removeView(binding.pulseCard);
        }
        if (binding.bloodPressureCard.getParent() != null) {
            ((ViewGroup) binding.bloodPressureCard.getParent()).removeView(binding.bloodPressureCard);
        }
        if (binding.temperatureCard.getParent() != null) {
            ((ViewGroup) binding.temperatureCard.getParent()).removeView(binding.temperatureCard);
        }
        if (binding.bloodOxygenCard.getParent() != null) {
            ((ViewGroup) binding.bloodOxygenCard.getParent()).removeView(binding.bloodOxygenCard);
        }
        // Cards are re-added in this fixed order, so both layouts keep the same relative order on
        // every rebuild.
        ModuleStatus moduleStatus = Database.getModuleStatusFor((int) Double.parseDouble(LefunActivity.shared.connection.id));
        // With no stored status, all cards stay detached and none is shown, and the flags keep
        // their last values.
        if (moduleStatus != null) {
            // Only a value of 1 counts as enabled; any other value puts the card in the disabled
            // layout.
            if (moduleStatus.steps == 1) {
                binding.enabledModulesLayout.addView(binding.stepsCard);
                stepsEnabled = true;
            } else {
                binding.disabledModulesLayout.addView(binding.stepsCard);
                stepsEnabled = false;
            }
            if (moduleStatus.distance == 1) {
                binding.enabledModulesLayout.addView(binding.distanceCard);
                distanceEnabled = true;
            } else {
                binding.disabledModulesLayout.addView(binding.distanceCard);
                distanceEnabled = false;
            }
            if (moduleStatus.calories == 1) {
                binding.enabledModulesLayout.addView(binding.caloriesCard);
                caloriesEnabled = true;
            } else {
                binding.disabledModulesLayout.addView(binding.caloriesCard);
                caloriesEnabled = false;
            }
            if (moduleStatus.pulse == 1) {
                binding.enabledModulesLayout.addView(binding.pulseCard);
                pulseEnabled = true;
            } else {
                binding.disabledModulesLayout.addView(binding.pulseCard);
                pulseEnabled = false;
            }
            if (moduleStatus.pressure == 1) {
                binding.enabledModulesLayout.addView(binding.bloodPressureCard);
                bloodPressureEnabled = true;
            } else {
                binding.disabledModulesLayout.addView(binding.bloodPressureCard);
                bloodPressureEnabled = false;
            }
            if (moduleStatus.temperature == 1) {
                binding.enabledModulesLayout.addView(binding.temperatureCard);
                temperatureEnabled = true;
            } else {
                binding.disabledModulesLayout.addView(binding.temperatureCard);
                temperatureEnabled = false;
            }
            if (moduleStatus.oxygen == 1) {
                binding.enabledModulesLayout.addView(binding.bloodOxygenCard);
                bloodOxygenEnabled = true;
            } else {
                binding.disabledModulesLayout.addView(binding.bloodOxygenCard);
                bloodOxygenEnabled = false;
            }
        }

    }
}
