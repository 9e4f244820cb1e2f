/*
 * Periodic task that reads the AirFit device's step, distance and calorie totals over Bluetooth,
 * shows them on the activity's overview tab and uploads each value that changed since its last
 * upload. The reply is handled on the main thread, and the activity's last*String fields hold the
 * values last sent, so they must be non-null before the first reply.
 */
package com.solrito.dennpro.utils.timers.airfit;

import android.os.Handler;
import android.os.Looper;

import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

import java.util.TimerTask;

public class AirFitStepsTimerTask extends TimerTask {
	private AirFitActivity airFitActivity;

	public AirFitStepsTimerTask(AirFitActivity airFitActivity) {
		this.airFitActivity = airFitActivity;
	}

	@Override
	public void run() {
		System.out.println("AirFit steps fetch");
		fetchSteps();
	}

	public void fetchSteps() {
		// Needs AirFitBluetoothConnection.currentConnection set when the timer fires; the first
		// callback only logs the status, the second gets the readings.
		AirFitBluetoothConnection.currentConnection.manager.readSportStep(status -> {
			System.out.println("Status: " + status);
		}, sportData -> {
			int currentSteps = sportData.getStep();
			double currentDistance = sportData.getDis();
			double currentCalories = sportData.getKcal();

			Handler handler = new Handler(Looper.getMainLooper());
			// UI work and uploads run on the main looper, and nothing happens while the overview
			// tab is absent.
			handler.post(() -> {
				if (airFitActivity != null && airFitActivity.overviewFragment != null) {
					airFitActivity.overviewFragment.setSteps(String.valueOf(currentSteps));
					airFitActivity.overviewFragment.setDistance(String.valueOf(currentDistance));
					airFitActivity.overviewFragment.setCalories(String.valueOf(currentCalories));

					if (airFitActivity.deviceID != null) {
						Device device = Database.getDeviceWith(airFitActivity.deviceID);

						// An unknown deviceID skips uploads without notice, while a null deviceID
						// shows an error message on every tick.
						if (device != null) {
							// Compared as strings: steps staying 1200 send nothing, and at 1250
							// the cache becomes "1250" before the upload is requested, so each new
							// value is sent once.
							if (!airFitActivity.lastStepsString.equals(String.valueOf(currentSteps))) {
								airFitActivity.lastStepsString = String.valueOf(currentSteps);

								Networking.uploadStepsFor(device.serialNumber, String.valueOf(currentSteps));
							}
							if (!airFitActivity.lastDistanceString.equals(String.valueOf(currentDistance))) {
								airFitActivity.lastDistanceString = String.valueOf(currentDistance);

								Networking.uploadDistanceFor(device.serialNumber, String.valueOf(currentDistance));
							}
							if (!airFitActivity.lastCaloriesString.equals(String.valueOf(currentCalories))) {
								airFitActivity.lastCaloriesString = String.valueOf(currentCalories);

								Networking.uploadCaloriesFor(device.serialNumber, String.valueOf(currentCalories));
							}
						}
					} else {
						InfoSnackbar.showSnackBar(airFitActivity, "Ошибка при выгрузке показаний");
					}
				}
			});
		});
	}
}
