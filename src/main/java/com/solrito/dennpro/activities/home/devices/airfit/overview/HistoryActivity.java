/*
 * Shows the history of one measurement (steps, distance, calories, pulse, blood pressure,
 * temperature or oxygen) as a chart, and shows the current steps, distance and calories in text
 * views. The intent picks the measurement through moduleType and the data source through
 * isLeFunConnected. onCreate fills the text views from stored last measurements, then loads the
 * daily chart. Choosing a spinner position calls updateDailyEntries, updateWeeklyEntries or
 * updateMonthlyEntries, which fetch history for the connected device's serial number through
 * Networking and pass the reply to a present method. Each present method sorts the units into
 * numbered slots and hands the entries to updateDailyChart, or to updateDailyChartForBloodPressure
 * for the two-line pressure chart; both then relabel the x axis through renameAxis.
 */
package com.solrito.dennpro.activities.home.devices.airfit.overview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.databinding.ActivityHistoryBinding;
import com.solrito.dennpro.models.database.LastMeasurements;
import com.solrito.dennpro.models.history.HistoryUnit;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.Health_TodayPedo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Listens to its own spinner, where positions 0, 1 and 2 mean daily, weekly and monthly. It also
 * implements the chart selection listener, whose callbacks are empty.
 */
public class HistoryActivity extends Activity implements AdapterView.OnItemSelectedListener, OnChartValueSelectedListener {

    /**
     * Static reference to the running instance. onCreate sets it first and onDestroy sets it back
     * to null, so code holding the class can tell whether the screen exists.
     */
    public static HistoryActivity shared;
    private ActivityHistoryBinding binding;

    /**
     * Which measurement this screen shows, read once from the intent: 0 steps, 1 distance, 2
     * calories, 3 pulse, 4 blood pressure, 5 temperature, 6 oxygen. It picks the title, the
     * Networking call, the HistoryUnit field each present method reads, and whether values pass
     * through int or double arrays. It stays 0 when the extra is absent.
     */
    private int moduleType;
    /**
     * Name of the single line data set, used when updateDailyChart first creates it. It is set
     * only when moduleType is 0 to 6.
     */
    private String legendLabel;

    /**
     * Kept from initHistoryChart so the update methods can reset the y range before each redraw.
     */
    private YAxis leftAxis;
    private YAxis rightAxis;

    /**
     * True when the intent says the LeFun device is in use. Serial numbers, today's totals and the
     * distance conversion then come from the LeFun side; otherwise they come from
     * AirFitBluetoothConnection.
     */
    private boolean isLeFunConnected = false;

