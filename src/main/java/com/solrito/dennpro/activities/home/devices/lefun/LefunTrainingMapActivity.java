/*
 * Shows a device's steps, distance and calories next to a map that follows the phone's location,
 * and starts or ends a training session. It reads the latest readings and the running state from
 * LefunActivity.shared. While training runs, it shows the gain over a baseline TrainingStatus
 * stored in Database for the "deviceID" extra. The training button writes that baseline and a
 * start time, or a stopped status, and drives LefunActivity's timer. Map and location setup happen
 * only when the extra is present, and the lifecycle methods test mFusedLocationClient to know
 * whether that setup ran.
 */
package com.solrito.dennpro.activities.home.devices.lefun;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityLefunTrainingMapBinding;
import com.solrito.dennpro.models.database.TrainingStatus;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.tjdL4.tjdmain.L4M;

import java.util.Date;
import java.util.List;

public class LefunTrainingMapActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static LefunTrainingMapActivity shared;
    private ActivityLefunTrainingMapBinding binding;
    private String deviceID;
    /**
     * Null until the getMapAsync callback in onCreate delivers the map.
     */
    private GoogleMap map;

    private LocationRequest mLocationRequest;
    /**
     * Non-null only when onCreate got a non-null deviceID, so it also marks that mapView received
     * its onCreate call.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Recenters at zoom 16 on each fix; an empty batch leaves the camera where it is.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);
                LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16));
            }
        }
    };

    @Override
    public void onResume()
    {
        super.onResume();
        // Starts again what onPause stopped. The location request exists once the map is ready.
        if (mFusedLocationClient != null) {
            binding.mapView.onResume();
            if (mLocationRequest != null && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            binding.mapView.onPause();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1020 is the request code used in onCreate. Only one permission is asked for, so
        // grantResults[0] is its result; an interrupted request gives none.
        if (requestCode == 1020) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                InfoSnackbar.showSnackBar(LefunTrainingMapActivity.this, getResources().getString(R.string.no_permissions_given));
            } else if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && map != null) {
                map.setMyLocationEnabled(true);
                map.setOnMyLocationChangeListener(location -> {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), 13));
                });
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lefun_training_map);

        Intent callerIntent = getIntent();

        // Without a usable extra, no button handler, map or location setup is made, though the
        // timer display below still runs.
        if (callerIntent.hasExtra("deviceID")) {
            deviceID = callerIntent.getStringExtra("deviceID");
            if (deviceID != null) {
                // With no training running, the raw readings are shown. While it runs, the
                // baseline is subtracted: steps "1500" with lastSteps 1200 gives "300", distance
                // "5200" minus 4000 gives "1200.0", which setDistance shows as "1.200".
                if (!LefunActivity.shared.isTrainingStarted()) {
                    setSteps(LefunActivity.shared.lastStepsString);
                    setDistance(LefunActivity.shared.lastDistanceString);
                    setCalories(LefunActivity.shared.lastCaloriesString);
                } else {
                    // If any of the three strings fails to parse, no field is set and the layout's
                    // own text stays.
                    try {
                        double steps = Double.parseDouble(LefunActivity.shared.lastStepsString);
                        double distance = Double.parseDouble(LefunActivity.shared.lastDistanceString);
                        double calories = Double.parseDouble(LefunActivity.shared.lastCaloriesString);
                        TrainingStatus trainingStatus = Database.getTrainingStatusFor(deviceID);
                        // With no stored status for this device, the fields are left unset.
                        if (trainingStatus != null) {
                            setSteps(String.format("%d", (int) (steps - trainingStatus.lastSteps)));
                            setDistance(String.valueOf(distance - trainingStatus.lastDistance));
                            setCalories(String.format("%.3f", calories - trainingStatus.lastCalories));
                        }
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                }
                binding.trainingButton.setText(!LefunActivity.shared.isTrainingStarted()
                        ? "Начать" : "Завершить");
                binding.trainingButton.setOnClickListener(v -> {
                    // With no connected address reported, taps are ignored and nothing is saved.
                    if (L4M.GetConnectedMAC() == null) {
                        return;
                    }
                    // Starting parses the three current readings as the baseline, saves it with
                    // the current time in milliseconds and copies that time to LefunActivity for
                    // the timer. A parse failure skips the save and leaves the button label
                    // unchanged.
                    if (!LefunActivity.shared.isTrainingStarted()) {
                        try {
                            LefunActivity.shared.lastSteps = Double.parseDouble(LefunActivity.shared.lastStepsString);
                            LefunActivity.shared.lastDistance = Double.parseDouble(LefunActivity.shared.lastDistanceString);
                            LefunActivity.shared.lastCalories = Double.parseDouble(LefunActivity.shared.lastCaloriesString);
                            TrainingStatus trainingStatus = new TrainingStatus();
                            trainingStatus.id = deviceID;
                            trainingStatus.isTrainingStarted = true;
                            trainingStatus.lastSteps = LefunActivity.shared.lastSteps;
                            trainingStatus.lastDistance = LefunActivity.shared.lastDistance;
                            trainingStatus.lastCalories = LefunActivity.shared.lastCalories;
                            trainingStatus.timeInterval = new Date().getTime();
                            LefunActivity.shared.timeInterval = trainingStatus.timeInterval;
                            Database.saveTrainingStatus(trainingStatus);
                            binding.trainingButton.setText("Завершить");
                            LefunActivity.shared.startTrainingTimer();
                        } catch (NumberFormatException exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        // Ending saves a fresh record holding only the id and a false flag, which
                        // replaces the running state read by isTrainingStarted.
                        TrainingStatus trainingStatus = new TrainingStatus();
                        trainingStatus.id = deviceID;
                        trainingStatus.isTrainingStarted = false;
                        Database.saveTrainingStatus(trainingStatus);
                        binding.trainingButton.setText("Начать");
                        if (LefunActivity.shared.trainingTimer != null) {
                            LefunActivity.shared.trainingTimer.cancel();
                        }
                    }
                });

                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                // MapView needs its lifecycle calls forwarded: onCreate here, onResume once the
                // map is ready and at each resume, onPause and onDestroy with the screen's.
                binding.mapView.onCreate(savedInstanceState);

                // The location request needs the map, so it is built here, which is why onResume
                // checks it for null.
                binding.mapView.getMapAsync(googleMap -> {
                    map = googleMap;
                    mLocationRequest = new LocationRequest();
                    mLocationRequest.setInterval(10000); //Интервал обновления - 10 секунд
                    mLocationRequest.setFastestInterval(10000); //То же самое, только быстрый вариант
                    mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                    // Posting to the main looper makes Looper.myLooper() below return that looper,
                    // so location callbacks run on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // The result arrives in onRequestPermissionsResult under code 1020.
                            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1020);
                        } else {
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                            map.setMyLocationEnabled(true);
                        }
                    });
                    binding.mapView.onResume();
                });
            }
        }

        // Shows the elapsed time once on opening; later updates must come from elsewhere.
        if (LefunActivity.shared.isTrainingStarted()) {
            updateTrainingTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shared = null;
        if (mFusedLocationClient != null) {
            // Forwarded only when onCreate was forwarded, matching the guard in onResume and
            // onPause.
            binding.mapView.onDestroy();
        }
    }

    public void setSteps(String text) {
        // "00000" and the empty string are shown as "0".
        if (text == null || text.equals("00000") || text.equals("")) {
            binding.stepsTextView.setText("0");
        } else {
            binding.stepsTextView.setText(text);
        }
    }

    public void setDistance(String text) {
        if (text == null) {
            binding.distanceTextView.setText("0");
        } else {
            try {
                // The text is taken as meters and shown as kilometers to three decimals, e.g.
                // "2500" gives "2.500"; an unparsable or empty string shows the no-data text
                // instead.
                double meters = Double.parseDouble(text);
                double kilometers = meters / 1000;
                binding.distanceTextView.setText(String.format("%.3f", kilometers));
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
                binding.distanceTextView.setText("Нет данных");
            }
        }
    }

    public void setCalories(String text) {
        // "0000" and the empty string are shown as "0".
        if (text == null || text.equals("0000") || text.equals("")) {
            binding.caloriesTextView.setText("0");
        } else {
            binding.caloriesTextView.setText(text);
        }
    }

    public void updateTrainingTime() {
        // Elapsed whole seconds since the start time saved by the training button. For 3725 s it
        // shows 01, 02 and 05; hours are not capped, so 100 hours shows "100".
        long timeDiff = (new Date().getTime() - LefunActivity.shared.timeInterval) / 1000;
        long seconds = timeDiff % 60;
        long minutes = (timeDiff / 60) % 60;
        long hours = timeDiff / 3600;
        binding.tvTimeCount.setText(String.format("%02d", hours));
        binding.tvTimeMinuteCount.setText(String.format("%02d", minutes));
        binding.tvTimeSecondsCount.setText(String.format("%02d", seconds));
    }
}
