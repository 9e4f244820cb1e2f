/*
 * Shows the My Air tab, fetching the events list from the network every time the view is created,
 * with no cached-only path. It first resets the host activity's shared header. While the request
 * runs, the activity's loading indicator covers both the list and the empty message. The reply is
 * saved through Database.saveEventsList and the list is then rebuilt from Database.getEvents, so
 * what appears comes from the local store. If the request fails, the previously stored events are
 * shown instead.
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
import com.solrito.dennpro.adapters.MyDennAdapter;
import com.solrito.dennpro.listeners.clicklisteners.MyDennClickListener;
import com.solrito.dennpro.models.database.MyDenn;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;

import io.realm.RealmResults;

import java.util.ArrayList;

public class MyDennFragment extends Fragment {

	private View mainView;

	private HomeActivity homeActivity;

	//region //////////////////////////////// ON CREATE VARIABLES //////////////////////////////////

	public MyDennAdapter myDennAdapter;

	public MyDennClickListener myDennClickListener;

	//endregion

	@Nullable
	@Override
	public View onCreateView(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState
	) {
		mainView = inflater.inflate(R.layout.fragment_my_denn, container, false);
		return mainView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		this.homeActivity = (HomeActivity) this.getActivity();
		// Sets the shared header to this tab's state: logo shown, extra background and add-device
		// button hidden, and the tab title set.
		this.homeActivity.binding.appLogo.setVisibility(View.VISIBLE);
		this.homeActivity.binding.additionBackgroundView.setVisibility(View.GONE);
		this.homeActivity.binding.addNewDevice.setVisibility(View.GONE);
		this.homeActivity.binding.currentTabTitle.setText(R.string.menu_my_air);

		// Created before loading starts so that every adapter built in updateMyAirList receives
		// this listener.
		this.myDennClickListener = new MyDennClickListener(
			this.homeActivity
		);

		loadMyAir();
	}

	private void loadMyAir() {
		this.showMyDennUI(
			false
		);
		Networking.listMyDennFor(
			this.homeActivity
		).then(list -> {
			Database.saveEventsList(
				(ArrayList) list
			);
			// Both views become visible here; updateMyAirList, called right after, hides the one
			// that does not match the stored data.
			this.showMyDennUI(
				true
			);
			updateMyAirList();
			return true;
		}).error(ignore -> {
			this.showMyDennUI(
				true
			);
			updateMyAirList();
		});
	}

	private void showMyDennUI(boolean doShow) {
		RecyclerView myAirRecyclerView = this.mainView.findViewById(R.id.myAirRecyclerView);
		TextView emptyMyAir = this.mainView.findViewById(R.id.emptyMyAir);
		if (doShow) {
			this.homeActivity.binding.nowLoading.setVisibility(
				View.GONE
			);
			myAirRecyclerView.setVisibility(
				View.VISIBLE
			);
			emptyMyAir.setVisibility(
				View.VISIBLE
			);
		} else {
			this.homeActivity.binding.nowLoading.setVisibility(
				View.VISIBLE
			);
			myAirRecyclerView.setVisibility(
				View.INVISIBLE
			);
			emptyMyAir.setVisibility(
				View.INVISIBLE
			);
		}
	}

	private void updateMyAirList() {
		RecyclerView myAirRecyclerView = this.mainView.findViewById(R.id.myAirRecyclerView);
		TextView emptyMyAir = this.mainView.findViewById(R.id.emptyMyAir);
		RealmResults<MyDenn> events = Database.getEvents();
		// With no stored events the list stays hidden, the empty-list message shows and no
		// adapter is created.
		if (events != null && events.size() > 0) {
			myAirRecyclerView.setLayoutManager(
				new LinearLayoutManager(
					this.homeActivity
				)
			);
			// A new adapter replaces any earlier one on each call that finds stored events; it is
			// built from the activity alone.
			this.myDennAdapter = new MyDennAdapter(
				this.homeActivity
			);
			this.myDennAdapter.setClickListener(
				this.myDennClickListener
			);
			myAirRecyclerView.setAdapter(
				this.myDennAdapter
			);
			myAirRecyclerView.setVisibility(
				View.VISIBLE
			);
			emptyMyAir.setVisibility(View.GONE);
		} else {
			myAirRecyclerView.setVisibility(
				View.INVISIBLE
			);
			emptyMyAir.setVisibility(View.VISIBLE);
		}
	}
}
