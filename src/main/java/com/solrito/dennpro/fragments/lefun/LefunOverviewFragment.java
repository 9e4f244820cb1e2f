/*
 * Shows a connected watch's latest steps, distance, calories, pulse, blood pressure, temperature
 * and blood-oxygen readings as cards, and keeps them up to date. onViewCreated registers the
 * fragment with its LefunActivity host and in the static shared field, fills the text fields from
 * stored last measurements, and wires up the auto-measurement switch and the card menus. It then
 * calls doHandleStepsTimerAndSync, which starts three java.util.Timer jobs either at once or after
 * a 30 s sync. The public set* methods normalise a raw reading, show it and write it back to the
 * database. Two static flags, isLefunFetchStarted and isMeasurementInProgress, are shared with the
 * rest of the app and decide whether a new measurement may start.
 */
package com.solrito.dennpro.fragments.lefun;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.overview.HistoryActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.activities.home.devices.lefun.overview.LefunEditModulesActivity;
import com.solrito.dennpro.models.database.LastMeasurements;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.timers.lefun.LefunBatteryLevelTimerTask;
import com.solrito.dennpro.utils.timers.lefun.LefunStepsTimerTask;
import com.solrito.dennpro.utils.timers.lefun.LefunTemperatureTimerTask;
import com.tjdL4.tjdmain.Dev;
import com.tjdL4.tjdmain.L4M;

import java.util.Timer;

public class LefunOverviewFragment extends Fragment {
    /**
     * Static flag that is shared process-wide and only read in this class. While it is true, the
     * switch, the timer and sync paths and every card's "Начать измерение" item refuse to start a
     * new measurement, and the card menus show the "watch busy" snackbar.
     */
    public static boolean isMeasurementInProgress = false;
    /**
     * This class only ever sets the flag to true, right before each connection.startDebugFetch()
     * call, and never clears it. While it stays true, the switch and the auto-measure paths skip
     * starting another full fetch.
     */
    public static boolean isLefunFetchStarted = false;

    /**
     * Static handle to the live fragment. It is assigned in onViewCreated only when the host is a
     * LefunActivity and set back to null in onDestroyView, so anyone using it must check for null.
     */
    public static LefunOverviewFragment shared = null;

    private LefunActivity lefunActivity;

    /**
     * The root that onCreateView inflated. Every findViewById in this class goes through this
     * field, so the setters only work between onCreateView and the destruction of the view.
     */
    public View mainView;

    // регулярная обработка таймер
    private Timer stepsTimer;
    /**
     * Each Timer is paired with its task, and doHandleStepsTimerAndSync builds both anew every
     * time. A cancelled java.util.Timer cannot schedule again, and a TimerTask cannot be scheduled
     * twice.
     */
    private LefunStepsTimerTask stepsTimerTask;

    private Timer temperatureTimer;
    private LefunTemperatureTimerTask temperatureTimerTask;

