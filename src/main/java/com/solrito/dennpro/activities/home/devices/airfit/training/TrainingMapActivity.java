/*
 * Shows a map that follows the user's location, alongside steps, distance, calories and elapsed
 * time for an AirFit training, and lets the user start or stop that training. Current counters and
 * the training flag come from AirFitActivity.shared, and the per-device TrainingStatus in Database
 * holds the baseline taken at start. During a training the shown figures are the current counters
 * minus that baseline. Start and stop write a new TrainingStatus, drive the timer held by
 * AirFitActivity and tell the Bluetooth connection. Fused location updates begin only once the map
 * is ready and fine-location permission is granted; onPause stops them and onResume starts them
 * again.
 */
package com.solrito.dennpro.activities.home.devices.airfit.training;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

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
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.databinding.ActivityTrainingMapBinding;
import com.solrito.dennpro.models.database.TrainingStatus;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

import java.util.Date;
import java.util.List;

public class TrainingMapActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    public static TrainingMapActivity shared;

    private ActivityTrainingMapBinding binding;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private GoogleMap map;
    /**
     * Taken from the "deviceID" extra; when it is absent, the button, the map and the location
     * client are never set up.
     */
    private String deviceID;

    /**
     * Each batch from the fused client recentres the map at zoom 16; map is already set by then,
     * because updates are requested only after getMapAsync has delivered it.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            // An empty batch leaves the camera where it is.
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1020 matches the code passed to requestPermissions in onCreate; results for any other
        // code are ignored.
        switch (requestCode) {
            case 1020: {
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (map != null) {
                            map.setMyLocationEnabled(true);
                            // On this path the map's own location listener recentres the camera at
                            // zoom 13 on every change of the location dot.
                            map.setOnMyLocationChangeListener(myLocation -> {
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(),
                                        myLocation.getLongitude()), 13));
                            });
                        }
                    }
                } else {
                    // On refusal only a snackbar appears; the map stays without a location layer.
                    InfoSnackbar.showSnackBar(this, getResources().getString(R.string.no_permissions_given));
                }
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Published before anything else, so code reading shared sees this instance even while
        // onCreate is still running.
        shared = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_training_map);

        Intent intent = getIntent();

        if (intent.hasExtra("deviceID")) {
            deviceID = intent.getStringExtra("deviceID");

            if (deviceID != null) {
                // During a training, progress since the start is shown: each current counter minus
                // the baseline stored in TrainingStatus when the training began.
                if (AirFitActivity.shared.isTrainingStarted()) {
                    try {
                        // If any counter string is not a number, nothing is set and the text views
                        // keep their layout values.
                        double currentSteps = Double.parseDouble(AirFitActivity.shared.lastStepsString);
                        double currentDistance = Double.parseDouble(AirFitActivity.shared.lastDistanceString);
                        double currentCalories = Double.parseDouble(AirFitActivity.shared.lastCaloriesString);

                        TrainingStatus status = Database.getTrainingStatusFor(deviceID);

                        // With no stored status, the counters are left untouched.
                        if (status != null) {
                            // Example: 1250 current steps against a baseline of 1000 gives "250";
                            // distance 3.5 minus 2.0 gives "1.5"; calories 120.5 minus 100 gives
                            // "20.500". String.format uses the default locale, so the decimal
                            // separator can be a comma.
                            String diffSteps = String.format("%d", (int) (currentSteps - status.lastSteps));
                            String diffDistance = String.valueOf(currentDistance - status.lastDistance);
                            String diffCalories = String.format("%.3f", currentCalories - status.lastCalories);


                            setSteps(diffSteps);
                            setDistance(diffDistance);
                            setCalories(diffCalories);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Outside a training the raw strings pass straight through, and the setters
                    // turn null or placeholder values into "0".
                    setSteps(AirFitActivity.shared.lastStepsString);
                    setDistance(AirFitActivity.shared.lastDistanceString);
                    setCalories(AirFitActivity.shared.lastCaloriesString);
                }

                // The label is chosen once here from the stored state and is then switched by the
                // click handler itself.
                binding.trainingButton.setText(AirFitActivity.shared.isTrainingStarted() ? "Завершить" : "Начать");
                binding.trainingButton.setOnClickListener((View view) -> {
                    // Taps do nothing while no AirFit watch is connected.
                    if (AirFitBluetoothConnection.currentConnection == null) return;

                    if (AirFitActivity.shared.isTrainingStarted()) {
                        // when stopped
                        TrainingStatus status = new TrainingStatus();
                        status.id = deviceID;
                        status.isTrainingStarted = false;

                        Database.saveTrainingStatus(status);

                        binding.trainingButton.setText("Начать");

                        // The status is saved and the label switched before the watch is told to
                        // stop and the timer is cancelled.
                        AirFitBluetoothConnection.currentConnection.stopTraining();

                        if (AirFitActivity.shared.trainingTimer != null) {
                            AirFitActivity.shared.trainingTimer.cancel();
                        }
                    } else {
                        // when started
                        try {
                            // The current counters become the baseline; if any fails to parse,
                            // nothing is saved, the label stays and the watch is not told to
                            // start.
                            AirFitActivity.shared.lastSteps = Double.parseDouble(AirFitActivity.shared.lastStepsString);
                            AirFitActivity.shared.lastDistance = Double.parseDouble(AirFitActivity.shared.lastDistanceString);
                            AirFitActivity.shared.lastCalories = Double.parseDouble(AirFitActivity.shared.lastCaloriesString);

                            TrainingStatus status = new TrainingStatus();
                            status.id = deviceID;
                            status.isTrainingStarted = true;
                            status.lastSteps = AirFitActivity.shared.lastSteps;
                            status.lastDistance = AirFitActivity.shared.lastDistance;
                            status.lastCalories = AirFitActivity.shared.lastCalories;

                            // Start time in epoch milliseconds; it is also copied into
                            // AirFitActivity.timeInterval, which updateTrainingTime subtracts
                            // from.
                            status.timeInterval = (new Date()).getTime();

                            AirFitActivity.shared.timeInterval = status.timeInterval;

                            Database.saveTrainingStatus(status);

                            binding.trainingButton.setText("Завершить");

                            // The timer starts before the watch is told to start training.
                            AirFitActivity.shared.startTrainingTimer();
                            AirFitBluetoothConnection.currentConnection.startTraining();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // A non-null client marks that map setup ran; onResume, onPause and onDestroy
                // check it before touching the map view.
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

                // MapView needs the activity's lifecycle calls passed on, beginning with onCreate
                // and the saved state.
                binding.mapView.onCreate(savedInstanceState);
                binding.mapView.getMapAsync(googleMap -> {
                    map = googleMap;

                    mLocationRequest = new LocationRequest();
                    // Asks for a fix every 10 seconds at most, at balanced power accuracy.
                    mLocationRequest.setInterval(10000);
                    mLocationRequest.setFastestInterval(10000);
                    mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posted to the main looper, so the permission check and request run on a
                    // later main-thread turn, and Looper.myLooper() below is the main looper.
                    handler.post(() -> {
                        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // The answer arrives in onRequestPermissionsResult under code 1020.
                            requestPermissions(new String[] {
                                    Manifest.permission.ACCESS_FINE_LOCATION }, 1020);
                        } else {
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                                     Looper.myLooper());
                            map.setMyLocationEnabled(true);
                        }
                    });

                    // The map view is resumed here once the map is ready, because onResume skips
                    // it until the location client exists.
                    binding.mapView.onResume();
                });
            }
        }

        // AirFitActivity.shared must be non-null here; the elapsed time is filled in once on
        // creation, even when deviceID was missing.
        if (AirFitActivity.shared.isTrainingStarted()) {
            updateTrainingTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts again what onPause stopped. The location request exists once the map is ready.
        if (mFusedLocationClient != null) {
            binding.mapView.onResume();
            // mLocationRequest stays null until the map callback has run, and permission is
            // checked again because it may have been refused.
            if (mLocationRequest != null && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The client and the map view are only set up when the deviceID extra was present.
        if (mFusedLocationClient != null) {
            // Stops updates while the screen is not in front, so the camera is not moved in the
            // background.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            binding.mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        shared = null;
        if (mFusedLocationClient != null) {
            binding.mapView.onDestroy();
        }
    }

    public void setSteps(String steps) {
        // Null, empty and the five-zero placeholder all show as "0".
        if (steps == null || steps.equals("00000") || steps.equals("")) {
            binding.stepsTextView.setText("0");
        } else {
            binding.stepsTextView.setText(steps);
        }
    }

    public void setDistance(String distance) {
        // Only null is replaced here; any other string, empty included, is shown as given.
        if (distance == null) {
            binding.distanceTextView.setText("0");
        } else {
            binding.distanceTextView.setText(distance);
        }
    }

    public void setCalories(String calories) {
        // Null, empty and the four-zero placeholder all show as "0".
        if (calories == null || calories.equals("0000") || calories.equals("")) {
            binding.caloriesTextView.setText("0");
        } else {
            binding.caloriesTextView.setText(calories);
        }
    }

    public void updateTrainingTime() {
        // Elapsed whole seconds since the start time in AirFitActivity.shared.timeInterval, which
        // is in epoch milliseconds.
        long interval = (((new Date()).getTime() - AirFitActivity.shared.timeInterval) / 1000); // in seconds

        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01", "02" and
        // "05"; hours do not wrap, so 100 or more shows three digits.
        long seconds = interval % 60;
        long minutes = (interval / 60) % 60;
        long hours = interval / (60 * 60);

        binding.tvTimeCount.setText(String.format("%02d", hours));
        binding.tvTimeMinuteCount.setText(String.format("%02d", minutes));
        binding.tvTimeSecondsCount.setText(String.format("%02d", seconds));
    }
}
