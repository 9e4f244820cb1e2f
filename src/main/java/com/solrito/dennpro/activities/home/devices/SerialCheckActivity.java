/*
 * Lets the user register a new device by serial number, typed in or scanned by QR, and then hands
 * off to a Bluetooth device search. The save path first loads the user's device list to reject a
 * serial they already have, then looks the serial up to learn its model. It then makes sure
 * location permission is granted before opening the search screen. Camera and location requests
 * share request code 1020, and the permission callback tells them apart by the permission name.
 * The stored serial number and model carry state across the asynchronous permission round trip
 * into the search intent.
 */
package com.solrito.dennpro.activities.home.devices;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.databinding.ActivitySerialCheckBinding;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;

import java.util.ArrayList;
import java.util.Map;

public class SerialCheckActivity extends Activity {

    // Public properties
    public ActivitySerialCheckBinding binding;
    /**
     * Set to the newest instance in onCreate, so other classes can reach the current screen
     * without a reference passed to them.
     */
    public static SerialCheckActivity shared;

    // Private properties
    private String serialNumber;
    /**
     * Model name from the first serial-lookup result; it is passed unchanged as the "searchModel"
     * extra to the device search.
     */
    private String searchModel;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1020 is used for both camera and location requests, so only permissions[0] tells
        // which one was answered.
        if (requestCode == 1020) { // Request for Camera or location.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissions[0].equals(android.Manifest.permission.CAMERA)) {
                    startActivity(new Intent(this, QRScanActivity.class));
                } else {
                    // Uses the field rather than a parameter because the serial was saved by
                    // doSerialCheck before it asked for location permission.
                    toDeviceSearch(serialNumber);
                }
            } else {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.no_permissions_given));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // binding is still null until the posted layout swap in onCreate runs, so touches before
        // that reach the placeholder screen.
        if (binding != null) {
            // While the loading overlay is shown, every touch is swallowed, which blocks repeat
            // taps during network calls.
            if (binding.nowLoading.getVisibility() == View.VISIBLE) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        shared = this;
        // The wait layout appears first, and the real layout is inflated on a later main-thread
        // pass, so the placeholder can draw before the heavier screen is built.
        setContentView(R.layout.activity_please_wait);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_serial_check);

            initSaveButton();
            initQRScanButton();

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears HomeActivity's wait flag whenever this screen is destroyed, whether or not a
        // device was added.
        HomeActivity.shouldWaitForActivity = false;
    }

    private void initSaveButton(){
        binding.saveButton.setOnClickListener(view -> {
           InputMethodManager imm = (InputMethodManager)getSystemService(
                   Context.INPUT_METHOD_SERVICE);
           String serialNumber = binding.serialNumberEditText.getText().toString();

           imm.hideSoftInputFromWindow(binding.serialNumberEditText.getWindowToken(), 0);

           // Only a completely empty field is rejected; a value of spaces is still sent for
           // checking.
           if (serialNumber.equals("")) {
               InfoSnackbar.showSnackBar(this, getResources().getString(R.string.field_not_filled));
           } else {
               doSerialCheck(serialNumber);
           }
        });
    }

    private void initQRScanButton(){
        binding.qrScanButton.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.serialNumberEditText.getWindowToken(), 0);

            if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                        1020);

            } else {
                Intent qrScanIntent = new Intent(this, QRScanActivity.class);
                startActivity(qrScanIntent);
            }
        });
    }

    /**
     * Two chained requests: the device list, then the serial lookup. For example, if the list
     * already holds "ABC" and the user enters "ABC", the same-serial message shows and no lookup
     * is made. Each success branch and both error handlers hide the loading overlay.
     */
    private void doSerialCheck(String serialNumber) {
        binding.nowLoading.setVisibility(View.VISIBLE);
        Networking.listDevicesFor(this).then(list -> {
            boolean hasDeviceWithSameSerial = false;
            for (Device device : (ArrayList<Device>) list) {
                if (device.serialNumber.equals(serialNumber)) {
                    hasDeviceWithSameSerial = true;
                    break;
                }
            }

            if (!hasDeviceWithSameSerial) {
                Networking.getSerial(serialNumber, this).then(serialList -> {
                    binding.nowLoading.setVisibility(View.GONE);
                    if (serialList != null) {
                        Map<String, Object> serials[] = (Map<String, Object>[]) serialList;
                        if (serials.length > 0) {
                            // Only the first match is used when the lookup returns several
                            // entries.
                            searchModel = (String)serials[0].get("model");

                            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                // Stored before the request so the permission callback can
                                // continue with this serial.
                                this.serialNumber = serialNumber;
                                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                        1020);
                            } else {
                                this.serialNumber = serialNumber;
                                toDeviceSearch(serialNumber);
                            }
                        } else {
                            // An empty result and a null result are both reported as an unknown
                            // serial.
                            InfoSnackbar.showSnackBar(this, getResources().getString(R.string.unknown_serial));
                        }
                    } else {
                        InfoSnackbar.showSnackBar(this, getResources().getString(R.string.unknown_serial));
                    }

                    return true;
                }).error(ignore -> this.binding.nowLoading.setVisibility(View.GONE));
            } else {
                binding.nowLoading.setVisibility(View.GONE);
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.same_serial));
            }

            return true;
        }).error(ignore -> this.binding.nowLoading.setVisibility(View.GONE));
    }

    /**
     * The search starts only when a Bluetooth adapter exists and is enabled and the GPS provider
     * is on; otherwise a snackbar explains what is missing and nothing else happens.
     */
    private void toDeviceSearch(String serialNumber) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
            InfoSnackbar.showSnackBar(this, "Ваше Android-устройство не поддерживает Bluetooth");
        } else if (!mBluetoothAdapter.isEnabled()
                || !manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            InfoSnackbar.showSnackBar(this, "Для добавления устройства, пожалуйста, включите" +
                    " Bluetooth и GPS (используются Android для поиска внешних устройств)");
        } else {
            Intent deviceAdditionIntent = new Intent(this, DevicesSearchActivity.class);
            deviceAdditionIntent.putExtra("searchModel", searchModel);
            deviceAdditionIntent.putExtra("serialNumber", serialNumber);
            startActivity(deviceAdditionIntent);
        }
    }
}
