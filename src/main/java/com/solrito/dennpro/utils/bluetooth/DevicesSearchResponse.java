/*
 * Filters Bluetooth search results for the device search screen: a found device is appended to
 * that screen's devicesList as a (name, address) pair only if its name has an accepted prefix and
 * its address is new, and each addition, stop or cancel refreshes the screen's list on the main
 * thread.
 */
package com.solrito.dennpro.utils.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.solrito.dennpro.activities.home.devices.DevicesSearchActivity;

public class DevicesSearchResponse implements SearchResponse {
	private final DevicesSearchActivity searchActivity;

	public DevicesSearchResponse(DevicesSearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onSearchStarted() {
		System.out.println("SEARCH STARTED");
	}

	@Override
	public void onDeviceFounded(SearchResult searchResult) {
		System.out.println("DEVICE FOUNDED");

		String deviceName = searchResult.getName();
		if (deviceName != null) System.out.println(deviceName);

		// Показываем только устройства AirFit, Lefun, AirBeats и DENN
		if (deviceName == null ||
				(!deviceName.startsWith("AirFit") && !deviceName.startsWith("Lefun")
						&& !deviceName.startsWith("AirBeats")
						&& !deviceName.toUpperCase().startsWith("DENN"))) {
			// Reached for a null name or an unmatched prefix; the DENN test runs on the
			// upper-cased name, so "Denn-5" passes, whereas "airfit" fails the case-sensitive
			// AirFit test.
			return;
		}

		boolean hasDeviceWithSameMAC = false;

		// Devices are matched by address (pair.second), so a device reported twice, even under
		// another name, adds one row.
		for (Pair<String, String> pair : searchActivity.devicesList) {
			if (pair.second.equals(searchResult.getAddress())) {
				hasDeviceWithSameMAC = true;
				break;
			}
		}

		if (!hasDeviceWithSameMAC) {
			searchActivity.devicesList.add(new Pair<>(deviceName, searchResult.getAddress()));

			// Posted to the main looper so the refresh runs on the UI thread whatever thread
			// delivered the callback; false is passed while the search is still going.
			Handler mainHandler = new Handler(Looper.getMainLooper());
			Runnable myRunnable = () -> searchActivity.updatePeripheralList(false);
			mainHandler.post(myRunnable);
		}
	}

	@Override
	public void onSearchStopped() {
		System.out.println("SEARCH STOPPED");

		// Stop and cancel end the same way, refreshing with true.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		Runnable myRunnable = () -> searchActivity.updatePeripheralList(true);
		mainHandler.post(myRunnable);
	}

	@Override
	public void onSearchCanceled() {
		System.out.println("SEARCH CANCELLED");

		Handler mainHandler = new Handler(Looper.getMainLooper());
		Runnable myRunnable = () -> searchActivity.updatePeripheralList(true);
		mainHandler.post(myRunnable);
	}
}
