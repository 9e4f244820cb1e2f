/*
 * Displays the watch's countdown timer as HH:MM:SS and lets the user start a new one through a
 * picker that includes seconds. The static countDownData must be set before the activity opens,
 * because onCreate formats it at once. updateTime also records secondsRemaining, which doSave uses
 * to choose between opening the picker and showing a message. While the nowLoading overlay is
 * visible, every touch is swallowed.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ikovac.timepickerwithseconds.MyTimePickerDialog;
import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAirfitCountdownBinding;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.model.datas.CountDownData;

public class AirFitCountdownActivity extends AppCompatActivity {

    /**
     * Read in onCreate, so a null value would fail inside updateTime.
     */
    public static CountDownData countDownData;
    public static AirFitCountdownActivity shared;

    public int secondsRemaining;

    public ActivityAirfitCountdownBinding binding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.nowLoading.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airfit_countdown);
        setTitle("Таймер");
        shared = this;
        updateTime(countDownData);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        shared = null;
    }
    public void updateTime(CountDownData countDownData) {
        // Example: 3725 seconds gives 3725 % 60 = 5, 3725 / 60 % 60 = 2 and 3725 / 3600 = 1, shown
        // as 01:02:05; hours are not wrapped, so 90000 seconds shows 25:00:00.
        secondsRemaining = countDownData.getCountDownSecondApp();
        if (countDownData.getCountDownSecondApp() > 0) {
            int sec = countDownData.getCountDownSecondApp() % 60;
            int minutes = countDownData.getCountDownSecondApp() / 60 % 60;
            int hours = countDownData.getCountDownSecondApp() / 60 / 60;
            binding.timeTextView1.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", sec));
        } else
            binding.timeTextView1.setText("--:--:--");
    }
    public void doSave(View v) {
        if (AirFitBluetoothConnection.currentConnection == null) return;
        // A new timer is offered only when no countdown is running; otherwise a snackbar message
        // is shown instead.
        if (secondsRemaining == 0) {
            MyTimePickerDialog mTimePicker;
            mTimePicker = new MyTimePickerDialog(AirFitCountdownActivity.this, (view, hourOfDay, minute, seconds) -> {
                // Picking 1 h 2 min 5 s gives 120 + 5 + 3600 = 3725 seconds; an all-zero pick
                // returns before the overlay is shown, so the screen stays usable.
                int totalSeconds = minute * 60;
                totalSeconds += seconds;
                totalSeconds += hourOfDay * 60 * 60;
                if (totalSeconds <= 0) return;
                binding.nowLoading.setVisibility(View.VISIBLE);
                AirFitBluetoothConnection.currentConnection.setCountdown(this, totalSeconds);
            }, 0, 5, 0, true);
            mTimePicker.show();
        } else {
            InfoSnackbar.showSnackBar(this, "Для установки пожалуйста отмените текущий таймер на самих часах");
        }
    }
}
