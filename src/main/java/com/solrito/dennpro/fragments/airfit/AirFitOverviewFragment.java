/*
 * Shows the last known steps, distance, calories, pulse and blood pressure of the connected AirFit
 * device and lets the user start a pulse or pressure measurement or open its history. On view
 * creation it loads saved readings from Database, hides cards according to the stored module
 * status and reads the battery. That battery reply is what starts a one-second
 * AirFitStepsTimerTask and, in auto mode, the debug fetch. The public static flags
 * isAirFitFetchStarted and isMeasurementInProgress are checked together so that a new fetch starts
 * only when neither is set. The set methods write a new value to its text view and to Database,
 * and onDestroyView cancels the timer and clears the shared references.
 */
package com.solrito.dennpro.fragments.airfit;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.overview.EditModulesActivity;
import com.solrito.dennpro.activities.home.devices.airfit.overview.HistoryActivity;
import com.solrito.dennpro.models.database.LastMeasurements;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.solrito.dennpro.utils.timers.airfit.AirFitStepsTimerTask;
import com.veepoo.protocol.model.datas.BatteryData;

import java.util.Timer;

public class AirFitOverviewFragment extends Fragment {

    /**
     * Host activity cast from getActivity(); the listeners and set methods read the device ID,
     * binding and auto-measurement setting through it.
     */
    private AirFitActivity airFitActivity;

    /**
     * Stops a repeated battery reply from starting a second steps timer; it is reset in
     * onDestroyView so the next view can start one again.
     */
    private boolean isStepTimerStarted = false;
    private Timer stepsTimer;
    private AirFitStepsTimerTask stepsTimerTask;

    /**
     * Inflated root of the fragment; every findViewById here goes through it, so the set methods
     * need onCreateView to have run.
     */
    public View mainView;

    /**
     * Static, so the value outlives this fragment instance and is visible to other classes; this
     * file only ever sets it to true, just before calling startDebugFetch.
     */
    public static boolean isAirFitFetchStarted = false;
    public static boolean isMeasurementInProgress = false;