    /**
     * Returning true while the loading overlay is visible consumes the event before super can hand
     * it to a child view. No view, the spinner included, reacts until a then or error callback
     * hides the overlay.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // swallow all touches while loading
        return binding.nowLoading.getVisibility() == View.VISIBLE || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = this;

        Intent intent = getIntent();
        // The flag is read before the layout is set. It decides both where the text values below
        // come from and how setDistance converts its input.
        if (intent.hasExtra("isLeFunConnected")) {
            isLeFunConnected = intent.getBooleanExtra("isLeFunConnected", false);
        }

        // binding must exist before any view is touched, because dispatchTouchEvent and every
        // setter read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);

        binding.spinner.setOnItemSelectedListener(this);

        if (intent.hasExtra("moduleType")) {
            moduleType = intent.getIntExtra("moduleType", 0);

            TextView titleTextView = findViewById(R.id.titleTextView);

            // Each case sets the visible title and legendLabel. A value outside 0 to 6 leaves both
            // as they were.
            switch (moduleType) {
                case 0:
                    titleTextView.setText(R.string.steps);
                    legendLabel = "Шаги";
                    break;
                case 1:
                    titleTextView.setText(R.string.distance);
                    legendLabel = "Дистанция";
                    break;
                case 2:
                    titleTextView.setText(R.string.calories);
                    legendLabel = "Калории";
                    break;
                case 3:
                    titleTextView.setText(R.string.pulse);
                    legendLabel = "Пульс";
                    break;
                case 4:
                    titleTextView.setText(R.string.blood_pressure);
                    legendLabel = "Давление";
                    break;
                case 5:
                    titleTextView.setText("Температура");
                    legendLabel = "Температура";
                    break;
                case 6:
                    titleTextView.setText("Пульсоксидометр");
                    legendLabel = "Пульсоксидометр";
                    break;
            }
        }

        // Runs before any data arrives, so leftAxis and rightAxis are set when the update methods
        // adjust their ranges.
        initHistoryChart();

        // Stored last measurements for the device are shown first. A missing record or a null
        // field falls back to a zero string. With the LeFun flag set, "0.000" passes through
        // setDistance's metre conversion and still shows 0.000.
        if (isLeFunConnected && LefunActivity.shared.connection != null) {
            if (LefunActivity.shared.connection != null && LefunActivity.shared.deviceID != null) {
                LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(LefunActivity.shared.deviceID);
                if (lastMeasurements != null) {
                    setSteps(lastMeasurements.lastSteps != null ? lastMeasurements.lastSteps : "0");
                    setDistance(lastMeasurements.lastDistance != null ? lastMeasurements.lastDistance : "0.000");
                    setCalories(lastMeasurements.lastCalories != null ? lastMeasurements.lastCalories : "0.000");
                } else {
                    setSteps("0");
                    setDistance("0.000");
                    setCalories("0.000");
                }
            }
        } else {
            // The AirFit branch shows stored values only when there is a current connection and
            // AirFitActivity holds a device id. Otherwise the text views keep their layout values.
            if (AirFitBluetoothConnection.currentConnection != null) {
                if (AirFitActivity.shared != null && AirFitActivity.shared.deviceID != null) {
                    LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(AirFitActivity.shared.deviceID);
                    if (lastMeasurements != null) {
                        setSteps(lastMeasurements.lastSteps != null ? lastMeasurements.lastSteps : "0");
                        setDistance(lastMeasurements.lastDistance != null ? lastMeasurements.lastDistance : "0.000");
                        setCalories(lastMeasurements.lastCalories != null ? lastMeasurements.lastCalories : "0.000");
                    } else {
                        setSteps("0");
                        setDistance("0.000");
                        setCalories("0.000");
                    }
                }
            }
        }

        // The LeFun path calls updateDailyEntries, which checks the LeFun connection itself. The
        // AirFit path only fetches when a current connection exists.
        if (isLeFunConnected) {
            // When a MAC is reported connected, fetchSteps replaces the stored values just shown
            // with today's figures. The daily chart request follows.
            fetchSteps();
            updateDailyEntries();
        } else {
            // AirFit history is requested only with a current connection; updateDailyEntries would
            // return at its guard anyway.
            if (AirFitBluetoothConnection.currentConnection != null) {
                // readSteps receives this activity and false. The chart request is issued as soon
                // as that call returns.
                AirFitBluetoothConnection.currentConnection.readSteps(this, false);
                updateDailyEntries();
            }
        }
    }

    /**
     * Gets today's step page for the connected MAC, keyed by LefunActivity's today date string. It
     * pushes step, distance and energy into the three setters. When no MAC is reported connected,
     * nothing changes.
     */
    private void fetchSteps() {
        String tempAddr = L4M.GetConnectedMAC();
        if (tempAddr != null) {
            Health_TodayPedo.TodayStepPageData stepPageData = Health_TodayPedo.GetHealth_Data(tempAddr, LefunActivity.getTodayDateString());
            Health_TodayPedo.StepDiz[] stepDiz = stepPageData.stepDIZ;
            if (stepDiz != null) {
                int count = stepDiz.length;
            }

            // The values are passed as they are. setDistance treats distance as metres in LeFun
            // mode, so "2500" shows as 2.500.
            setSteps(stepPageData.step);
            setDistance(stepPageData.distance);
            setCalories(stepPageData.energy);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the static keeps later callers from reaching a destroyed activity through
        // shared.
        shared = null;
    }

    /**
     * One-time chart setup: touch, drag, pinch zoom and highlight-on-drag on, no description, grey
     * background, legend below the plot, and a 1.5 second x animation. The left axis labels are
     * holo blue with grid lines; the right axis labels are red without grid lines.
     */
    private void initHistoryChart() {
        binding.historyChart.getDescription().setEnabled(false);
        binding.historyChart.setTouchEnabled(true);

        binding.historyChart.setDragDecelerationFrictionCoef(0.9f);

        binding.historyChart.setDragEnabled(true);
        binding.historyChart.setScaleEnabled(true);
        binding.historyChart.setDrawGridBackground(false);
        binding.historyChart.setHighlightPerDragEnabled(true);

        binding.historyChart.setPinchZoom(true);

        binding.historyChart.setBackgroundColor(Color.LTGRAY);

        binding.historyChart.animateX(1500);

        Legend legend = binding.historyChart.getLegend();

        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        legend.setTextColor(Color.WHITE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        XAxis xAxis = binding.historyChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        // Every x label reads "y" until the first data load; renameAxis installs a new formatter
        // after each load.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "y";
            }
        });

        leftAxis = binding.historyChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        rightAxis = binding.historyChart.getAxisRight();
        rightAxis.setTextColor(Color.RED);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Sets both y axes to 0..unitCount, where unitCount is the smallest power of ten not below the
     * largest value, and at least 1. It then fills or replaces the single data set and relabels
     * the x axis: chartType 0 is daily, 1 weekly, 2 monthly.
     */
    private void updateDailyChart(ArrayList<Entry> values, int chartType) {
        // Starting at 1 means empty, all-zero or below-one data gives a 0..1 axis.
        float max = 1f;

        for (Entry e : values) {
            if (e.getY() > max) {
                max = e.getY();
            }
        }

        float unitCount = 1f;

        // Temperature ignores the data and always uses a fixed 0..42 range.
        if (moduleType == 5) {
            unitCount = 42f;
        } else {
            // Example: a max of 4500 becomes 450, 45, 4.5 and 0.45 while unitCount goes 10, 100,
            // 1000, 10000, so the axis tops out at 10000. A max of exactly 1000 stops at 1 with
            // unitCount 1000, so a value equal to a power of ten touches the top.
            while (max > 1f) {
                max = max / 10f;
                unitCount *= 10f;
            }
        }

        // Both axes get the same range, so the right labels mirror the left ones.
        leftAxis.setAxisMaximum(unitCount);
        leftAxis.setAxisMinimum(0f);

        rightAxis.setAxisMaximum(unitCount);
        rightAxis.setAxisMinimum(0f);

        // Once a data set exists, only its values are swapped and its styling is kept. Both notify
        // calls are needed: the first lets the data recompute its bounds, the second lets the
        // chart recompute its layout. moduleType is fixed for the screen and blood pressure never
        // comes through here, so the first set is always this single line.
        if (binding.historyChart.getData() != null && binding.historyChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.historyChart.getData().getDataSetByIndex(0);
            set1.setValues(values);

            binding.historyChart.getData().notifyDataChanged();
            binding.historyChart.notifyDataSetChanged();
        } else {
            // The first load builds the blue line on the left axis, named legendLabel.
            LineDataSet set1 = new LineDataSet(values, legendLabel);

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            LineData data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            binding.historyChart.setData(data);
        }

        binding.historyChart.invalidate();

        renameAxis(chartType);
    }

