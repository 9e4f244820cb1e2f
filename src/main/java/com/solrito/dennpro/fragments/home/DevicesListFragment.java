/*
 * Shows the user's devices as one tab of the home screen. Each time the view is created it resets
 * the host activity's shared header, then either fetches devices from the network or shows those
 * already stored. A fetch hides the list behind the activity's loading indicator and saves the
 * reply with Database.saveDevices. It then rebuilds the list from Database.getDevices, so what
 * appears always comes from the local store rather than straight from the reply. A failed fetch
 * still reveals the list, filled from whatever was stored before.
 */
package com.solrito.dennpro.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.adapters.DevicesListAdapter;
import com.solrito.dennpro.listeners.clicklisteners.DevicesListClickListener;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;

import io.realm.RealmResults;

import java.util.ArrayList;

public class DevicesListFragment extends Fragment {

	private View mainView;

	private HomeActivity homeActivity;

	/**
	 * Points at the most recently created instance so other code can reach it without holding a
	 * reference; it is set in onViewCreated and is never cleared here.
	 */
	public static DevicesListFragment shared;

	//region //////////////////////////////// ON CREATE VARIABLES //////////////////////////////////

	public static boolean shouldUpdateDevicesList;

	/**
	 * A new adapter replaces this one on each updateDevicesList call that finds stored devices;
	 * when none are found, the previous adapter stays.
	 */
	public DevicesListAdapter devicesListAdapter;

	public DevicesListClickListener devicesListClickListener;

	//endregion

	@Nullable
	@Override
	public View onCreateView(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState
	) {
		mainView = inflater.inflate(R.layout.fragment_devices_list, container, false);
		return mainView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		DevicesListFragment.shared = this;

		this.homeActivity = (HomeActivity) this.getActivity();
		// The header views belong to the host activity and are shared by every tab, so each tab
		// sets them again; this one hides the logo and shows the add-device button.
		this.homeActivity.binding.appLogo.setVisibility(View.GONE);
		this.homeActivity.binding.additionBackgroundView.setVisibility(View.VISIBLE);
		this.homeActivity.binding.addNewDevice.setVisibility(View.VISIBLE);
		this.homeActivity.binding.currentTabTitle.setText(R.string.menu_devices_list);

		// This must run before either branch below, because updateDevicesList hands this listener
		// to each adapter it builds.
		initDevicesLayout();

		// The static flag chooses a network refresh; otherwise the stored devices are shown
		// without any request.
		if (DevicesListFragment.shouldUpdateDevicesList) {
			this.loadDevicesList();
		} else {
			updateDevicesList();
		}
	}

	private void initDevicesLayout() {
		this.devicesListClickListener = new DevicesListClickListener(this.homeActivity);
	}

	public void updateDevicesList() {
		RecyclerView devicesRecyclerView = this.mainView.findViewById(R.id.devicesRecyclerView);
		TextView emptyDevicesList = this.mainView.findViewById(R.id.emptyDevicesList);
		RealmResults<Device> devices = Database.getDevices();
		// An empty or missing result leaves the list hidden, shows the empty-list message and
		// builds no adapter.
		if (devicesRecyclerView != null && devices != null && devices.size() > 0) {
			devicesRecyclerView.setLayoutManager(
				new LinearLayoutManager(
					this.homeActivity
				)
			);
			this.devicesListAdapter = new DevicesListAdapter(
				this.homeActivity,
				devices
			);
			this.devicesListAdapter.setClickListener(this.devicesListClickListener);
			devicesRecyclerView.setAdapter(this.devicesListAdapter);
			devicesRecyclerView.setVisibility(View.VISIBLE);
			emptyDevicesList.setVisibility(View.GONE);
		} else {
			devicesRecyclerView.setVisibility(
				View.INVISIBLE
			);
			emptyDevicesList.setVisibility(View.VISIBLE);
		}
	}

	public void loadDevicesList() {
		this.showDevicesListUI(false);
		Networking.listDevicesFor(
			this.getActivity()
		).then(list -> {
			Database.saveDevices(
				(ArrayList) list
			);
			// Showing the UI makes both the list and the empty message visible; updateDevicesList
			// then hides whichever one does not match the stored data.
			showDevicesListUI(true);
			updateDevicesList();
			return true;
		}).error(ignore -> {
			showDevicesListUI(true);
			updateDevicesList();
		});
	}

	private void showDevicesListUI(boolean doShow) {
		RecyclerView devicesRecyclerView = this.mainView.findViewById(R.id.devicesRecyclerView);
		TextView emptyDevicesList = this.mainView.findViewById(R.id.emptyDevicesList);
		// If either view is not found, the loading indicator is left in its current state.
		if (
			devicesRecyclerView != null &&
				emptyDevicesList != null
		) {
			if (doShow) {
				this.homeActivity.binding.nowLoading.setVisibility(
					View.GONE
				);
				devicesRecyclerView.setVisibility(
					View.VISIBLE
				);
				emptyDevicesList.setVisibility(
					View.VISIBLE
				);
			} else {
				this.homeActivity.binding.nowLoading.setVisibility(
					View.VISIBLE
				);
				devicesRecyclerView.setVisibility(
					View.INVISIBLE
				);
				emptyDevicesList.setVisibility(
					View.INVISIBLE
				);
			}
		}
	}
}