    private Timer batteryTimer;
    /**
     * The battery task is always scheduled with a delay and no period, so it runs once per setup.
     */
    private LefunBatteryLevelTimerTask batteryLevelTimerTask;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stores the inflated root in mainView before returning it, because onViewCreated and
        // every setter look views up through that field rather than through the view argument.
        return mainView = inflater.inflate(R.layout.fragment_lefun_overview, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null host skips all setup and only shows the error snackbar; a host of any other type
        // fails on this cast.
        lefunActivity = (LefunActivity) getActivity();
        if (lefunActivity != null) {
            // Registers the fragment both in the host's field and in the static field, so code
            // holding either one can reach the setters below.
            lefunActivity.overviewFragment = this;
            shared = this;
            lefunActivity.binding.currentTabTitle.setText(R.string.overview);

            // устанавливаем авто измерение
            Switch autoMeasurementSwitch = mainView.findViewById(R.id.lefun_auto_switch);
            autoMeasurementSwitch.setChecked(lefunActivity.isAutoMeasurementEnabled());

            // A click listener rather than a checked-change listener, so only user taps run this
            // and the setChecked call above does not.
            autoMeasurementSwitch.setOnClickListener(v -> {
                // Stores the new state. Switching off only saves the setting here and does not
                // stop a fetch that is already running.
                lefunActivity.setAutomeasurementEnabled(autoMeasurementSwitch.isChecked());

                if (lefunActivity.isAutoMeasurementEnabled()) {
                    // A full fetch starts only when neither flag is set. Otherwise the new setting
                    // is kept but nothing starts, and the user sees the busy message.
                    if (!LefunOverviewFragment.isLefunFetchStarted && !LefunOverviewFragment.isMeasurementInProgress) {
                        // запускаем измерения
                        LefunOverviewFragment.isLefunFetchStarted = true;
                        lefunActivity.connection.startDebugFetch();
                    } else {
                        InfoSnackbar.showSnackBar(lefunActivity,
                                "Пожалуйста, подождите, часы заняты другой задачей");
                    }
                }
            });

            // настраиваем выдвижные карточки
            initCards();

            // устанавливаем обработчики по изменению модулей
            initEditModules();

            // Without a connection the fields keep their layout text here, though
            // doHandleStepsTimerAndSync below may still fill them through the setters.
            if (lefunActivity.connection != null) {
                // устанавливаем начальные значения для обновляемых текствьюх
                TextView pulseTextView = mainView.findViewById(R.id.pulseTextView);
                TextView stepsTextView = mainView.findViewById(R.id.stepsTextView);
                TextView distanceTextView = mainView.findViewById(R.id.distanceTextView);
                TextView bloodPressureTextView = mainView.findViewById(R.id.bloodPressureTextView);
                TextView caloriesTextView = mainView.findViewById(R.id.caloriesTextView);
                TextView oximeterTextView = mainView.findViewById(R.id.oximeterTextView);
                TextView thermometerTextView = mainView.findViewById(R.id.thermometerTextView);

                // проверяем id устройства
                if (lefunActivity.deviceID != null) {
                    // получаем данные для последних измерений
                    LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(lefunActivity.deviceID);

                    // Steps, distance and calories are always filled. Pulse, pressure, oxygen and
                    // temperature are filled here only in auto mode; in manual mode
                    // doHandleStepsTimerAndSync sets the "Нажмите для измерения" prompts. A null
                    // field falls back per field, for example lastSteps null gives "0" and
                    // lastDistance null gives "0.000".
                    if (lastMeasurements != null) {
                        stepsTextView.setText(lastMeasurements.lastSteps != null ? lastMeasurements.lastSteps : "0");
                        distanceTextView.setText(lastMeasurements.lastDistance != null ? lastMeasurements.lastDistance : "0.000");
                        caloriesTextView.setText(lastMeasurements.lastCalories != null ? lastMeasurements.lastCalories : "0.000");

                        // устанавливаем автоматические данные
                        if (lefunActivity.isAutoMeasurementEnabled()) {
                            pulseTextView.setText(lastMeasurements.lastPulse != null ? lastMeasurements.lastPulse : "Ожидание");
                            bloodPressureTextView.setText(lastMeasurements.lastBloodPressure != null ? lastMeasurements.lastBloodPressure : "Ожидание");
                            oximeterTextView.setText(lastMeasurements.lastBloodOxygen != null ? lastMeasurements.lastBloodOxygen : "Ожидание");
                            thermometerTextView.setText(lastMeasurements.lastTemperature != null ? lastMeasurements.lastTemperature : "Нет данных");
                        }
                    } else {
                        // инициализируем поля
                        stepsTextView.setText("0");
                        distanceTextView.setText("0.000");
                        caloriesTextView.setText("0.000");

                        // устанавливаем автоматические данные
                        if (lefunActivity.isAutoMeasurementEnabled()) {
                            thermometerTextView.setText("Нет данных");
                            pulseTextView.setText("Ожидание");
                            bloodPressureTextView.setText("Ожидание");
                            oximeterTextView.setText("Ожидание");
                        }
                    }
                }
            }

            // устанавливаем единицы измерения (см, кг)
            L4M.SaveUser_Unit("CM KG");

            // обрабатываем таймер и синхронизации
            doHandleStepsTimerAndSync();
        } else {
            // окно ошибки
            InfoSnackbar.showSnackBar(requireActivity(),
                    "Ошибка настройки элементов экрана");
        }
    }