    /**
     * Installs an x-axis formatter for the slot layout the present methods produce, where x is the
     * 1-based slot number. Values are cast to int, so 2.7 is labelled like 2. Any value without a
     * case prints as the raw float.
     */
    private void renameAxis(int chartType) {
        XAxis xAxis = binding.historyChart.getXAxis();

        switch (chartType) {
            // Daily: slot x covers three hours starting at (x - 1) * 3, so slot 4 covers 09:00 to
            // 11:59.
            case 0:
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        switch ((int) value) {
                            case 1: return "00:00";
                            case 2: return "03:00";
                            case 3: return "06:00";
                            case 4: return "09:00";
                            case 5: return "12:00";
                            case 6: return "15:00";
                            case 7: return "18:00";
                            case 8: return "21:00";
                        }

                        return String.valueOf(value);
                    }
                });
                break;
            // Weekly: slot 1 is Monday and slot 7 is Sunday, matching getDayOfWeek's 0..6 plus
            // one.
            case 1:
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        switch ((int) value) {
                            case 1: return "Пн";
                            case 2: return "Вт";
                            case 3: return "Ср";
                            case 4: return "Чт";
                            case 5: return "Пт";
                            case 6: return "Сб";
                            case 7: return "Вс";
                        }

                        return String.valueOf(value);
                    }
                });
                break;
            case 2:
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Recomputed from today's month for each label, the same month
                        // presentMonthlyData grouped.
                        Calendar groupStart = Calendar.getInstance();
                        groupStart.setTime(getFirstDayOfMonth());

                        // The label is the first day of the 4-day group that presentMonthlyData
                        // puts in slot x: the first of the month plus (x - 1) * 4 days.
                        groupStart.add(Calendar.DAY_OF_MONTH, (int) (value - 1) * 4);

                        Date groupStartDate = groupStart.getTime();

                        // Prints day and month. Slot 2 is the first of the month plus 4 days, so
                        // it prints 05 followed by the month number.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM");

                        return dateFormat.format(groupStartDate);
                    }
                });
                break;
        }
    }

    /**
     * Requests period 0 for the current measurement and passes the reply to presentDailyData, or
     * to presentDailyBloodPressure when moduleType is 4. The overlay shown here blocks touches
     * until the then or error callback hides it.
     */
    public void updateDailyEntries() {
        // Without the device's connection there is no serial number to ask the history for.
        if (isLeFunConnected ? LefunActivity.shared == null || LefunActivity.shared.connection == null : AirFitBluetoothConnection.currentConnection == null) return;
        binding.nowLoading.setVisibility(View.VISIBLE);

        // The serial number comes from whichever connection the LeFun flag selects; the guard
        // above has already checked that this connection exists.
        String serialNumber;
        if (isLeFunConnected) {
            serialNumber = LefunActivity.shared.connection.serialNumber;
        } else {
            serialNumber = AirFitBluetoothConnection.currentConnection.serialNumber;
        }

        switch (moduleType) {
            case 0:
                // The second argument is the period: 0 here, 1 in updateWeeklyEntries, 2 in
                // updateMonthlyEntries. The reply is cast unchecked to a list of HistoryUnit.
                Networking.getStepsFor(serialNumber, 0, this)
                        .then(response -> {
                            presentDailyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 1:
                Networking.getDistanceFor(serialNumber, 0, this)
                        .then(response -> {
                            presentDailyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 2:
                Networking.getCaloriesFor(serialNumber, 0, this)
                        .then(response -> {
                            presentDailyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 3:
                Networking.getPulseFor(serialNumber, 0, this)
                        .then(response -> {
                            presentDailyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 4:
                Networking.getBloodPressureFor(serialNumber, 0, this)
                        .then(response -> {
                            presentDailyBloodPressure((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 5:
                Networking.getTemperatureFor(serialNumber, 0, this)
                        .then(response -> {
                            presentDailyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 6:
                Networking.getOxygenFor(serialNumber, 0, this)
                        .then(response -> {
                            presentDailyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
        }
    }

    /**
     * Same flow as updateDailyEntries, with period 1, ending in presentWeeklyData or
     * presentWeeklyBloodPressure.
     */
    public void updateWeeklyEntries() {
        // Without the device's connection there is no serial number to ask the history for.
        if (isLeFunConnected ? LefunActivity.shared == null || LefunActivity.shared.connection == null : AirFitBluetoothConnection.currentConnection == null) return;
        binding.nowLoading.setVisibility(View.VISIBLE);

        String serialNumber;
        if (isLeFunConnected) {
            serialNumber = LefunActivity.shared.connection.serialNumber;
        } else {
            serialNumber = AirFitBluetoothConnection.currentConnection.serialNumber;
        }

        switch (moduleType) {
            case 0:
                Networking.getStepsFor(serialNumber, 1, this)
                        .then(response -> {
                            presentWeeklyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 1:
                Networking.getDistanceFor(serialNumber, 1, this)
                        .then(response -> {
                            presentWeeklyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 2:
                Networking.getCaloriesFor(serialNumber, 1, this)
                        .then(response -> {
                            presentWeeklyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 3:
                Networking.getPulseFor(serialNumber, 1, this)
                        .then(response -> {
                            presentWeeklyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 4:
                Networking.getBloodPressureFor(serialNumber, 1, this)
                        .then(response -> {
                            presentWeeklyBloodPressure((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 5:
                Networking.getTemperatureFor(serialNumber, 1, this)
                        .then(response -> {
                            presentWeeklyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 6:
                Networking.getOxygenFor(serialNumber, 1, this)
                        .then(response -> {
                            presentWeeklyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;

        }
    }

    /**
     * Same flow as updateDailyEntries, with period 2, ending in presentMonthlyData or
     * presentMonthlyBloodPressure.
     */
    public void updateMonthlyEntries() {
        // Without the device's connection there is no serial number to ask the history for.
        if (isLeFunConnected ? LefunActivity.shared == null || LefunActivity.shared.connection == null : AirFitBluetoothConnection.currentConnection == null) return;
        binding.nowLoading.setVisibility(View.VISIBLE);

        String serialNumber;
        if (isLeFunConnected) {
            serialNumber = LefunActivity.shared.connection.serialNumber;
        } else {
            serialNumber = AirFitBluetoothConnection.currentConnection.serialNumber;
        }

        switch (moduleType) {
            case 0:
                Networking.getStepsFor(serialNumber, 2, this)
                        .then(response -> {
                            presentMonthlyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 1:
                Networking.getDistanceFor(serialNumber, 2, this)
                        .then(response -> {
                            presentMonthlyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 2:
                Networking.getCaloriesFor(serialNumber, 2, this)
                        .then(response -> {
                            presentMonthlyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 3:
                Networking.getPulseFor(serialNumber, 2, this)
                        .then(response -> {
                            presentMonthlyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 4:
                Networking.getBloodPressureFor(serialNumber, 2, this)
                        .then(response -> {
                            presentMonthlyBloodPressure((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 5:
                Networking.getTemperatureFor(serialNumber, 2, this)
                        .then(response -> {
                            presentMonthlyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
            case 6:
                Networking.getOxygenFor(serialNumber, 2, this)
                        .then(response -> {
                            presentMonthlyData((ArrayList<HistoryUnit>) response);
                            binding.nowLoading.setVisibility(View.GONE);

                            return true;
                        })
                        .error(error -> binding.nowLoading.setVisibility(View.GONE));
                break;
        }
    }

    /**
     * Keeps the current time of day and only moves the day to 1. Callers add days and format as
     * yyyy-MM-dd, so the time part never shows.
     */
    private Date getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Splits the current month into 4-day groups starting on the 1st. For each group it averages
     * the positive systolic and the positive diastolic readings separately, giving up to eight
     * points for the two-line chart.
     */
    private void presentMonthlyBloodPressure(ArrayList<HistoryUnit> rawStats) {
        double[] systolicChartValues = new double[8];
        double[] diastolicChartValues = new double[8];

        Date firstDayOfMonth = getFirstDayOfMonth();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int nth = 0;

        // A 31-day month gives groups at offsets 0, 4, ..., 28, so eight groups, the last holding
        // days 29 to 31. A 28-day month fills only seven, and slot 8 stays 0.
        for (int i = 0; i < maxDays; i += 4) {
            Double[] systolicGroup = new Double[]{0d, 0d, 0d, 0d};
            Double[] diastolicGroup = new Double[]{0d, 0d, 0d, 0d};

            for (int j = 0; j < 4; j++) {
                // Offsets past the month's end are skipped. Those group entries stay 0 and drop
                // out of the average.
                if (i + j < maxDays) {
                    Calendar calendarForDay = Calendar.getInstance();
                    calendarForDay.setTime(firstDayOfMonth);
                    calendarForDay.add(Calendar.DAY_OF_MONTH, i + j);
                    Date currentDate = calendarForDay.getTime();
                    String currentDateString = dateFormat.format(currentDate);

                    // Each unit is matched by its exact yyyy-MM-dd text. If several units match a
                    // day, the last one in the list wins.
                    for (HistoryUnit daily : rawStats) {
                        if (daily.date.equals(currentDateString)) {
                            systolicGroup[j] = daily.systolic;
                            diastolicGroup[j] = daily.diastolic;
                        }
                    }
                }
            }

            double avg = 0;
            int avgDiv = 0;

            // Zero readings count as missing, so 120, 0, 130, 0 averages to 125, not 62.5. A group
            // with no reading plots 0.
            for (double value : systolicGroup) {
                if (value > 0) {
                    avg += value;
                    avgDiv++;
                }
            }

            if (avgDiv > 0) {
                systolicChartValues[nth] = avg / avgDiv;
            } else {
                systolicChartValues[nth] = 0d;
            }

            avg = 0;
            avgDiv = 0;

            for (double value : diastolicGroup) {
                if (value > 0) {
                    avg += value;
                    avgDiv++;
                }
            }

            if (avgDiv > 0) {
                diastolicChartValues[nth] = avg / avgDiv;
            } else {
                diastolicChartValues[nth] = 0d;
            }

            nth += 1;
        }

        ArrayList<Entry> systolicValues = new ArrayList<>();
        ArrayList<Entry> diastolicValues = new ArrayList<>();

        // x runs from 1 to 8 so renameAxis case 2 maps each point back to its group's first day.
        for (int i = 1; i <= 8; i++) {
            systolicValues.add(new Entry(i, (float) systolicChartValues[i - 1]));
            diastolicValues.add(new Entry(i, (float) diastolicChartValues[i - 1]));
        }

        updateDailyChartForBloodPressure(systolicValues, diastolicValues, 2);
    }

    /**
     * Same 4-day grouping as presentMonthlyBloodPressure, for the single-value measurements.
     * Steps, distance and calories take the group's largest day; pulse, temperature and oxygen
     * take the average of the positive days.
     */
    private void presentMonthlyData(ArrayList<HistoryUnit> rawStats) {
        int[] intChartValues = new int[8];
        double[] doubleChartValues = new double[8];

        Date firstDayOfMonth = getFirstDayOfMonth();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int nth = 0;

        for (int i = 0; i < maxDays; i += 4) {
            // Both arrays are allocated and moduleType decides which one is filled and read: steps
            // and pulse use the int arrays, the others use the double arrays.
            Integer[] intGroup = new Integer[]{0, 0, 0, 0};
            Double[] doubleGroup = new Double[]{0d, 0d, 0d, 0d};

            for (int j = 0; j < 4; j++) {
                if (i + j < maxDays) {
                    Calendar calendarForDay = Calendar.getInstance();
                    calendarForDay.setTime(firstDayOfMonth);
                    calendarForDay.add(Calendar.DAY_OF_MONTH, i + j);
                    Date currentDate = calendarForDay.getTime();
                    String currentDateString = dateFormat.format(currentDate);

                    for (HistoryUnit daily : rawStats) {
                        if (daily.date.equals(currentDateString)) {
                            switch (moduleType) {
                                case 0:
                                    intGroup[j] = daily.steps;
                                    break;
                                case 1:
                                    doubleGroup[j] = daily.distance;
                                    break;
                                case 2:
                                    doubleGroup[j] = daily.calories;
                                    break;
                                case 3:
                                    intGroup[j] = (int) daily.pulse;
                                    break;
                                case 5:
                                    doubleGroup[j] = daily.temperature;
                                    break;
                                case 6:
                                    doubleGroup[j] = daily.oxygen;
                                    break;
                            }
                        }
                    }
                }
            }

            switch (moduleType) {
                case 0:
                    // This takes the largest daily value, not a sum: days of 3000, 8000, 0 and
                    // 5000 plot 8000.
                    intChartValues[nth] = Collections.max(Arrays.asList(intGroup));
                    break;
                case 1:
                case 2:
                    doubleChartValues[nth] = Collections.max(Arrays.asList(doubleGroup));
                    break;
                case 3:
                    // Integer division truncates, so 70 and 71 give 141 / 2 = 70.
                    int avg = 0;
                    int avgDiv = 0;

                    for (int value : intGroup) {
                        if (value > 0) {
                            avg += value;
                            avgDiv++;
                        }
                    }

                    if (avgDiv > 0) {
                        intChartValues[nth] = avg / avgDiv;
                    } else {
                        intChartValues[nth] = 0;
                    }
                    break;
                case 5:
                case 6:
                    double avgd = 0;
                    int avgDivd = 0;

                    for (double value : doubleGroup) {
                        if (value > 0) {
                            avgd += value;
                            avgDivd++;
                        }
                    }

                    if (avgDivd > 0) {
                        doubleChartValues[nth] = avgd / avgDivd;
                    } else {
                        doubleChartValues[nth] = 0d;
                    }
                    break;
            }

            nth += 1;
        }


        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 1; i <= 8; i++) {
            // Every chart value becomes a float either way; the int path only matters for pulse's
            // truncated average.
            if ((moduleType == 0) || (moduleType == 3)) {
                values.add(new Entry(i, intChartValues[i - 1]));
            } else {
                values.add(new Entry(i, (float) doubleChartValues[i - 1]));
            }
        }

        updateDailyChart(values, 2);
    }

    /**
     * Puts each unit's readings on its weekday slot, Monday first. A later unit for the same
     * weekday replaces an earlier one. Units whose date fails to parse are logged and skipped.
     */
    private void presentWeeklyBloodPressure(ArrayList<HistoryUnit> rawStats) {
        double[] systolicChartValues = new double[7];
        double[] diastolicChartValues = new double[7];

        for (HistoryUnit daily : rawStats) {
            try {
                int weekday = getDayOfWeek(daily.date);
                systolicChartValues[weekday] = daily.systolic;
                diastolicChartValues[weekday] = daily.diastolic;
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
        }

        // fill array
        ArrayList<Entry> systolicValues = new ArrayList<>();
        ArrayList<Entry> diastolicValues = new ArrayList<>();

        for (int i = 1; i <= 7; i++) {
            systolicValues.add(new Entry(i, (float) systolicChartValues[i - 1]));
            diastolicValues.add(new Entry(i, (float) diastolicChartValues[i - 1]));
        }

        updateDailyChartForBloodPressure(systolicValues, diastolicValues, 1);
    }

    /**
     * Weekly version for the single-value measurements. Each unit's reading goes into its weekday
     * slot with no aggregation, so the last unit for a weekday wins and weekdays without units
     * plot 0.
     */
    private void presentWeeklyData(ArrayList<HistoryUnit> rawStats) {
        int[] intChartValues = new int[7];
        double[] doubleChartValues = new double[7];

        for (HistoryUnit daily : rawStats) {
            try {
                int weekday = getDayOfWeek(daily.date);

                switch (moduleType) {
                    case 0:
                        intChartValues[weekday] = daily.steps;
                        break;
                    case 1:
                        doubleChartValues[weekday] = daily.distance;
                        break;
                    case 2:
                        doubleChartValues[weekday] = daily.calories;
                        break;
                    case 3:
                        intChartValues[weekday] = (int) daily.pulse;
                        break;
                    case 5:
                        doubleChartValues[weekday] = daily.temperature;
                        break;
                    case 6:
                        doubleChartValues[weekday] = daily.oxygen;
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
        }

        // fill array
        ArrayList<Entry> values = new ArrayList<>();

        // The slot index plus one becomes x, so renameAxis case 1 labels slot 0 as Monday.
        for (int i = 1; i <= 7; i++) {
            if ((moduleType == 0) || (moduleType == 3)) {
                values.add(new Entry(i, intChartValues[i - 1]));
            } else {
                values.add(new Entry(i, (float) doubleChartValues[i - 1]));
            }
        }

        updateDailyChart(values, 1);
    }

    /**
     * Parses yyyy-MM-dd in the default time zone and maps Calendar's Sunday-first numbering to
     * Monday = 0 through Sunday = 6; Sunday falls to the default branch. Text that doesn't parse
     * throws ParseException to the caller.
     */
    private int getDayOfWeek(String dateString) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateFormat.parse(dateString));

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        switch (dayOfWeek) {
            case Calendar.MONDAY: return 0;
            case Calendar.TUESDAY: return 1;
            case Calendar.WEDNESDAY: return 2;
            case Calendar.THURSDAY: return 3;
            case Calendar.FRIDAY: return 4;
            case Calendar.SATURDAY: return 5;
            default: return 6;
        }
    }

    /**
     * Keeps only today's units, then averages the positive systolic and diastolic readings of each
     * 3-hour slot separately. For example, systolic 118 at hour 09, nothing at 10 and 124 at 11
     * gives 121 for slot 4.
     */
    private void presentDailyBloodPressure(ArrayList<HistoryUnit> rawStats) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String currentDate = dateFormat.format(new Date());

        ArrayList<HistoryUnit> dailyData = extractData(currentDate, rawStats);

        // array for chart values
        double[] systolicChartValues = new double[8];
        double[] diastolicChartValues = new double[8];

        int i = 0;

        // Hours 0, 3, ..., 21 give exactly eight slots, matching the array size and renameAxis
        // case 0.
        for (int hour = 0; hour < 24; hour += 3) {
            HistoryUnit[] array = groupDailyValuesFor(hour, dailyData);
            HistoryUnit a = array[0];
            HistoryUnit b = array[1];
            HistoryUnit c = array[2];

            double avg = 0;
            int avgDiv = 0;

            if (a.systolic > 0) {
                avg += a.systolic;
                avgDiv++;
            }

            if (b.systolic > 0) {
                avg += b.systolic;
                avgDiv++;
            }

            if (c.systolic > 0) {
                avg += c.systolic;
                avgDiv++;
            }

            if (avgDiv > 0) {
                systolicChartValues[i] = avg / avgDiv;
            } else {
                systolicChartValues[i] = 0d;
            }

            avg = 0;
            avgDiv = 0;

            if (a.diastolic > 0) {
                avg += a.diastolic;
                avgDiv++;
            }

            if (b.diastolic > 0) {
                avg += b.diastolic;
                avgDiv++;
            }

            if (c.diastolic > 0) {
                avg += c.diastolic;
                avgDiv++;
            }

            if (avgDiv > 0) {
                diastolicChartValues[i] = avg / avgDiv;
            } else {
                diastolicChartValues[i] = 0d;
            }

            i += 1;
        }

        // fill array
        ArrayList<Entry> systolicValues = new ArrayList<>();
        ArrayList<Entry> diastolicValues = new ArrayList<>();

        for (int idx = 1; idx <= 8; idx++) {
            systolicValues.add(new Entry(idx, (float) systolicChartValues[idx - 1]));
            diastolicValues.add(new Entry(idx, (float) diastolicChartValues[idx - 1]));
        }

        updateDailyChartForBloodPressure(systolicValues, diastolicValues, 0);
    }

    /**
     * Daily version for the single-value measurements, over today's units. Steps, distance and
     * calories take the largest of the three hours in a slot. Pulse averages the positive hours
     * with integer division; temperature and oxygen average the positive hours as doubles.
     */
    private void presentDailyData(ArrayList<HistoryUnit> rawStats) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String currentDate = dateFormat.format(new Date());

        // Passing today's formatted date keeps only today's units; any other days in the reply are
        // ignored.
        ArrayList<HistoryUnit> dailyData = extractData(currentDate, rawStats);

        // array for chart values
        int[] intChartValues = new int[8];
        double[] doubleChartValues = new double[8];

        int i = 0;

        for (int hour = 0; hour < 24; hour += 3) {
            HistoryUnit[] array = groupDailyValuesFor(hour, dailyData);
            HistoryUnit a = array[0];
            HistoryUnit b = array[1];
            HistoryUnit c = array[2];

            switch (moduleType) {
                case 0:
                    // This takes the maximum, not a sum: hours with 200, 500 and 0 steps plot 500
                    // for the slot.
                    intChartValues[i] = Math.max(a.steps, b.steps);
                    intChartValues[i] = Math.max(intChartValues[i], c.steps);
                    break;
                case 1:
                    doubleChartValues[i] = Math.max(a.distance, b.distance);
                    doubleChartValues[i] = Math.max(doubleChartValues[i], c.distance);
                    break;
                case 2:
                    doubleChartValues[i] = Math.max(a.calories, b.calories);
                    doubleChartValues[i] = Math.max(doubleChartValues[i], c.calories);
                    break;
                case 3:
                    int avg = 0;
                    int avgDiv = 0;

                    if (a.pulse > 0) {
                        avg += a.pulse;
                        avgDiv++;
                    }

                    if (b.pulse > 0) {
                        avg += b.pulse;
                        avgDiv++;
                    }

                    if (c.pulse > 0) {
                        avg += c.pulse;
                        avgDiv++;
                    }

                    if (avgDiv > 0) {
                        intChartValues[i] = avg / avgDiv;
                    } else {
                        intChartValues[i] = 0;
                    }
                    break;
                case 5:
                    double avgDouble = 0;
                    int avgDivDouble = 0;

                    if (a.temperature > 0) {
                        avgDouble += a.temperature;
                        avgDivDouble++;
                    }

                    if (b.temperature > 0) {
                        avgDouble += b.temperature;
                        avgDivDouble++;
                    }

                    if (c.temperature > 0) {
                        avgDouble += c.temperature;
                        avgDivDouble++;
                    }

                    if (avgDivDouble > 0) {
                        doubleChartValues[i] = avgDouble / avgDivDouble;
                    } else {
                        doubleChartValues[i] = 0d;
                    }
                    break;
                case 6:
                    double avgDouble1 = 0;
                    int avgDivDouble1 = 0;

                    if (a.oxygen > 0) {
                        avgDouble1 += a.oxygen;
                        avgDivDouble1++;
                    }

                    if (b.oxygen > 0) {
                        avgDouble1 += b.oxygen;
                        avgDivDouble1++;
                    }

                    if (c.oxygen > 0) {
                        avgDouble1 += c.oxygen;
                        avgDivDouble1++;
                    }

                    if (avgDivDouble1 > 0) {
                        doubleChartValues[i] = avgDouble1 / avgDivDouble1;
                    } else {
                        doubleChartValues[i] = 0d;
                    }
                    break;
            }

            i += 1;
        }

        // fill array
        ArrayList<Entry> values = new ArrayList<>();

        for (int idx = 1; idx <= 8; idx++) {
            if ((moduleType == 0) || (moduleType == 3)) {
                // BarEntry is a subclass of Entry, so it fits this list and is drawn as a point of
                // the line data set.
                values.add(new BarEntry(idx, intChartValues[idx - 1]));
            } else {
                values.add(new BarEntry(idx, (float) doubleChartValues[idx - 1]));
            }
        }

        updateDailyChart(values, 0);
    }

    /**
     * Returns the units whose date equals currentDate. With currentDate null it keeps every unit
     * that has a date. Units with a null date are always dropped.
     */
    private ArrayList<HistoryUnit> extractData(String currentDate, ArrayList<HistoryUnit> rawStats) {
        // only today
        ArrayList<HistoryUnit> dailyData = new ArrayList<>();

        for (HistoryUnit historyInfo : rawStats) {
            if (historyInfo.date != null) {
                if (currentDate != null) {
                    if (historyInfo.date.equals(currentDate)) {
                        dailyData.add(historyInfo);
                    }
                } else {
                    dailyData.add(historyInfo);
                }
            }
        }

        return dailyData;
    }

    /**
     * For the three hours starting at hour, picks the unit holding a positive reading of the
     * current measurement; for blood pressure, both readings must be positive. An hour without
     * such a unit keeps a newly constructed HistoryUnit. If several units qualify for the same
     * hour, the last one in the list wins.
     */
    private HistoryUnit[] groupDailyValuesFor(int hour, ArrayList<HistoryUnit> dailyData) {
        HistoryUnit a = new HistoryUnit();
        HistoryUnit b = new HistoryUnit();
        HistoryUnit c = new HistoryUnit();

        for (HistoryUnit historyInfo : dailyData) {
            // The time must split into exactly two parts, like 14:30; other shapes are ignored.
            // The hour text is parsed as a number, so 09 gives 9.
            String[] timeComponents = historyInfo.time.split(":");

            if (timeComponents.length == 2) {
                String hourString = timeComponents[0];
                int currentHour = Integer.parseInt(hourString);

                switch (moduleType) {
                    case 0:
                        // Each unit lands in at most one of a, b and c, because currentHour can
                        // equal only one of hour, hour + 1 and hour + 2.
                        if ((currentHour == hour) && (historyInfo.steps > 0)) {
                            a = historyInfo;
                        } else if ((currentHour == hour + 1) && (historyInfo.steps > 0)) {
                            b = historyInfo;
                        } else if ((currentHour == hour + 2) && (historyInfo.steps > 0)) {
                            c = historyInfo;
                        }
                        break;
                    case 1:
                        if ((currentHour == hour) && (historyInfo.distance > 0)) {
                            a = historyInfo;
                        } else if ((currentHour == hour + 1) && (historyInfo.distance > 0)) {
                            b = historyInfo;
                        } else if ((currentHour == hour + 2) && (historyInfo.distance > 0)) {
                            c = historyInfo;
                        }
                        break;
                    case 2:
                        if ((currentHour == hour) && (historyInfo.calories > 0)) {
                            a = historyInfo;
                        } else if ((currentHour == hour + 1) && (historyInfo.calories > 0)) {
                            b = historyInfo;
                        } else if ((currentHour == hour + 2) && (historyInfo.calories > 0)) {
                            c = historyInfo;
                        }
                        break;
                    case 3:
                        if ((currentHour == hour) && (historyInfo.pulse > 0)) {
                            a = historyInfo;
                        } else if ((currentHour == hour + 1) && (historyInfo.pulse > 0)) {
                            b = historyInfo;
                        } else if ((currentHour == hour + 2) && (historyInfo.pulse > 0)) {
                            c = historyInfo;
                        }
                        break;
                    case 4:
                        if ((currentHour == hour) && (historyInfo.systolic > 0) && (historyInfo.diastolic > 0)) {
                            a = historyInfo;
                        } else if ((currentHour == hour + 1) && (historyInfo.systolic > 0) && (historyInfo.diastolic > 0)) {
                            b = historyInfo;
                        } else if ((currentHour == hour + 2) && (historyInfo.systolic > 0) && (historyInfo.diastolic > 0)) {
                            c = historyInfo;
                        }
                        break;
                    case 5:
                        if ((currentHour == hour) && (historyInfo.temperature > 0)) {
                            a = historyInfo;
                        } else if ((currentHour == hour + 1) && (historyInfo.temperature > 0)) {
                            b = historyInfo;
                        } else if ((currentHour == hour + 2) && (historyInfo.temperature > 0)) {
                            c = historyInfo;
                        }
                        break;
                    case 6:
                        if ((currentHour == hour) && (historyInfo.oxygen > 0)) {
                            a = historyInfo;
                        } else if ((currentHour == hour + 1) && (historyInfo.oxygen > 0)) {
                            b = historyInfo;
                        } else if ((currentHour == hour + 2) && (historyInfo.oxygen > 0)) {
                            c = historyInfo;
                        }
                        break;
                }
            }
        }

        // Order matters: callers read index 0 as hour, index 1 as hour + 1 and index 2 as hour +
        // 2.
        return new HistoryUnit[]{a, b, c};
    }

    /**
     * Spinner positions 0, 1 and 2 start the daily, weekly and monthly loads; any other position
     * does nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                updateDailyEntries();
                break;
            case 1:
                updateWeeklyEntries();
                break;
            case 2:
                updateMonthlyEntries();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * null, empty and "00000" all show as 0; any other text is shown as given.
     */
    public void setSteps(String newValue) {
        if (newValue == null || newValue.equals("00000") || newValue.equals("")) {
            binding.stepsTextView.setText("0");
        } else {
            binding.stepsTextView.setText(newValue);
        }
    }

    /**
     * In LeFun mode the value is read as metres and shown in kilometres with three decimals, so
     * "1234" becomes 1.234. String.format uses the default locale, so the separator may be a
     * comma. Text that doesn't parse shows the no-data message. In AirFit mode the text is shown
     * as given.
     */
    public void setDistance(String newValue) {
        if (newValue == null) {
            binding.distanceTextView.setText("0");
        } else {
            if (isLeFunConnected) {
                try {
                    double distanceInMeters = Double.parseDouble(newValue);
                    double distanceInKilometers = distanceInMeters / 1000;
                    binding.distanceTextView.setText(String.format("%.3f", distanceInKilometers));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    binding.distanceTextView.setText("Нет данных");
                }
            } else {
                binding.distanceTextView.setText(newValue);
            }
        }
    }

    public void setCalories(String newValue) {
        // null, empty and "0000" all show as 0; any other text is shown as given.
        if (newValue == null || newValue.equals("0000") || newValue.equals("")) {
            binding.caloriesTextView.setText("0");
        } else {
            binding.caloriesTextView.setText(newValue);
        }
    }

    /**
     * Blood pressure chart: systolic on the left axis in blue, diastolic on the right axis in red,
     * both fixed at 0 to 200 so the two lines share one scale. Later loads give both existing sets
     * new values. Only moduleType 4 reaches this method, so once the chart data is built it always
     * holds these two sets.
     */
    private void updateDailyChartForBloodPressure(ArrayList<Entry> systolicValues, ArrayList<Entry> diastolicValues, int chartType) {
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(200f);
        rightAxis.setAxisMinimum(0f);

        if (binding.historyChart.getData() != null && binding.historyChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.historyChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) binding.historyChart.getData().getDataSetByIndex(1);

            set1.setValues(systolicValues);
            set2.setValues(diastolicValues);

            binding.historyChart.getData().notifyDataChanged();
            binding.historyChart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(systolicValues, "Систолическое А/Д");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            LineDataSet set2 = new LineDataSet(diastolicValues, "Диастолическое А/Д");

            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(Color.RED);
            set2.setCircleColor(Color.WHITE);
            set2.setLineWidth(2f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setFillColor(Color.RED);
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));

            LineData data = new LineData(set1, set2);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            binding.historyChart.setData(data);
        }

        binding.historyChart.invalidate();

        // Relabels the x axis with the caller's slot layout: 0 daily, 1 weekly, 2 monthly.
        renameAxis(chartType);
    }

}
