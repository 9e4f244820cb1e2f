/*
 * Watches bond-state broadcasts for one device and, once it is bonded, opens the AirBeats control
 * screen from whichever screen built this receiver. The caller sets airBeatsDevice and position
 * before a broadcast arrives. A search-screen receiver also closes the search and serial-check
 * screens, while a home-screen receiver hides its loader and opens control just once through a
 * static flag. A failed bond hides the progress view and shows bond_failed.
 */
package com.solrito.dennpro.utils.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.activities.home.devices.DevicesSearchActivity;
import com.solrito.dennpro.activities.home.devices.SerialCheckActivity;
import com.solrito.dennpro.activities.home.devices.airbeat.AirBeatActivity;
import com.solrito.dennpro.utils.InfoSnackbar;

public class PairingRequest extends BroadcastReceiver {
	private HomeActivity homeActivity;
	private DevicesSearchActivity searchActivity;
	/**
	 * Passed to AirBeatActivity as the "nthDevice" extra.
	 */
	public int position;
	public BluetoothDevice airBeatsDevice;

	/**
	 * Static, so shared by every receiver instance; this class only sets it to true, after the
	 * home screen opens the control screen.
	 */
	public static boolean isAlreadyMovedToControl = false;
	/**
	 * When true, the next BOND_NONE seen by a home-screen receiver skips the failure message and
	 * clears the flag, so it covers a single failure.
	 */
	public static boolean isDeviceDisconnectedByUser = false;

	public PairingRequest() {

	}

	public PairingRequest(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	public PairingRequest(DevicesSearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

		// Only the bond state of the device this receiver pairs counts.
		if (action != null && action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED) && device != null && device.equals(airBeatsDevice)) {
			// A missing extra yields ERROR, which matches no case and does nothing.
			final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
			switch (state) {
				case BluetoothDevice.BOND_BONDING:
					System.out.println("NOW BONDING");
					break;
				case BluetoothDevice.BOND_BONDED:
					System.out.println("NOW BONDED");

					if (searchActivity != null) {
						AirBeatActivity.airBeatsDevice = airBeatsDevice;

						Intent airBeatIntent = new Intent(searchActivity, AirBeatActivity.class);
						airBeatIntent.putExtra("nthDevice", position);
						searchActivity.startActivity(airBeatIntent);
						searchActivity.finish();

						if (SerialCheckActivity.shared != null) SerialCheckActivity.shared.finish();

						// Cleared after launching, so a later bond broadcast to this receiver
						// neither starts the control screen again nor touches the closed search
						// screen.
						searchActivity = null;
					} else if (homeActivity != null && !isAlreadyMovedToControl) {
						homeActivity.binding.nowLoading.setVisibility(View.GONE);

						AirBeatActivity.airBeatsDevice = airBeatsDevice;

						Intent airBeatIntent = new Intent(homeActivity, AirBeatActivity.class);
						airBeatIntent.putExtra("nthDevice", position);
						homeActivity.startActivity(airBeatIntent);

						isAlreadyMovedToControl = true;
					}
					break;
				case BluetoothDevice.BOND_NONE:
					System.out.println("ERROR BONDING");

					// The failure UI runs on the main looper and reads the references only when it
					// runs, so a searchActivity cleared meanwhile falls through to the home
					// branch.
					Handler mainHandler = new Handler(Looper.getMainLooper());
					Runnable myRunnable = () -> {
						if (searchActivity != null) {
							searchActivity.binding.nowSending.setVisibility(View.GONE);

							InfoSnackbar.showSnackBar(searchActivity,
									searchActivity.getResources().getString(R.string
											.bond_failed));
						} else if (homeActivity != null) {
							homeActivity.binding.nowLoading.setVisibility(View.GONE);

							if (isDeviceDisconnectedByUser) {
								isDeviceDisconnectedByUser = false;
							} else {
								InfoSnackbar.showSnackBar(homeActivity,
										homeActivity.getResources().getString(R.string
												.bond_failed));
							}
						}
					};
					mainHandler.post(myRunnable);

					break;
			}
		}
	}
}