    /**
     * Set in onViewCreated and set back to null in onDestroyView, so it refers to this fragment
     * only while its view exists.
     */
    public static AirFitOverviewFragment shared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(R.layout.fragment_air_fit_overview, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before the activity null check, so shared is set even when the setup below
        // fails.
        shared = this;

        airFitActivity = (AirFitActivity) getActivity();

        if (airFitActivity != null) {
            // Registers this fragment with the activity, which onDestroyView later clears.
            airFitActivity.overviewFragment = this;
            airFitActivity.binding.currentTabTitle.setText(R.string.overview);

            // Инициализация переключателя для автоматического измерения
            Switch autoMeasurementSwitch = mainView.findViewById(R.id.airfit_auto_switch);
            // A click listener is used, so the setChecked call below does not trigger a fetch.
            // Only a user tap does.
            autoMeasurementSwitch.setChecked(airFitActivity.isAutoMeasurementEnabled());
            autoMeasurementSwitch.setOnClickListener(v -> {
                // The new switch state is saved first and then read back through
                // isAutoMeasurementEnabled, so the fetch decision uses the stored value; turning
                // the switch off only saves the value.
                airFitActivity.setAutomeasurementEnabled(autoMeasurementSwitch.isChecked());
                if (airFitActivity.isAutoMeasurementEnabled()) {
                    // A fetch starts only when neither flag is set; otherwise the user is told the
                    // watch is busy and nothing is started.
                    if (!isAirFitFetchStarted && !isMeasurementInProgress) {
                        isAirFitFetchStarted = true;
                        AirFitBluetoothConnection.currentConnection.startDebugFetch();
                    } else {
                        InfoSnackbar.showSnackBar(airFitActivity, "Пожалуйста, подождите, часы заняты другой задачей");
                    }
                }
            });

            // Инициализация дополнительных элементов
            initCards();
            // Card dialogs and the edit button are wired even without a connection; only the
            // readings, module visibility and battery need one.
            initEditModules();

            if (AirFitBluetoothConnection.currentConnection != null) {
                TextView pulseTextView = mainView.findViewById(R.id.pulseTextView);
                TextView stepsTextView = mainView.findViewById(R.id.stepsTextView);
                TextView distanceTextView = mainView.findViewById(R.id.distanceTextView);
                TextView bloodPressureTextView = mainView.findViewById(R.id.bloodPressureTextView);
                TextView caloriesTextView = mainView.findViewById(R.id.caloriesTextView);

                if (airFitActivity.deviceID != null) {
                    // Saved readings are keyed by the activity's device ID; a null row leaves the
                    // layout's own text in place.
                    @Nullable LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(airFitActivity.deviceID);

                    if (lastMeasurements != null) {
                        // A missing field gets a placeholder: "0" for steps and "0.000" for
                        // distance and calories.
                        stepsTextView.setText(lastMeasurements.lastSteps != null ? lastMeasurements.lastSteps : "0");
                        distanceTextView.setText(lastMeasurements.lastDistance != null ? lastMeasurements.lastDistance : "0.000");
                        caloriesTextView.setText(lastMeasurements.lastCalories != null ? lastMeasurements.lastCalories : "0.000");

                        // The placeholder for a missing pulse or pressure reading depends on the
                        // mode: a waiting text in auto mode, otherwise a prompt to tap and
                        // measure.
                        if (airFitActivity.isAutoMeasurementEnabled()) {
                            pulseTextView.setText(lastMeasurements.lastPulse != null ? lastMeasurements.lastPulse : "Ожидание");
                            bloodPressureTextView.setText(lastMeasurements.lastBloodPressure != null ? lastMeasurements.lastBloodPressure : "Ожидание");
                        } else {
                            pulseTextView.setText(lastMeasurements.lastPulse != null ? lastMeasurements.lastPulse : "Нажмите для измерения");
                            bloodPressureTextView.setText(lastMeasurements.lastBloodPressure != null ? lastMeasurements.lastBloodPressure : "Нажмите для измерения");
                        }
                    }
                }

                // The connection id is a string parsed as a double and cut to an int, so "12.0"
                // becomes 12; a non-numeric id throws NumberFormatException.
                @Nullable ModuleStatus moduleStatus = Database.getModuleStatusFor((int) Double.parseDouble(AirFitBluetoothConnection.currentConnection.id));
                if (moduleStatus != null) {
                    CardView stepsCard = mainView.findViewById(R.id.stepsCard);
                    CardView distanceCard = mainView.findViewById(R.id.distanceCard);
                    CardView caloriesCard = mainView.findViewById(R.id.caloriesCard);
                    CardView pulseCard = mainView.findViewById(R.id.pulseCard);
                    CardView bloodPressureCard = mainView.findViewById(R.id.bloodPressureCard);

                    // A module field equal to 1 shows its card; any other value hides it with
                    // GONE, so it takes no layout space.
                    stepsCard.setVisibility(moduleStatus.steps == 1 ? View.VISIBLE : View.GONE);
                    distanceCard.setVisibility(moduleStatus.distance == 1 ? View.VISIBLE : View.GONE);
                    caloriesCard.setVisibility(moduleStatus.calories == 1 ? View.VISIBLE : View.GONE);
                    pulseCard.setVisibility(moduleStatus.pulse == 1 ? View.VISIBLE : View.GONE);
                    bloodPressureCard.setVisibility(moduleStatus.pressure == 1 ? View.VISIBLE : View.GONE);
                }

                // Чтение уровня заряда батареи
                AirFitBluetoothConnection.currentConnection.manager.readBattery(i -> {}, (BatteryData batteryData) -> {
                    airFitActivity.binding.batteryLevelView.setVisibility(View.VISIBLE);
                    // The reported level is multiplied by 25, so a level of 3 is shown as "Заряд:
                    // 75%".
                    airFitActivity.binding.batteryLevelView.setText("Заряд: " + batteryData.getBatteryLevel() * 25 + "%");

                    // The reply can arrive after the view is gone, so getView() is checked to
                    // avoid starting a timer for a destroyed view.
                    if (!isStepTimerStarted && getView() != null) {
                        isStepTimerStarted = true;
                        // Any earlier timer is cancelled before the field is replaced, so the old
                        // one stops running.
                        if (stepsTimer != null) {
                            stepsTimer.cancel();
                        }
                        stepsTimer = new Timer();
                        stepsTimerTask = new AirFitStepsTimerTask(airFitActivity);
                        // Runs at once and then every 1000 ms on the Timer's background thread.
                        stepsTimer.schedule(stepsTimerTask, 0, 1000);

                        // In auto mode the fetch is started here, after the battery reply, under
                        // the same two-flag guard as the switch.
                        if (airFitActivity.isAutoMeasurementEnabled()) {
                            if (!isAirFitFetchStarted && !isMeasurementInProgress) {
                                isAirFitFetchStarted = true;
                                AirFitBluetoothConnection.currentConnection.startDebugFetch();
                            }
                        }
                    }
                });
            }

        } else {
            // Reached when the fragment has no AirFitActivity host, so no views are wired.
            InfoSnackbar.showSnackBar(requireActivity(), "Ошибка настройки элементов экрана");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so other code using shared or overviewFragment sees null instead of a
        // fragment whose view is gone.
        shared = null;
        airFitActivity.overviewFragment = null;
        // Stops the steps task together with the view; a new view starts it again.
        if (stepsTimer != null) {
            stepsTimer.cancel();
        }
        // Cleared so the next battery reply in a new view can start a fresh timer.
        isStepTimerStarted = false;
    }

    // Инициализация карточек
    private void initCards() {
        // Each card opens a list dialog. Its history item passes a moduleType to HistoryActivity:
        // 0 steps, 1 distance, 2 calories, 3 pulse, 4 pressure.
        CardView stepsCard = mainView.findViewById(R.id.stepsCard);
        CardView distanceCard = mainView.findViewById(R.id.distanceCard);
        CardView caloriesCard = mainView.findViewById(R.id.caloriesCard);
        CardView pulseCard = mainView.findViewById(R.id.pulseCard);
        CardView bloodPressureCard = mainView.findViewById(R.id.bloodPressureCard);

        stepsCard.setOnClickListener(view -> {
            String[] items = {"История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(airFitActivity);
            builder.setTitle("Шаги")
                    .setItems(items, (dialog, which) -> {
                        Intent historyIntent = new Intent(airFitActivity, HistoryActivity.class);
                        historyIntent.putExtra("moduleType", 0);
                        startActivity(historyIntent);
                    });
            builder.create();
            builder.show();
        });

        distanceCard.setOnClickListener(view -> {
            String[] items = {"История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(airFitActivity);
            builder.setTitle("Дистанция")
                    .setItems(items, (dialog, which) -> {
                        Intent historyIntent = new Intent(airFitActivity, HistoryActivity.class);
                        historyIntent.putExtra("moduleType", 1);
                        startActivity(historyIntent);
                    });
            builder.create();
            builder.show();
        });

        caloriesCard.setOnClickListener(view -> {
            String[] items = {"История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(airFitActivity);
            builder.setTitle("Калории")
                    .setItems(items, (dialog, which) -> {
                        Intent historyIntent = new Intent(airFitActivity, HistoryActivity.class);
                        historyIntent.putExtra("moduleType", 2);
                        startActivity(historyIntent);
                    });
            builder.create();
            builder.show();
        });

        pulseCard.setOnClickListener(view -> {
            String[] items = {"Начать измерение", "История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(airFitActivity);
            builder.setTitle("Пульс")
                    .setItems(items, (dialog, which) -> {
                        // Index 0 is "start measurement" and index 1 is history, matching the
                        // order of items.
                        if (which == 0) {
                            if (AirFitBluetoothConnection.currentConnection != null) {
                                // When a measurement is running and the watch is measuring
                                // pressure, it is switched over to pulse; in every other case a
                                // plain pulse fetch is started.
                                if (isMeasurementInProgress) {
                                    if (AirFitBluetoothConnection.currentConnection.isMeasuringBP) {
                                        AirFitBluetoothConnection.currentConnection.stopBPAndStartPulse();
                                    } else {
                                        AirFitBluetoothConnection.currentConnection.debugSimplePulseFetch();
                                    }
                                } else {
                                    AirFitBluetoothConnection.currentConnection.debugSimplePulseFetch();
                                }
                            }
                        } else {
                            Intent historyIntent = new Intent(airFitActivity, HistoryActivity.class);
                            historyIntent.putExtra("moduleType", 3);
                            startActivity(historyIntent);
                        }
                    });
            builder.create();
            builder.show();
        });

        bloodPressureCard.setOnClickListener(view -> {
            String[] items = {"Начать измерение", "История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(airFitActivity);
            builder.setTitle("Давление")
                    .setItems(items, (dialog, which) -> {
                        if (which == 0) {
                            if (AirFitBluetoothConnection.currentConnection != null) {
                                // Mirror of the pulse card: a running pulse measurement is
                                // switched over to pressure; otherwise a plain pressure fetch is
                                // started.
                                if (isMeasurementInProgress) {
                                    if (AirFitBluetoothConnection.currentConnection.isMeasuringPulse) {
                                        AirFitBluetoothConnection.currentConnection.stopPulseAndStartBP();
                                    } else {
                                        AirFitBluetoothConnection.currentConnection.debugSimpleBloodPressureFetch();
                                    }
                                } else {
                                    AirFitBluetoothConnection.currentConnection.debugSimpleBloodPressureFetch();
                                }
                            }
                        } else {
                            Intent historyIntent = new Intent(airFitActivity, HistoryActivity.class);
                            historyIntent.putExtra("moduleType", 4);
                            startActivity(historyIntent);
                        }
                    });
            builder.create();
            builder.show();
        });
    }

    private void initEditModules() {
        Button editModulesButton = mainView.findViewById(R.id.editModulesButton);
        editModulesButton.setOnClickListener(view -> {
            Intent editModulesIntent = new Intent(airFitActivity, EditModulesActivity.class);
            startActivity(editModulesIntent);
        });
    }

    /**
     * Each set method shows the value and also persists it as the last reading. The save is
     * skipped when the activity or device ID is null. Android views must be touched on the UI
     * thread, so callers on other threads have to post to it.
     */
    public void setPulse(String pulse) {
        TextView pulseTextView = mainView.findViewById(R.id.pulseTextView);
        pulseTextView.setText(pulse);

        if (airFitActivity != null && airFitActivity.deviceID != null) {
            Database.updateLastPulse(airFitActivity.deviceID, pulse);
        }
    }

    public void setBloodPressure(String bloodPressure) {
        TextView bloodPressureTextView = mainView.findViewById(R.id.bloodPressureTextView);
        bloodPressureTextView.setText(bloodPressure);

        if (airFitActivity != null && airFitActivity.deviceID != null) {
            Database.updateLastBloodPressure(airFitActivity.deviceID, bloodPressure);
        }
    }

    public void setSteps(String steps) {
        TextView stepsTextView = mainView.findViewById(R.id.stepsTextView);
        stepsTextView.setText(steps);

        if (airFitActivity != null && airFitActivity.deviceID != null) {
            Database.updateLastSteps(airFitActivity.deviceID, steps);
        }
    }

    public void setDistance(String distance) {
        TextView distanceTextView = mainView.findViewById(R.id.distanceTextView);
        distanceTextView.setText(distance);

        if (airFitActivity != null && airFitActivity.deviceID != null) {
            Database.updateLastDistance(airFitActivity.deviceID, distance);
        }
    }

    public void setCalories(String calories) {
        TextView caloriesTextView = mainView.findViewById(R.id.caloriesTextView);
        caloriesTextView.setText(calories);

        if (airFitActivity != null && airFitActivity.deviceID != null) {
            Database.updateLastCalories(airFitActivity.deviceID, calories);
        }
    }
}
