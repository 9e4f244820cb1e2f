/*
 * Hosts the home screen: a drawer with three buttons that navigate the fragment host to the
 * devices list, the air screen or the profile. It also handles the profile avatar permission and
 * picker results. A tap on a stored device goes through didClickOnDeviceWith, a fine-location
 * check, a Bluetooth-enabled check and an asynchronous model-to-name lookup, then splits into an
 * AirFit, Lefun or AirBeats connection path that opens the matching activity or the search screen.
 * Static fields (shared, shouldWaitForActivity, pendingPosition through the launched screens) let
 * other screens and Bluetooth callbacks reach this instance. Touches are swallowed while a launch
 * is pending or the loading overlay shows.
 */
package com.solrito.dennpro.activities.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.DevicesSearchActivity;
import com.solrito.dennpro.activities.home.devices.SerialCheckActivity;
import com.solrito.dennpro.activities.home.devices.airbeat.AirBeatActivity;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.databinding.ActivityHomeBinding;
import com.solrito.dennpro.fragments.home.DevicesListFragment;
import com.solrito.dennpro.fragments.home.ProfileFragment;
import com.solrito.dennpro.fragments.lefun.LefunOverviewFragment;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.FileSystemUtil;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.solrito.dennpro.utils.bluetooth.PairingRequest;
import com.solrito.dennpro.utils.timers.lefun.LefunTemperatureTimerTask;
import com.tjdL4.tjdmain.Dev;
import com.tjdL4.tjdmain.L4M;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeActivity extends FragmentActivity
{
    /**
     * Used only by the connection-state log lines in UpdateUi_BtConInfo.
     */
    private static final String TAG = "PermissionUtil";

    /**
     * Set in onCreate and cleared in onDestroy, so other screens and callbacks can reach the live
     * instance and must check for null.
     */
    public static HomeActivity shared;

    /**
     * Set only by bondAirBeats, so onDestroy unregisters pairingRequest only when it was
     * registered; unregistering a receiver that was never registered throws
     * IllegalArgumentException on Android.
     */
    public boolean hasRegisteredReceiver = false;

    public ActivityHomeBinding binding;
    public NavController navigationController;
    /**
     * Created in onCreate; bondAirBeats fills its position and airBeatsDevice before registering
     * it for bond-state broadcasts.
     */
    public PairingRequest pairingRequest;

    /**
     * Not assigned in this class and cleared in onDestroy, so every use first checks it for null.
     */
    public ProfileFragment profileFragment;

    /**
     * Index into Database.getDevices() of the last tapped device. It is saved before the location
     * request so the 5900 result can resume the same tap, and it is passed as the "nthDevice"
     * extra to every screen launched from a tap.
     */
    public int pendingPosition;
    /**
     * Static, so the long-press hint shows once per process rather than once per activity
     * instance.
     */
    public static boolean isDeletionHintShown = false;
    /**
     * Set before SerialCheckActivity starts; while it is true, dispatchTouchEvent drops every
     * touch. Nothing in this class resets it.
     */
    public static boolean shouldWaitForActivity = false;

    public boolean isAirFitDisconnectedByUser = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each request code matches the one passed to requestPermissions. 5900 comes from
        // didClickOnDeviceWith.
        switch (requestCode)
        {
            // permission for taking the profile avatar
            case 1020:
                // Android delivers an empty grantResults array when the request is interrupted, so
                // that case is treated like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if (profileFragment != null)
                    {
                        // Runs the avatar capture again now that the permission is granted.
                        profileFragment.takeProfileAvatar();
                    }
                }
                else
                {
                    InfoSnackbar.showSnackBar(this, getResources().getString(R.string.no_permissions_given));
                }

                break;
            // location permission requested before connecting to a device
            case 5900:
                {
                    // Resumes the click that triggered the request, using the position saved
                    // before requesting, only when the permission was granted and while the
                    // device list fragment exists. A denial asks no more until the next tap.
                    if (DevicesListFragment.shared != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    {
                        didClickOnDeviceWith(pendingPosition);
                    }

                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // result of picking or taking the profile avatar
        if (requestCode == 3000 && resultCode == RESULT_OK)
        {
            // Without a stored user ID the result is ignored, so no avatar upload starts.
            String userID = Database.getUserID();

            if (userID != null)
            {
                // A non-empty pendingImageFile means the image is already in that file, and it
                // uploads with true. A missing file reports length 0, so in that case the result
                // data is read instead and uploads with false.
                if (FileSystemUtil.pendingImageFile.length() > 0)
                {
                    if (profileFragment != null)
                    {
                        profileFragment.uploadPendingAvatarFor(userID, true);
                    }
                }
                else if (data != null)
                {
                    // Only the first returned Uri is used; an empty or null list leaves the avatar
                    // unchanged.
                    ArrayList<Uri> list = FileSystemUtil.getUrisFromData(data);

                    if (list != null && list.size() > 0)
                    {
                        Uri uri = list.get(0);

                        // Resolves the picked Uri to a path and points pendingImageFile at it, so
                        // the length check below confirms the file has content before uploading.
                        FileSystemUtil.pendingImageFile = new File(FileSystemUtil.getPathFromUri(this, uri));

                        if (FileSystemUtil.pendingImageFile.length() > 0)
                        {
                            if (profileFragment != null)
                            {
                                profileFragment.uploadPendingAvatarFor(userID, false);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Returning true consumes the event, so no view receives touches while another screen is
        // being launched.
        if (shouldWaitForActivity)
        {
            return true;
        }

        // Touches are also blocked while the loading overlay is visible, which keeps a second tap
        // from starting a parallel delete or connection.
        if (binding.nowLoading != null && binding.nowLoading.getVisibility() == View.VISIBLE)
        {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Assigned first, so callbacks registered below can already reach this instance.
        shared = this;
        pairingRequest = new PairingRequest(this);

        // The content view must be set before findNavController, because the navigation host view
        // lives in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        navigationController = Navigation.findNavController(this, R.id.home_fragment_navigation);

        // Registers DataReceiver; unReceiver in onDestroy balances it.
        initReceiver();

        L4M.SetResultToDBListener(new L4M.BTResultToDBListenr()
        {
            @Override
            public void On_Result(String TypeInfo, String StrData, Object DataObj)
            {

            }

            @Override
            public void On_ProgressResult(String TypeInfo, int datTotal, int datIdx, String StrData, Object DataObj)
            {
                // Only progress entries of type TEMPTURE_HISTORY are handled; the other callback
                // does nothing.
                if (TypeInfo.equals("TEMPTURE_HISTORY"))
                {
                    // The entry must have exactly four comma-separated fields with a
                    // four-character third field. That field is split into halves joined by a dot,
                    // so a third field of 3652 becomes "36.52".
                    String[] comp = StrData.split(",");

                    if (comp.length == 4)
                    {
                        if (comp[2].length() == 4)
                        {
                            String first = comp[2].substring(0, 2);
                            String second = comp[2].substring(2, 4);

                            // The value is applied only while LefunActivity has a connection, and
                            // the timer task and the overview fragment both get the same string.
                            if (LefunActivity.shared != null && LefunActivity.shared.connection != null)
                            {
                                if (LefunTemperatureTimerTask.shared != null)
                                {
                                    LefunTemperatureTimerTask.shared.lastTemperature = first + "." + second;
                                }

                                if (LefunActivity.shared.overviewFragment != null)
                                {
                                    LefunActivity.shared.overviewFragment.setTemperature(first + "." + second);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Each drawer button below navigates first and then closes the drawer.
        binding.sideMenuView.setOnClickListener(view -> binding.drawerLayout.open());
        initDevicesListButton();
        initMyAirButton();
        initProfileButton();

        binding.additionBackgroundView.setOnClickListener(view ->
        {
            // Blocks all touches here before the serial check screen opens, so the add control
            // cannot be tapped twice.
            shouldWaitForActivity = true;
            Intent serialCheckIntent = new Intent(this, SerialCheckActivity.class);
            startActivity(serialCheckIntent);
        });

        // Only the presence of the extra matters; its value is never read.
        if (getIntent().hasExtra("shouldMoveToProfileOnCreate"))
        {
            toProfileTab();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Shows the long-press deletion hint on the first resume of the process only.
        if (!isDeletionHintShown)
        {
            isDeletionHintShown = true;
            InfoSnackbar.showSnackBar(this, "Для удаления выберите устройство долгим нажатием");
        }

        // Refreshes the profile on every resume, for example after returning from another screen.
        if (profileFragment != null)
        {
            profileFragment.updateProfile();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cleared so callbacks that arrive later see null instead of a destroyed activity.
        shared = null;
        profileFragment = null;

        unReceiver();

        // pairingRequest is unregistered only when bondAirBeats registered it.
        if (hasRegisteredReceiver)
        {
            unregisterReceiver(pairingRequest);
        }
    }

    /**
     * Each of the three init methods looks up one drawer TextView and binds its click to a
     * navigation call.
     */
    private void initDevicesListButton()
    {
        TextView devicesListTextView = findViewById(R.id.devicesListTextView);
        devicesListTextView.setOnClickListener(view ->
        {
            toDevicesListTab(true);
            binding.drawerLayout.close();
        });
    }

    private void initMyAirButton()
    {
        TextView myAirTextView = findViewById(R.id.myAirTextView);
        myAirTextView.setOnClickListener(view ->
        {
            toMyAir();
            binding.drawerLayout.close();
        });
    }

    private void initProfileButton()
    {
        TextView profileTextView = findViewById(R.id.profileTextView);
        profileTextView.setOnClickListener(view ->
        {
            toProfileTab();
            binding.drawerLayout.close();
        });
    }

    public void toDevicesListTab(boolean shouldUpdateDevicesList)
    {
        // Sets a static flag that DevicesListFragment reads; it must be set before navigate so the
        // fragment sees it.
        DevicesListFragment.shouldUpdateDevicesList = shouldUpdateDevicesList;
        navigationController.navigate(R.id.devicesListFragment);
    }

    public void toMyAir()
    {
        navigationController.navigate(R.id.myAirFragment);
    }

    public void toProfileTab()
    {
        navigationController.navigate(R.id.profileFragment);
    }

    /**
     * Asks for confirmation. The device list is read again when Yes is pressed, and an
     * out-of-range position shows an error snackbar instead of removing anything.
     */
    public void deleteDevice(int position)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);

        builder.setMessage(R.string.confirm_deletion_alert).setPositiveButton(R.string.yes, (dialog, which) ->
        {
            RealmResults<Device> devices = Database.getDevices();

            if (devices != null && devices.size() > position)
            {
                Device device = devices.get(position);

                String serialNumber = device.serialNumber;

                doRemoveDevice(serialNumber);
            }
            else
            {
                InfoSnackbar.showSnackBar(this, "Ошибка при удалении устройства");
            }

            dialog.dismiss();
        })
        .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
        .setOnCancelListener(dialogInterface -> dialogInterface.dismiss())
        .create();

        builder.show();
    }

    private void removeAirBeats(String macAddress)
    {

    }

    /**
     * Does nothing without a user ID. Otherwise it shows the loading overlay, reloads the list
     * through DevicesListFragment.shared on success, and hides the overlay on error.
     */
    private void doRemoveDevice(String serialNumber)
    {
        String userID = Database.getUserID();

        if (userID != null)
        {
            binding.nowLoading.setVisibility(View.VISIBLE);

            Networking.removeDeviceWith(serialNumber, this).then(ignore ->
            {
                DevicesListFragment.shared.loadDevicesList();

                return true;
            }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
        }
    }

    /**
     * Stores the position first, so the permission callback can resume the tap. When fine location
     * is missing, request code 5900 brings control back through onRequestPermissionsResult;
     * otherwise it continues directly.
     */
    public void didClickOnDeviceWith(int position)
    {
        pendingPosition = position;

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, 5900);
        }
        else
        {
            doDeviceClick(position);
        }
    }

    /**
     * With Bluetooth off it only opens the Bluetooth settings, and the user must tap again.
     * Otherwise it looks up the device and resolves its model to a Bluetooth name on the network
     * before choosing a connection path.
     */
    public void doDeviceClick(int position)
    {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null)
        {
            // Device does not support Bluetooth
        }
        else
        {
            if (!mBluetoothAdapter.isEnabled())
            {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
            else
            {
                RealmResults<Device> devices = Database.getDevices();

                // A position past the end of the current list ends the tap silently.
                if (devices == null || devices.size() <= position)
                {
                    return;
                }

                Device device = devices.get(position);

                String macAddress = device.macAddress;
                String model = device.model;

                binding.nowLoading.setVisibility(View.VISIBLE);
                Networking.getBluetoothNameFor(model, this).then(name ->
                {
                    // The overlay is hidden before branching; the AirFit and AirBeats paths may
                    // show it again.
                    binding.nowLoading.setVisibility(View.GONE);

                    // The promise value is cast to String, so the lookup must resolve with a
                    // String.
                    String bluetoothName = (String) name;

                    // DENNfit3 goes to the AirFit path, DENNfit2 and DENNfit go to Lefun, Denn TWS
                    // One goes to AirBeats, and any other name shows an unknown-device snackbar.
                    switch (bluetoothName)
                    {
                        case "DENNfit3":
                            doConnectAirFit(model, device);

                            break;
                        case "DENNfit2":
                        case "DENNfit":
                            doConnectLefun(model, macAddress);

                            break;
                        case "Denn TWS One":
                            doConnectAirBeats(model, macAddress);
                            break;
                        default:
                            InfoSnackbar.showSnackBar(this, "Это неизвестное устройство");

                            break;
                    }

                    return true;
                }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
            }
        }
    }

    /**
     * Looks for an already open connection. When DevicesSearchActivity.debugAirFit has an entry
     * for the stored address, that entry's value is the address matched; otherwise the stored
     * address is matched.
     */
    private void doConnectAirFit(String model, Device device)
    {
        AirFitBluetoothConnection connection = null;

        if (DevicesSearchActivity.debugAirFit.containsKey(device.macAddress))
        {
            String realMAC = DevicesSearchActivity.debugAirFit.get(device.macAddress);

            for (AirFitBluetoothConnection con : AirFitBluetoothConnection.allConnections)
            {
                if (con.macAddress.equals(realMAC))
                {
                    connection = con;
                    break;
                }
            }
        }
        else
        {
            for (AirFitBluetoothConnection con : AirFitBluetoothConnection.allConnections)
            {
                if (con.macAddress.equals(device.macAddress))
                {
                    connection = con;
                    break;
                }
            }
        }

        System.out.println(connection != null ? "NOW CONNECTED" : "NOT CONNECTED");

        // Reuses the open connection by making it the current one before AirFitActivity starts.
        if (connection != null)
        {
            System.out.println("NAVIGATE TO CONNECTED DEVICE");

            AirFitBluetoothConnection.currentConnection = connection;

            Intent airFitIntent = new Intent(this, AirFitActivity.class);
            airFitIntent.putExtra("nthDevice", pendingPosition);
            startActivity(airFitIntent);
        }
        else
        {
            // Accepts six hex pairs, each of the first five followed by '.', ':' or '-', as in
            // AA:BB:CC:DD:EE:FF. A stored address in any other form sends the user to the search
            // screen instead.
            Pattern pattern = Pattern.compile("^([0-9A-Fa-f]{2}[\\.:-]){5}([0-9A-Fa-f]{2})$");
            Matcher matcher = pattern.matcher(device.macAddress);

            if (matcher.matches())
            {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.now_connecting_to_air_fit));
                binding.nowLoading.setVisibility(View.VISIBLE);

                // Opens a new connection for the stored device, passing pendingPosition along.
                AirFitBluetoothConnection airFitBluetoothControl = new AirFitBluetoothConnection(this, device.macAddress, device.serialNumber, device.id);
                airFitBluetoothControl.performConnection(false, pendingPosition);
            }
            else
            {
                // The search screen gets the list position, a placeholder serial, the model to
                // look for, and a flag to connect once a device is picked.
                Intent deviceAdditionIntent = new Intent(this, DevicesSearchActivity.class);
                deviceAdditionIntent.putExtra("nthDevice", pendingPosition);
                deviceAdditionIntent.putExtra("serialNumber", "Ignore now");
                deviceAdditionIntent.putExtra("searchModel", model);
                deviceAdditionIntent.putExtra("shouldConnectOnSelection", true);

                startActivity(deviceAdditionIntent);
            }
        }
    }

    /**
     * Tries three steps in order: a bonded device with the stored address, then any bonded device
     * with one of two fixed names, then bonding by address if it is well formed, or otherwise the
     * search screen.
     */
    private void doConnectAirBeats(String model, String macAddress)
    {
        // The default adapter was checked for null in doDeviceClick, which is the only caller
        // path.
        Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        boolean hasDeviceWithSameMAC = false;

        for (BluetoothDevice bluetoothDevice: pairedDevices)
        {
            if (!bluetoothDevice.getAddress().equals(macAddress))
            {
                continue;
            }

            hasDeviceWithSameMAC = true;
            AirBeatActivity.airBeatsDevice = bluetoothDevice;

            Intent airBeatIntent = new Intent(this, AirBeatActivity.class);
            airBeatIntent.putExtra("nthDevice", pendingPosition);
            startActivity(airBeatIntent);

            break;
        }

        // An exact address match wins, and the name-based fallback is skipped.
        if (hasDeviceWithSameMAC)
        {
            return;
        }

        boolean hasBondedAirBeatsDevices = false;

        for (BluetoothDevice bluetoothDevice: pairedDevices)
        {
            String deviceName = bluetoothDevice.getName();

            if (deviceName != null && (deviceName.equals("AirBeats") || deviceName.equals("Denn TWS One")))
            {
                hasBondedAirBeatsDevices = true;
                AirBeatActivity.airBeatsDevice = bluetoothDevice;

                Intent airBeatIntent = new Intent(this, AirBeatActivity.class);
                airBeatIntent.putExtra("nthDevice", pendingPosition);
                startActivity(airBeatIntent);

                break;
            }
        }

        if (!hasBondedAirBeatsDevices)
        {
            Pattern pattern = Pattern.compile("^([0-9A-Fa-f]{2}[\\.:-]){5}([0-9A-Fa-f]{2})$");
            Matcher matcher = pattern.matcher(macAddress);

            if (matcher.matches())
            {
                bondAirBeats(macAddress);
            }
            else
            {
                Intent deviceAdditionIntent = new Intent(this, DevicesSearchActivity.class);
                deviceAdditionIntent.putExtra("nthDevice", pendingPosition);
                deviceAdditionIntent.putExtra("serialNumber", "Ignore now");
                deviceAdditionIntent.putExtra("searchModel", model);
                deviceAdditionIntent.putExtra("shouldConnectOnSelection", true);

                startActivity(deviceAdditionIntent);
            }
        }
    }

    /**
     * The receiver is registered for bond-state changes before createBond, so no state change is
     * missed. createBond returns at once, and its result arrives later as a broadcast to
     * pairingRequest.
     */
    private void bondAirBeats(String macAddress)
    {
        BluetoothDevice airBeatDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);

        pairingRequest.position = pendingPosition;

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(pairingRequest, filter);
        hasRegisteredReceiver = true;
        // Reset on each bonding attempt, so the receiver can move to the control screen again.
        PairingRequest.isAlreadyMovedToControl = false;

        binding.nowLoading.setVisibility(View.VISIBLE);

        pairingRequest.airBeatsDevice = airBeatDevice;
        airBeatDevice.createBond();
    }

    /**
     * An address found in DevicesSearchActivity.debugLefun is replaced by its mapped value and
     * connects without the format check. Otherwise the address must pass the format check first,
     * because getRemoteDevice throws IllegalArgumentException on a malformed address.
     */
    private void doConnectLefun(String model, String macAddress)
    {
        if (DevicesSearchActivity.debugLefun.containsKey(macAddress))
        {
            String realMAC = DevicesSearchActivity.debugLefun.get(macAddress);
            BluetoothDevice lefunDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(realMAC);

            simplyConnectLefun(lefunDevice);
        }
        else
        {
            Pattern pattern = Pattern.compile("^([0-9A-Fa-f]{2}[\\.:-]){5}([0-9A-Fa-f]{2})$");
            Matcher matcher = pattern.matcher(macAddress);

            if (matcher.matches())
            {
                BluetoothDevice lefunDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
                simplyConnectLefun(lefunDevice);
            }
            else
            {
                Intent deviceAdditionIntent = new Intent(this, DevicesSearchActivity.class);
                deviceAdditionIntent.putExtra("nthDevice", pendingPosition);
                deviceAdditionIntent.putExtra("serialNumber", "Ignore now");
                deviceAdditionIntent.putExtra("searchModel", model);
                deviceAdditionIntent.putExtra("shouldConnectOnSelection", true);

                startActivity(deviceAdditionIntent);
            }
        }
    }

    /**
     * Shared by the Try_Connect callback and UpdateUi_BtConInfo so that only one of them opens
     * LefunActivity per connection attempt; simplyConnectLefun resets it.
     */
    private boolean lefunActivityAlreadyStarted = false;

    public void simplyConnectLefun(BluetoothDevice lefunDevice)
    {
        // Stored statically, so LefunActivity and DataReceiver read the same device.
        LefunActivity.lefunDevice = lefunDevice;

        lefunActivityAlreadyStarted = false;

        Dev.Try_Connect(lefunDevice, "", new Dev.ConnectReslutCB()
        {
            @Override
            public void OnConnectReslut(boolean CntExists, BluetoothDevice inBluetoothDevice)
            {
                // Scanning stops on every connect result, successful or not.
                Dev.StopScan();

                // On success it hides the overlay and opens LefunActivity unless it is open or
                // already launched. Otherwise it shows the overlay and a wait snackbar only while
                // pendingPosition is still in range, and the launch can then come from
                // UpdateUi_BtConInfo.
                if (CntExists)
                {
                    System.out.println("CntExists");

                    binding.nowLoading.setVisibility(View.GONE);

                    if (LefunActivity.shared == null && !lefunActivityAlreadyStarted)
                    {
                        lefunActivityAlreadyStarted = true;
                        Intent leFunIntent = new Intent(HomeActivity.this, LefunActivity.class);
                        leFunIntent.putExtra("nthDevice", pendingPosition);
                        startActivity(leFunIntent);
                    }
                }
                else
                {
                    System.out.println("NOT CntExists");

                    RealmResults<Device> devices = Database.getDevices();
                    Device device = devices != null && devices.size() > pendingPosition ? devices.get(pendingPosition) : null;

                    if (device != null)
                    {
                        binding.nowLoading.setVisibility(View.VISIBLE);
                        InfoSnackbar.showSnackBar(HomeActivity.this, "Синхронизация с устройством, пожалуйста подождите ...");
                    }
                }
            }

            @Override
            public void OnNewDev(String Event, String ConnectInfo)
            {
                System.out.println("ON NEW DEV");
            }
        });
    }

    /*****************************************Receiver**********************************************/
    private L4M.BTStReceiver DataReceiver = new L4M.BTStReceiver()
    {
        // The first substring that matches decides the branch, so the order of the checks matters
        // when a message could contain more than one marker.
        @Override
        public void OnRec(String InfType, String Info)
        {
            if (Info == null)
            {
                return;
            }

            try
            {
                if (Info.contains("Connecting"))
                {
                    UpdateUi_BtConInfo();
                } else if (Info.contains("BT_BLE_Connected"))
                {
                    // The address is added with true only when absent, so an existing entry keeps
                    // its value.
                    if (LefunActivity.lefunDevice != null)
                    {
                        if (!LefunActivity.debugNeedSync.containsKey(LefunActivity.lefunDevice.getAddress()))
                        {
                            LefunActivity.debugNeedSync.put(LefunActivity.lefunDevice.getAddress(), true);
                        }
                    }

                    UpdateUi_BtConInfo();
                } else if (Info.contains("close"))
                {
                    UpdateUi_BtConInfo();
                } else if (Info.contains("Disconn"))
                {
                    // On disconnect it resets the static measurement flags, drops the sync entry
                    // so the next connect adds it again, and closes LefunActivity with a snackbar
                    // if it is open.
                    LefunOverviewFragment.isMeasurementInProgress = false;
                    LefunOverviewFragment.isLefunFetchStarted = false;

                    if (LefunActivity.lefunDevice != null)
                    {
                        LefunActivity.debugNeedSync.remove(LefunActivity.lefunDevice.getAddress());
                    }

                    if (LefunActivity.shared != null)
                    {
                        LefunActivity.shared.finish();
                        InfoSnackbar.showSnackBar(HomeActivity.this, HomeActivity.this.getResources().getString(R.string.air_fit_disconnected));
                    }
                }

            } catch (ArrayIndexOutOfBoundsException e)
            {
                // Exceptions are only printed, so one bad message does not stop later ones from
                // being handled.
                e.printStackTrace();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    private void initReceiver()
    {
        L4M.registerBTStReceiver(this, DataReceiver);
    }

    private void unReceiver()
    {
        L4M.unregisterBTStReceiver(this, DataReceiver);
    }

    /**
     * Flag 1 only logs. Flag 2 posts to the main looper to hide the overlay and open LefunActivity
     * if no one has yet, which lets it be called from a callback on another thread. Every other
     * value logs that the device is not connected.
     */
    private int UpdateUi_BtConInfo()
    {
        if (L4M.Get_Connect_flag() == 1)
        {
            Log.i(TAG, "Connecting");
        }
        else if (L4M.Get_Connect_flag() == 2)
        {
            Log.i(TAG, "Connected");
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(() ->
            {
                binding.nowLoading.setVisibility(View.GONE);

                if (LefunActivity.shared == null && !lefunActivityAlreadyStarted)
                {
                    lefunActivityAlreadyStarted = true;

                    // Inside the lambda, this still refers to HomeActivity, because lambdas do not
                    // rebind it.
                    Intent leFunIntent = new Intent(this, LefunActivity.class);
                    leFunIntent.putExtra("nthDevice", pendingPosition);
                    startActivity(leFunIntent);
                }
            });

        }
        else
        {
            Log.i(TAG, "not connected");
        }

        // Reads the flag again for the return value, which callers in this class ignore.
        return L4M.Get_Connect_flag();
    }
}