    /**
     * Runs every time the fragment resumes, including when the user comes back from
     * LefunEditModulesActivity, so card visibility picks up module changes made there.
     */
    @Override
    public void onResume() {
        super.onResume();

        // устанавливаем видимость ui в зависимости от данных
        if (lefunActivity.connection != null) {
            // The module record is keyed by connection.id parsed as a double and truncated to an
            // int, so "7" and "7.0" both give 7. A non-numeric id throws NumberFormatException.
            // The readings, by contrast, are keyed by deviceID.
            ModuleStatus moduleStatus = Database.getModuleStatusFor((int) Double.parseDouble(lefunActivity.connection.id));
            if (moduleStatus != null) {
                CardView stepsCard = mainView.findViewById(R.id.stepsCard);
                CardView distanceCard = mainView.findViewById(R.id.distanceCard);
                CardView caloriesCard = mainView.findViewById(R.id.caloriesCard);
                CardView pulseCard = mainView.findViewById(R.id.pulseCard);
                CardView bloodPressureCard = mainView.findViewById(R.id.bloodPressureCard);
                CardView thermometerCard = mainView.findViewById(R.id.thermometerCard);
                CardView oximeterCard = mainView.findViewById(R.id.oximeterCard);

                // Only a flag value of exactly 1 shows a card; 0 or any other value hides it with
                // GONE. When no record exists, visibility is left untouched.
                stepsCard.setVisibility(moduleStatus.steps == 1 ? View.VISIBLE : View.GONE);
                distanceCard.setVisibility(moduleStatus.distance == 1 ? View.VISIBLE : View.GONE);
                caloriesCard.setVisibility(moduleStatus.calories == 1 ? View.VISIBLE : View.GONE);
                pulseCard.setVisibility(moduleStatus.pulse == 1 ? View.VISIBLE : View.GONE);
                bloodPressureCard.setVisibility(moduleStatus.pressure == 1 ? View.VISIBLE : View.GONE);
                thermometerCard.setVisibility(moduleStatus.temperature == 1 ? View.VISIBLE : View.GONE);
                oximeterCard.setVisibility(moduleStatus.oxygen == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Cancelling a Timer stops later runs but lets a task that is already running finish.
        // Clearing shared and the host field first means later callers find null instead of this
        // fragment, whose views are gone.
        super.onDestroyView();

        shared = null;
        if (lefunActivity != null)
            lefunActivity.overviewFragment = null;

        if (stepsTimer != null)
            stepsTimer.cancel();

        if (temperatureTimer != null)
            temperatureTimer.cancel();

        if (batteryTimer != null)
            batteryTimer.cancel();
    }

    /**
     * Cancels any earlier timers, builds new ones and picks a start mode. The normal mode is
     * chosen when Dev.IsSynInfo() returns true and either no lefunDevice is set or its address is
     * not in debugNeedSync. In that mode the timers start at once and the measurement fields are
     * filled from stored values. In any other case the address is removed from debugNeedSync and
     * syncAndStartFetch runs a 30 s sync first.
     */
    private void doHandleStepsTimerAndSync() {
        if (stepsTimer != null)
            stepsTimer.cancel();

        if (temperatureTimer != null)
            temperatureTimer.cancel();

        if (batteryTimer != null)
            batteryTimer.cancel();

        // New Timer and task objects are needed on every call because the ones cancelled just
        // above cannot be scheduled again.
        stepsTimer = new Timer();
        stepsTimerTask = new LefunStepsTimerTask(lefunActivity);

        temperatureTimer = new Timer();
        temperatureTimerTask = new LefunTemperatureTimerTask(lefunActivity);

        batteryTimer = new Timer();
        batteryLevelTimerTask = new LefunBatteryLevelTimerTask(lefunActivity);

        // если синхронизация не требуется, запускаем таймеры сразу
        if (Dev.IsSynInfo() && (
                LefunActivity.lefunDevice == null || !LefunActivity.debugNeedSync.containsKey(LefunActivity.lefunDevice.getAddress()))) {
            // инициализируем таймер в обычном режиме
            stepsTimer.schedule(stepsTimerTask, 0, 1000);
            // Steps are polled every 1 s and temperature every 5 s, both starting now, while the
            // battery task runs once immediately.
            temperatureTimer.schedule(temperatureTimerTask, 0, 5000);
            batteryTimer.schedule(batteryLevelTimerTask, 0);

            // если есть id, ищем последние измерения и запускаем в зависимости от автоизмерения
            if (lefunActivity != null && lefunActivity.deviceID != null) {
                // In auto mode the fields are reset and a full fetch started only if no fetch or
                // measurement is running; otherwise the fields keep whatever onViewCreated put
                // there.
                if (lefunActivity.isAutoMeasurementEnabled()) {
                    // проверяем, запущен ли процесс получения данных
                    if (!LefunOverviewFragment.isLefunFetchStarted && !LefunOverviewFragment.isMeasurementInProgress) {
                        // получаем данные для последних измерений
                        LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(lefunActivity.deviceID);
                        if (lastMeasurements != null) {
                            // Going through the setters also writes each shown value back to the
                            // database. For example, lastPulse null shows and stores "Ожидание",
                            // which setPulse passes through because it is neither "0" nor empty.
                            setPulse(lastMeasurements.lastPulse != null ? lastMeasurements.lastPulse : "Ожидание");
                            setBloodPressure(lastMeasurements.lastBloodPressure != null ? lastMeasurements.lastBloodPressure : "Ожидание");
                            setTemperature(lastMeasurements.lastTemperature != null ? lastMeasurements.lastTemperature : "Нет данных");
                            setBloodOxygen(lastMeasurements.lastBloodOxygen != null ? lastMeasurements.lastBloodOxygen : "Ожидание");
                        } else {
                            setPulse("Ожидание");
                            setBloodPressure("Ожидание");
                            setTemperature("Нет данных");
                            setBloodOxygen("Ожидание");
                        }

                        // запускаем измерения
                        LefunOverviewFragment.isLefunFetchStarted = true;
                        lefunActivity.connection.startDebugFetch();
                    }
                } else {
                    // получаем данные для последних измерений
                    LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(lefunActivity.deviceID);
                    if (lastMeasurements != null) {
                        setPulse(lastMeasurements.lastPulse != null ? lastMeasurements.lastPulse : "Нажмите для измерения");
                        setBloodPressure(lastMeasurements.lastBloodPressure != null ? lastMeasurements.lastBloodPressure : "Нажмите для измерения");
                        setTemperature(lastMeasurements.lastTemperature != null ? lastMeasurements.lastTemperature : "Нет данных");
                        setBloodOxygen(lastMeasurements.lastBloodOxygen != null ? lastMeasurements.lastBloodOxygen : "Нажмите для измерения");
                    } else {
                        setPulse("Нажмите для измерения");
                        setBloodPressure("Нажмите для измерения");
                        setTemperature("Нет данных");
                        setBloodOxygen("Нажмите для измерения");
                    }
                }
            }
        } else {
            // иначе, убираем часы из списка ожидающих синхронизации
            if (LefunActivity.lefunDevice != null) {
                // The address is removed before syncing, so the next call for the same device
                // takes the normal branch whenever Dev.IsSynInfo() then returns true.
                LefunActivity.debugNeedSync.remove(LefunActivity.lefunDevice.getAddress());
            }

            // синхронизируем и запускаем измерения с задержкой в 30с
            syncAndStartFetch();
        }
    }

    /**
     * Needs the three timers and tasks that doHandleStepsTimerAndSync has just created, because it
     * schedules those fields directly. Every field first shows "--/--". Each setter passes that
     * text through unchanged, setDistance by its own check, and with a deviceID it is also written
     * to the database as the last value.
     */
    private void syncAndStartFetch() {
        // устанавливаем состояние загрузки в таблицах
        setSteps("--/--");
        setDistance("--/--");
        setCalories("--/--");
        setPulse("--/--");
        setBloodPressure("--/--");
        setTemperature("--/--");
        setBloodOxygen("--/--");

        InfoSnackbar.showSnackBar(lefunActivity, "Пожалуйста, подождите, идет синхронизация");

        // показываем индикатор загрузки
        lefunActivity.binding.nowLoading.setVisibility(View.VISIBLE);

        // запускаем синхронизацию
        L4M.SysnALLData();

        // запускаем таймеры шагов и температуры с задержкой 30с
        stepsTimer.schedule(stepsTimerTask, 30000, 1000);
        // The 30 s start delay matches the handler delay below, so steps and temperature polling
        // resume once the sync window ends; the battery task still runs at once.
        temperatureTimer.schedule(temperatureTimerTask, 30000, 5000);
        batteryTimer.schedule(batteryLevelTimerTask, 0);

        // через 30с скрываем загрузку и заполняем поля
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper makes the delayed block run on the UI thread, where views may
        // be changed, 30000 ms after this call.
        handler.postDelayed(() -> {
            // скрываем плейсхолдер
            lefunActivity.binding.nowLoading.setVisibility(View.GONE);

            // запускаем измерения, если включено автоизмерение
            if (lefunActivity.isAutoMeasurementEnabled()) {
                // проверяем, запущен ли процесс получения данных
                if (!LefunOverviewFragment.isLefunFetchStarted && !LefunOverviewFragment.isMeasurementInProgress) {
                    // устанавливаем начальные значения разных полей
                    setPulse("Ожидание");
                    setBloodPressure("Ожидание");
                    setTemperature("Нет данных");
                    setBloodOxygen("Ожидание");

                    // запускаем измерения
                    LefunOverviewFragment.isLefunFetchStarted = true;
                    // The flag is set before the fetch starts, as on every other path, so a switch
                    // tap during the fetch is refused.
                    lefunActivity.connection.startDebugFetch();
                } else {
                    // если измерение запущено, то заполняем текстьюхи пустыми данными
                    setPulse("Нажмите для измерения");
                    // Reached when a fetch or measurement is already underway in auto mode; the
                    // fields get the same prompts as manual mode.
                    setBloodPressure("Нажмите для измерения");
                    setTemperature("Нет данных");
                    setBloodOxygen("Нажмите для измерения");
                }
            } else {
                // без автоизмерения заполняем текстьюхи пустыми данными
                setPulse("Нажмите для измерения");
                setBloodPressure("Нажмите для измерения");
                setTemperature("Нет данных");
                setBloodOxygen("Нажмите для измерения");
            }
        }, 30000);
    }

    /**
     * Gives each of the seven cards a dialog menu whose history entry opens HistoryActivity with
     * moduleType 0 to 6, in the order steps, distance, calories, pulse, pressure, temperature,
     * oximeter. Pulse, pressure and oximeter put "Начать измерение" at index 0, so which == 0
     * starts a measurement and which == 1 opens history. The other cards have history only.
     */
    private void initCards() {
        CardView stepsCard = mainView.findViewById(R.id.stepsCard);
        CardView distanceCard = mainView.findViewById(R.id.distanceCard);
        CardView caloriesCard = mainView.findViewById(R.id.caloriesCard);
        CardView pulseCard = mainView.findViewById(R.id.pulseCard);
        CardView bloodPressureCard = mainView.findViewById(R.id.bloodPressureCard);
        CardView thermometerCard = mainView.findViewById(R.id.thermometerCard);
        CardView oximeterCard = mainView.findViewById(R.id.oximeterCard);

        // шаги
        stepsCard.setOnClickListener((view) -> {
            String[] menuItems = {"История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(lefunActivity);
            // выдвижное меню
            builder.setTitle("Шаги").setItems(menuItems, (dialog, which) -> {
                // создаем запрос на историю
                Intent historyIntent = new Intent(lefunActivity, HistoryActivity.class);
                // Every card sends the same two extras and differs only in moduleType; steps use
                // 0.
                historyIntent.putExtra("moduleType", 0);
                historyIntent.putExtra("isLeFunConnected", true);
                startActivity(historyIntent);
            });
            builder.create();
            builder.show();
        });

        // дистанция
        distanceCard.setOnClickListener((view) -> {
            String[] menuItems = {"История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(lefunActivity);
            // выдвижное меню
            builder.setTitle("Дистанция").setItems(menuItems, (dialog, which) -> {
                // создаем запрос на историю
                Intent historyIntent = new Intent(lefunActivity, HistoryActivity.class);
                historyIntent.putExtra("moduleType", 1);
                historyIntent.putExtra("isLeFunConnected", true);
                startActivity(historyIntent);
            });
            builder.create();
            builder.show();
        });

        // калории
        caloriesCard.setOnClickListener((view) -> {
            String[] menuItems = {"История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(lefunActivity);
            // выдвижное меню
            builder.setTitle("Потеряно калорий").setItems(menuItems, (dialog, which) -> {
                // создаем запрос на историю
                Intent historyIntent = new Intent(lefunActivity, HistoryActivity.class);
                historyIntent.putExtra("moduleType", 2);
                historyIntent.putExtra("isLeFunConnected", true);
                startActivity(historyIntent);
            });
            builder.create();
            builder.show();
        });

        //пульс
        pulseCard.setOnClickListener((view) -> {
            String[] menuItems = {"Начать измерение", "История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(lefunActivity);
            // выдвижное меню
            builder.setTitle("Пульс").setItems(menuItems, (dialog, which) -> {

                // A single measurement checks only isMeasurementInProgress, not
                // isLefunFetchStarted, so it can be requested while a full fetch flag is still
                // set.
                if (which == 0) {
                    if (!LefunOverviewFragment.isMeasurementInProgress) {
                        if (lefunActivity.connection != null) {
                            // With no connection the tap does nothing and shows no message.
                            lefunActivity.connection.debugSimplePulseFetch();
                        }
                    } else {
                        InfoSnackbar.showSnackBar(lefunActivity,
                                "Пожалуйста, подождите, часы заняты другой задачей");
                    }
                } else {
                    // создаем запрос на историю
                    Intent historyIntent = new Intent(lefunActivity, HistoryActivity.class);
                    historyIntent.putExtra("moduleType", 3);
                    historyIntent.putExtra("isLeFunConnected", true);
                    startActivity(historyIntent);
                }

            });
            builder.create();
            builder.show();
        });

        //давление
        bloodPressureCard.setOnClickListener((view) -> {
            String[] menuItems = {"Начать измерение", "История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(lefunActivity);
            // выдвижное меню
            builder.setTitle("Давление").setItems(menuItems, (dialog, which) -> {

                if (which == 0) {
                    if (!LefunOverviewFragment.isMeasurementInProgress) {
                        if (lefunActivity.connection != null) {
                            // Same gate as pulse, but it requests a blood-pressure reading.
                            lefunActivity.connection.debugSimpleBPFetch();
                        }
                    } else {
                        InfoSnackbar.showSnackBar(lefunActivity,
                                "Пожалуйста, подождите, часы заняты другой задачей");
                    }
                } else {
                    // создаем запрос на историю
                    Intent historyIntent = new Intent(lefunActivity, HistoryActivity.class);
                    historyIntent.putExtra("moduleType", 4);
                    historyIntent.putExtra("isLeFunConnected", true);
                    startActivity(historyIntent);
                }

            });
            builder.create();
            builder.show();
        });

        //температура
        thermometerCard.setOnClickListener((view) -> {
            String[] menuItems = {"История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(lefunActivity);
            // выдвижное меню
            builder.setTitle("Температура тела").setItems(menuItems, (dialog, which) -> {
                // создаем запрос на историю
                Intent historyIntent = new Intent(lefunActivity, HistoryActivity.class);
                historyIntent.putExtra("moduleType", 5);
                historyIntent.putExtra("isLeFunConnected", true);
                startActivity(historyIntent);
            });
            builder.create();
            builder.show();
        });

        //оксиметр
        oximeterCard.setOnClickListener((view) -> {
            String[] menuItems = {"Начать измерение", "История измерений"};
            AlertDialog.Builder builder = new AlertDialog.Builder(lefunActivity);
            // выдвижное меню
            builder.setTitle("Пульсоксиметр").setItems(menuItems, (dialog, which) -> {

                if (which == 0) {
                    if (!LefunOverviewFragment.isMeasurementInProgress) {
                        if (lefunActivity.connection != null) {
                            // Same gate as pulse, but it requests a blood-oxygen reading.
                            lefunActivity.connection.debugSimpleOxygenFetch();
                        }
                    } else {
                        InfoSnackbar.showSnackBar(lefunActivity,
                                "Пожалуйста, подождите, часы заняты другой задачей");
                    }
                } else {
                    // создаем запрос на историю
                    Intent historyIntent = new Intent(lefunActivity, HistoryActivity.class);
                    historyIntent.putExtra("moduleType", 6);
                    historyIntent.putExtra("isLeFunConnected", true);
                    startActivity(historyIntent);
                }
            });
            builder.create();
            builder.show();
        });
    }

    /**
     * Only opens the module editor; the card visibility it changes is applied by onResume when
     * this fragment comes back.
     */
    private void initEditModules() {
        Button editModulesButton = mainView.findViewById(R.id.editModulesButton);
        editModulesButton.setOnClickListener(view -> {
            Intent editModulesIntent = new Intent(lefunActivity, LefunEditModulesActivity.class);
            startActivity(editModulesIntent);
        });
    }

    public void setPulse(String text) {
        TextView pulseTextView = mainView.findViewById(R.id.pulseTextView);
        // A value of null, "" or "0" counts as no reading and becomes "Ожидание" in auto mode or
        // "Нажмите для измерения" otherwise. For example, "72" is shown as is, and "0" with auto
        // off shows the prompt. The text stored is the text shown.
        String actualText = text != null && !text.equals("0") && !text.equals("") ? text : lefunActivity.isAutoMeasurementEnabled() ? "Ожидание" : "Нажмите для измерения";
        pulseTextView.setText(actualText);

        // обновляем в базе
        if (lefunActivity != null && lefunActivity.deviceID != null)
            Database.updateLastPulse(lefunActivity.deviceID, actualText);
    }

    public void setBloodPressure(String text) {
        TextView bloodPressureTextView = mainView.findViewById(R.id.bloodPressureTextView);
        // For pressure the empty reading is "000/00"; it, null and "" take the same auto or manual
        // fallback as pulse.
        String actualText = text != null && !text.equals("000/00") && !text.equals("") ? text : lefunActivity.isAutoMeasurementEnabled() ? "Ожидание" : "Нажмите для измерения";

        bloodPressureTextView.setText(actualText);

        // обновляем в базе
        if (lefunActivity != null && lefunActivity.deviceID != null)
            Database.updateLastBloodPressure(lefunActivity.deviceID, actualText);
    }

    public void setSteps(String text) {
        String actualText;
        TextView stepsTextView = mainView.findViewById(R.id.stepsTextView);
        // "00000", null and "" become "0"; any other text, including "--/--", is kept as given.
        actualText = text != null && !text.equals("00000") && !text.equals("") ? text : "0";
        stepsTextView.setText(actualText);

        // обновляем в базе
        if (lefunActivity != null && lefunActivity.deviceID != null)
            Database.updateLastSteps(lefunActivity.deviceID, actualText);
    }

    /**
     * Converts a distance given in metres to kilometres with three decimals, except that null
     * gives "0" and "--/--" is kept as is.
     */
    public void setDistance(String text) {
        String actualText;
        TextView distanceTextView = mainView.findViewById(R.id.distanceTextView);

        if (text == null) {
            actualText = "0";
        } else {
            if (text.equals("--/--")) {
                actualText = text;
            } else {
                // получаем расстояние в км, т.к там по умолчанию в метрах
                try {
                    double distance = Double.parseDouble(text);
                    distance /= 1000.0;
                    // For example, "1500" becomes 1.5 and then "1.500". String.format uses the
                    // default locale, so some devices show "1,500", and that text is what gets
                    // stored.
                    actualText = String.format("%.3f", distance);
                } catch (NumberFormatException err) {
                    err.printStackTrace();
                    // Any non-numeric text other than "--/--", such as "", lands here and is shown
                    // and stored as "Нет данных".
                    actualText = "Нет данных";
                }
            }
        }
        distanceTextView.setText(actualText);

        // обновляем в базе
        if (lefunActivity != null && lefunActivity.deviceID != null)
            Database.updateLastDistance(lefunActivity.deviceID, actualText);
    }

    public void setCalories(String text) {
        String actualText;
        TextView caloriesTextView = mainView.findViewById(R.id.caloriesTextView);
        // "0000", null and "" become "0"; callers' placeholders such as "--/--" pass through
        // unchanged.
        actualText = text != null && !text.equals("0000") && !text.equals("") ? text : "0";
        caloriesTextView.setText(actualText);

        // обновляем в базе
        if (lefunActivity != null && lefunActivity.deviceID != null)
            Database.updateLastCalories(lefunActivity.deviceID, actualText);
    }

    public void setTemperature(String text) {
        String actualText;
        TextView thermometerTextView = mainView.findViewById(R.id.thermometerTextView);
        // The fallback here is "Нет истории измерений", unlike the "Нет данных" that callers pass
        // in. That text is non-empty, so it is kept as given.
        actualText = text != null && !text.equals("0000") && !text.equals("") ? text : "Нет истории измерений";
        thermometerTextView.setText(actualText);

        // обновляем в базе
        if (lefunActivity != null && lefunActivity.deviceID != null)
            Database.updateLastTemperature(lefunActivity.deviceID, actualText);
    }

    public void setBloodOxygen(String text) {
        String actualText;
        TextView oximeterTextView = mainView.findViewById(R.id.oximeterTextView);
        // "0000", null and "" become "0". Placeholder text such as "Ожидание" from the callers is
        // kept and stored unchanged.
        actualText = text != null && !text.equals("0000") && !text.equals("") ? text : "0";
        oximeterTextView.setText(actualText);

        // обновляем в базе
        if (lefunActivity != null && lefunActivity.deviceID != null)
            Database.updateLastBloodOxygen(lefunActivity.deviceID, actualText);
    }
}
