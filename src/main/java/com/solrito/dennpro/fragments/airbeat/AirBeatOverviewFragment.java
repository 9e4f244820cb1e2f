/*
 * Fills the overview tab with the device's name, a Bluetooth status line, a cached device image
 * and menu shortcuts. The name is the user-defined name found by the numeric form of the device
 * ID, else the stored device's model. The status is worked out once when the view is created, from
 * the adapter's bonded devices. The menu entries either switch the activity's bottom navigation to
 * another tab or open ChangeNameActivity for this device.
 */
package com.solrito.dennpro.fragments.airbeat;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airbeat.AirBeatActivity;
import com.solrito.dennpro.activities.home.devices.airbeat.ChangeNameActivity;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.models.database.UserDefinedName;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.ImageHandling;

import java.io.File;
import java.util.Set;

public class AirBeatOverviewFragment extends Fragment {

    private View mainView;
    private AirBeatActivity airBeatActivity;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_air_beat_overview, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        airBeatActivity = (AirBeatActivity)getActivity();
        airBeatActivity.binding.currentTabTitle.setText(R.string.overview);

        // The device ID string is parsed as a double and truncated to an int, so "12" and "12.0"
        // both look up 12.
        UserDefinedName userDefinedName = Database.getUserDefinedNameFor((int)(Double.parseDouble(airBeatActivity.deviceID)));
        TextView deviceNameTextView = mainView.findViewById(R.id.deviceNameTextView);
        if (userDefinedName != null) {
            deviceNameTextView.setText(userDefinedName.name);

        } else if (airBeatActivity.deviceID != null) {
            Device device = Database.getDeviceWith(airBeatActivity.deviceID);
            if (device != null) deviceNameTextView.setText(device.model);
        }

        TextView connectionStatusTextView = mainView.findViewById(R.id.connectionStatusTextView);
        // Not updated while the tab is shown; it reflects bonding only at view creation.
        connectionStatusTextView.setText(hasPairedDevice() ? R.string.now_connected : R.string.not_connected);

        initDeviceImage();
        initChangeNameMenu();
    }

    /**
     * True when any bonded device's name starts with "AirBeats" (case-sensitive) or, upper-cased,
     * with "DENN TWS"; unnamed devices are skipped and any matching device counts, not only this
     * one.
     */
    public boolean hasPairedDevice () {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                String deviceName = device.getName();
                if (deviceName != null && (deviceName.startsWith("AirBeats") || deviceName.toUpperCase().startsWith("DENN TWS"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initDeviceImage () {
        // The image is read from files/AppCache/Device plus the device ID; if no such file exists,
        // the layout's default image remains.
        if (new File(airBeatActivity.getFilesDir().getPath()+"/AppCache/Device"+airBeatActivity.deviceID).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes at a quarter of the width and height, a sixteenth of the
            // pixels.
            options.inSampleSize = 4;
            Bitmap image = BitmapFactory.decodeFile(airBeatActivity.getFilesDir().getPath()+"/AppCache/Device"+airBeatActivity.deviceID, options);
            ImageView deviceImageView = mainView.findViewById(R.id.deviceImageView);
            deviceImageView.setImageBitmap(ImageHandling.getRoundedBitmap(image));
        }
    }

    private void initChangeNameMenu () {
        TextView settingsMenuTextView = mainView.findViewById(R.id.settingsMenuTextView);
        // Selecting the bottom navigation item lets the activity's own tab handling switch
        // fragments.
        settingsMenuTextView.setOnClickListener(view -> airBeatActivity.binding.bottomNavigationView.setSelectedItemId(R.id.menuSettings));

        TextView equalizerMenuTextView = mainView.findViewById(R.id.equalizerMenuTextView);
        equalizerMenuTextView.setOnClickListener(view -> airBeatActivity.binding.bottomNavigationView.setSelectedItemId(R.id.menuEqualizer));

        TextView changeNameMenuTextView = mainView.findViewById(R.id.changeNameMenuTextView);
        changeNameMenuTextView.setOnClickListener(view -> {
            Intent changeNameIntent = new Intent(airBeatActivity, ChangeNameActivity.class);
            // The device ID is passed as the "id" extra.
            changeNameIntent.putExtra("id", airBeatActivity.deviceID);
            startActivity(changeNameIntent);
        });
    }

}
