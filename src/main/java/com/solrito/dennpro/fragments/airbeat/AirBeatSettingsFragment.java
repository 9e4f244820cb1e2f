/*
 * Drives the settings tab, which links to the system Bluetooth settings and removes the device
 * after a yes/no confirmation. Removal first sets PairingRequest's user-disconnect flag. It then
 * calls BluetoothDevice.removeBond through reflection on the activity's shared device. After that
 * it deletes the device on the server by serial number, fetches and stores the refreshed device
 * list, and closes the activity. An open devices list is refreshed too.
 */
package com.solrito.dennpro.fragments.airbeat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airbeat.AirBeatActivity;
import com.solrito.dennpro.fragments.home.DevicesListFragment;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.PairingRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class AirBeatSettingsFragment extends Fragment {

    private View mainView;
    private AirBeatActivity airBeatActivity;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_air_beat_settings, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        airBeatActivity = (AirBeatActivity)getActivity();
        airBeatActivity.binding.currentTabTitle.setText(R.string.settings);

        TextView settingsTabMenuTextView = mainView.findViewById(R.id.settingsTabMenuTextView);
        settingsTabMenuTextView.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
        });

        TextView removeDeviceMenuTextView = mainView.findViewById(R.id.removeDeviceMenuTextView);
        removeDeviceMenuTextView.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(airBeatActivity, android.R.style.Theme_Material_Dialog_Alert);
            AlertDialog alert = builder
                    .setMessage(R.string.confirm_deletion_alert)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        try {
                            // The flag is set before the bond is removed.
                            PairingRequest.isDeviceDisconnectedByUser = true;
                            // removeBond is not public API, so it is looked up by name with no
                            // parameters; if lookup or call throws, the error is logged and
                            // doRemoveDevice is skipped.
                            Method removeBond = AirBeatActivity.airBeatsDevice.getClass().getMethod("removeBond", (Class[]) null);
                            removeBond.invoke(AirBeatActivity.airBeatsDevice, (Object[]) null);
                            doRemoveDevice();
                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // The dialog is dismissed whether or not removal started.
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                    .setOnCancelListener(DialogInterface::dismiss)
                    .create();
            alert.show();
        });
    }

    /**
     * Shows the loading overlay across both network calls; each failure branch and the final
     * success hide it again.
     */
    private void doRemoveDevice () {
        airBeatActivity.binding.nowLoading.setVisibility(View.VISIBLE);
        Networking.removeDeviceWith(airBeatActivity.serialNumber, airBeatActivity)
                .then(r -> {
                    Networking.listDevicesFor(airBeatActivity)
                            .then(devices -> {
                                airBeatActivity.binding.nowLoading.setVisibility(View.GONE);
                                // The fetched list replaces the locally saved devices before the
                                // activity closes.
                                Database.saveDevices((ArrayList) devices);
                                airBeatActivity.finish();

                                // The list fragment is refreshed only if a shared instance
                                // currently exists.
                                if (DevicesListFragment.shared != null)
                                    DevicesListFragment.shared.updateDevicesList();
                                return true;

                            })
                            .error(e -> airBeatActivity.binding.nowLoading.setVisibility(View.GONE));
                    return true;

                })
                .error(e -> airBeatActivity.binding.nowLoading.setVisibility(View.GONE));
    }

}
