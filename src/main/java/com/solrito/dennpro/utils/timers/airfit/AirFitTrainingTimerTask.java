/*
 * Timer task for a running AirFit training: each tick refreshes the training time on the sports
 * tab and, while the training map screen is open, on that screen as well, then reads the device
 * totals and shows them minus the activity's lastSteps, lastDistance and lastCalories.
 */
package com.solrito.dennpro.utils.timers.airfit;

import android.os.Handler;
import android.os.Looper;

import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.training.TrainingMapActivity;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

import java.util.Date;
import java.util.TimerTask;

public class AirFitTrainingTimerTask extends TimerTask {
	private final AirFitActivity airFitActivity;

	public AirFitTrainingTimerTask(AirFitActivity airFitActivity) {
		this.airFitActivity = airFitActivity;
	}

	@Override
	public void run() {
		if (airFitActivity != null) {
			Date currentDate = new Date();
			long currentTime = currentDate.getTime();

			// Whole seconds since airFitActivity.timeInterval, used only for the log: 90 500 ms
			// gives 90.
			long interval = (currentTime - airFitActivity.timeInterval) / 1000;
			System.out.println("TI > " + interval);

			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(() -> {
				if (airFitActivity.sportsFragment != null) airFitActivity.sportsFragment.updateTrainingTime();

				// Readings are fetched only while the map screen is open, and the request is
				// started from the main thread.
				if (TrainingMapActivity.shared != null) {
					TrainingMapActivity.shared.updateTrainingTime();

					// Берём значения для текущей тренировки
					fetchSteps();
				}
			});
		}
	}

	public void fetchSteps() {
		AirFitBluetoothConnection.currentConnection.manager.readSportStep(status -> {
			System.out.println("Status: " + status);
		}, sportData -> {
			int currentSteps = sportData.getStep();
			double currentDistance = sportData.getDis();
			double currentCalories = sportData.getKcal();

			// Показатели за тренировку относительно значений, сохранённых в начале
			String stepsString = String.format("%d", (int) (currentSteps - airFitActivity.lastSteps));
			String distanceString = String.valueOf(currentDistance - airFitActivity.lastDistance);
			// %.3f rounds to three decimals in the default locale: 12.5 minus 10.25 gives "2.250",
			// or "2,250" where a comma is the separator; steps 5300 minus 5000 give "300".
			String caloriesString = String.format("%.3f", currentCalories - airFitActivity.lastCalories);

			// The map screen may have closed before the reply came.
			if (TrainingMapActivity.shared != null) {
				TrainingMapActivity.shared.setSteps(stepsString);
				TrainingMapActivity.shared.setDistance(distanceString);
				TrainingMapActivity.shared.setCalories(caloriesString);
			}
		});
	}
}
