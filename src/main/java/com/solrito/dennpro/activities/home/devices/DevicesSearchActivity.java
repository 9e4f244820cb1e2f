/*
 * Searches for nearby Bluetooth devices and, when one is tapped, either registers its MAC on the
 * server for serialNumber or connects it to the stored device at index nthDevice, depending on
 * shouldConnectOnSelection. Search results arrive through DevicesSearchResponse, and
 * updatePeripheralList redraws the list from devicesList. One device-name group is bonded through
 * the PairingRequest receiver, another goes to AirFitBluetoothConnection, and a third goes to
 * Dev.Try_Connect. For the Dev.Try_Connect path, both the connect callback and L4M status
 * broadcasts can open LefunActivity, and lefunActivityAlreadyStarted keeps that to a single
 * launch. A static shared reference and static debug maps expose state to other screens.
 */
package com.solrito.dennpro.activities.home.devices;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.adapters.PeripheralAdapter;
import com.solrito.dennpro.databinding.ActivityDeviceSearchBinding;
import com.solrito.dennpro.fragments.home.DevicesListFragment;
import com.solrito.dennpro.fragments.lefun.LefunOverviewFragment;
import com.solrito.dennpro.listeners.clicklisteners.PeripheralClickListener;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.solrito.dennpro.utils.bluetooth.DevicesSearchResponse;
import com.solrito.dennpro.utils.bluetooth.PairingRequest;
import com.tjdL4.tjdmain.Dev;
import com.tjdL4.tjdmain.L4M;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DevicesSearchActivity extends Activity {
    /**
     * Tag for the connection-state log lines written by UpdateUi_BtConInfo.
     */
    private static final String TAG = "PermissionUtil";

    public ActivityDeviceSearchBinding binding;
    public String serialNumber;
    public String searchModel;

    /**
     * Read in didClickOnPeripheralWith: true connects the tapped device, false registers its MAC
     * on the server.
     */
    public boolean shouldConnectOnSelection = false;
    /**
     * Only read here, in dispatchTouchEvent, where it blocks touches while the search indicator is
     * visible.
     */
    public boolean nowWaitingForSync = false;
    public ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();

    private PeripheralClickListener clickListener;
    public BluetoothClient bluetoothClient;
    /**
     * Index into Database.getDevices() of the stored device being connected; it stays 0 when the
     * intent has no nthDevice extra. It is also passed on to LefunActivity and PairingRequest.
     */
    public int nthDevice;
    /**
     * Pairs of advertised name and MAC address; the adapter position of a tapped row indexes this
     * list.
     */
    public ArrayList<Pair<String, String>> devicesList = new ArrayList<Pair<String, String>>();

    /**
     * Maps each stored device MAC to the MAC actually chosen, written on every valid connection
     * attempt.
     */
    public static HashMap<String, String> debugAirFit = new HashMap<String, String>();
    public static HashMap<String, String> debugLefun = new HashMap<String, String>();

    public PairingRequest pairingRequest;
    /**
     * Lets onDestroy unregister pairingRequest only after bondAirBeats registered it, since
     * unregistering a receiver that was never registered throws.
     */
    public boolean hasRegisteredReceiver = false;

    /**
     * Live instance for other classes; set in onCreate and cleared in onDestroy.
     */
    public static DevicesSearchActivity shared;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the touch, so no view can be tapped while a send or connection
        // overlay is showing.
        if (binding.nowSending.getVisibility() == View.VISIBLE) {
            return true;
        }

        if (nowWaitingForSync && binding.nowSearching.getVisibility() == View.VISIBLE) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pairingRequest = new PairingRequest(this);

        shared = this;

        // Registered before the extras check, so onDestroy can always unregister it without a
        // guard.
        initReceiver();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_search);

        Intent devicesSearchIntent = getIntent();
        // Both extras are required; without them no search starts and clickListener stays null.
        if (devicesSearchIntent.hasExtra("serialNumber")
                && devicesSearchIntent.hasExtra("searchModel")) {
            serialNumber = devicesSearchIntent.getStringExtra("serialNumber");
            searchModel = devicesSearchIntent.getStringExtra("searchModel");

            binding.titleTextView.setText(searchModel);

            if (devicesSearchIntent.hasExtra("shouldConnectOnSelection")) {
                shouldConnectOnSelection = devicesSearchIntent.getBooleanExtra("shouldConnectOnSelection", false);
            }

            if (devicesSearchIntent.hasExtra("nthDevice")) {
                nthDevice = devicesSearchIntent.getIntExtra("nthDevice", 0);
            }

            clickListener = new PeripheralClickListener(this);

            binding.devicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            startSearch();
         }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        shared = null;

        unReceiver();

        if (bluetoothClient != null) {
            bluetoothClient.stopSearch();
        }

        if (hasRegisteredReceiver) {
            unregisterReceiver(pairingRequest);
        }
    }

    /**
     * Runs one 30-second BLE scan followed by one 30-second classic scan. Each call creates a new
     * client, and onDestroy stops whichever client is current.
     */
    private void startSearch() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(30000, 1)
                .searchBluetoothClassicDevice(30000, 1)
                .build();

        DevicesSearchResponse searchResponse = new DevicesSearchResponse(this);

        bluetoothClient = new BluetoothClient(this);
        bluetoothClient.search(request, searchResponse);
    }

    public void didClickOnPeripheralWith(int position) {
        // Positions past the end, for example 3 in a list of size 3, are ignored.
        if (devicesList.size() > position) {
            String deviceName = devicesList.get(position).first;
            String macAddress = devicesList.get(position).second;

            if (shouldConnectOnSelection) {
                toDeviceConnection(deviceName, macAddress);
            } else {
                // should just add the device with that MAC address
                toDeviceAddition(macAddress);
            }
        }
    }

    private void toDeviceConnection(String deviceName, String macAddress) {
        // Looked up before the switch, so nthDevice must be a valid index even when the name turns
        // out to be unknown.
        Device device = Database.getDevices().get(nthDevice);

        // Matching is exact and case-sensitive; each known group stops the scan before connecting.
        switch (deviceName) {
            case "Lefun":
            case "DENNfit":
            case "DENNfit2": {
                // should process as lefun
                if (bluetoothClient != null) {
                    bluetoothClient.stopSearch();
                }

                doConnectLefun(device, macAddress);

                break;
            }

            case "AirFit":
            case "DENNFit3":
            case "DENNfit3": {
                // should process as airFit
                if (bluetoothClient != null) {
                    bluetoothClient.stopSearch();
                }

                doConnectAirFit(device, macAddress);

                break;
            }

            case "AirBeats":
            case "Denn TWS One": {
                if (bluetoothClient != null) {
                    bluetoothClient.stopSearch();
                }

                bondAirBeats(macAddress);

                break;
            }

            // An unknown name only shows a message, and the scan keeps running.
            default: {
                // unknown
                InfoSnackbar.showSnackBar(this,
                        "Это неизвестное устройство");
            }
        }
    }

    private void toDeviceAddition(String macAddress) {
        // A duplicate MAC is rejected locally before any network call.
        if (!Database.hasDeviceWithSameMAC(macAddress)) {
            if (bluetoothClient != null) {
                bluetoothClient.stopSearch();
            }

            // The search indicator is swapped for the sending overlay; the search is not restarted
            // later on either path.
            binding.nowSearching.setVisibility(View.GONE);
            binding.nowSending.setVisibility(View.VISIBLE);
            Networking.addDeviceWith(serialNumber, macAddress, this)
            .then((ignore) -> {
                // After a successful add, the device list is reloaded and saved so the devices
                // list screen shows the new entry.
                Networking.listDevicesFor(this)
                .then((devices) -> {
                    Database.saveDevices((ArrayList<Device>) devices);

                    if (DevicesListFragment.shared != null) {
                        DevicesListFragment.shared.updateDevicesList();
                    }

                    // end process
                    finish();
                    // Both this screen and the serial check screen close, so
                    // SerialCheckActivity.shared must still be alive here.
                    SerialCheckActivity.shared.finish();
                    return true;
                })
                .error((e) -> {
                    // end process
                    finish();
                    // Even when reloading the list fails, the add itself succeeded, so both
                    // screens still close.
                    SerialCheckActivity.shared.finish();
                });
                return true;
            })
            .error((e) -> {
                // If the add fails, only the overlay is hidden, letting the user tap another row.
                binding.nowSending.setVisibility(View.GONE);
            });
        } else {
            InfoSnackbar.showSnackBar(this,
                    "Устройство с таким MAC-адресом уже добавлено Вами");
        }
    }

    /**
     * The bond-state receiver is registered and given the position and device before createBond,
     * so no state change is missed. isAlreadyMovedToControl is reset so the receiver can act again
     * on this new bond.
     */
    private void bondAirBeats(String macAddress) {
        BluetoothDevice airBeatDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);

        pairingRequest.position = nthDevice;

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(pairingRequest, filter);

        hasRegisteredReceiver = true;

        PairingRequest.isAlreadyMovedToControl = false;

        binding.nowSending.setVisibility(View.VISIBLE);

        pairingRequest.airBeatsDevice = airBeatDevice;

        airBeatDevice.createBond();
    }

    /**
     * Builds a new adapter from devicesList on every call. While searching, the indicator is only
     * dimmed to 0.2 alpha. Once finished, it is hidden, except that for the "Lefun" model it stays
     * visible while L4M reports a connected MAC. An empty list makes the recycler invisible.
     * searchModel must be set, as it is in onCreate.
     */
    public void updatePeripheralList(boolean isSearchFinished) {
        PeripheralAdapter adapter = new PeripheralAdapter(this, devicesList);

        adapter.setClickListener(clickListener);

        binding.devicesRecyclerView.setAdapter(adapter);

        if (!isSearchFinished) {
            // just show some activity indicator
            binding.nowSearching.setAlpha(0.2f);
        } else {
            if (searchModel.equals("Lefun")) {
                if (L4M.GetConnectedMAC() == null) {
                    binding.nowSearching.setVisibility(View.GONE);
                }
            } else {
                binding.nowSearching.setVisibility(View.GONE);
            }

            if (devicesList.size() == 0) {
                // make devices recycler hidden
                binding.devicesRecyclerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void doConnectAirFit(Device device, String macAddress) {
        // Accepts six hex pairs joined by '.', ':' or '-', for example "AA:BB:CC:DD:EE:FF". Each
        // separator is matched on its own, so mixed forms like "AA:BB-CC.DD:EE:FF" also pass.
        String pattern = "^([0-9A-Fa-f]{2}[\\.:-]){5}([0-9A-Fa-f]{2})$";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(macAddress);

        if (m.matches()) {
            // Records the chosen MAC against the stored device before connecting.
            debugAirFit.put(device.macAddress, macAddress);

            // MAC is correct
            InfoSnackbar.showSnackBar(this,
                    getResources().getString(R.string.now_connecting_to_air_fit));

            // display activity indicator
            binding.nowSending.setVisibility(View.VISIBLE);

            // here we should not scan because we already scanned
            // should just connect with given mac
            AirFitBluetoothConnection airFitBluetoothControl = new AirFitBluetoothConnection(HomeActivity.shared, macAddress, device.serialNumber, device.id);
            // Uses HomeActivity.shared as the context, so the home screen must exist at this
            // point.
            airFitBluetoothControl.performConnection(false, nthDevice);
        } else {
            InfoSnackbar.showSnackBar(this,
                    "Некорректный MAC-адрес");
        }
    }

    private void doConnectLefun(Device device, String macAddress) {
        String pattern = "^([0-9A-Fa-f]{2}[\\.:-]){5}([0-9A-Fa-f]{2})$";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(macAddress);

        if (m.matches()) {
            // MAC is correct

            // lefun-specific
            debugLefun.put(device.macAddress, macAddress);

            // Only reached after the pattern check has passed.
            BluetoothDevice lefunDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);

            // now should perform connection
            simplyConnectLefun(lefunDevice);
        } else {
            InfoSnackbar.showSnackBar(this,
                    "Некорректный MAC-адрес");
        }
    }

    /**
     * Guards against LefunActivity being started twice, once from OnConnectReslut and once from
     * UpdateUi_BtConInfo. It is reset on every new connect attempt.
     */
    private boolean lefunActivityAlreadyStarted = false;

    public void simplyConnectLefun(BluetoothDevice lefunDevice) {
        // Stored before connecting, because DataReceiver reads LefunActivity.lefunDevice when
        // status broadcasts arrive.
        LefunActivity.lefunDevice = lefunDevice;

        lefunActivityAlreadyStarted = false;

        Dev.Try_Connect(lefunDevice, "", new Dev.ConnectReslutCB() {
            @Override
            public void OnConnectReslut(boolean CntExists, BluetoothDevice inBluetoothDevice) {
                Dev.StopScan();

                // When true, the overlay is hidden and LefunActivity is opened once, after which
                // this screen finishes. When false, the overlay stays up and a later "Connected"
                // state from DataReceiver can still open LefunActivity through UpdateUi_BtConInfo.
                if (CntExists == true) {
                    System.out.println("CntExists");

                    binding.nowSending.setVisibility(View.GONE);

                    if (LefunActivity.shared == null) {
                        // doesn't exist
                        if (!lefunActivityAlreadyStarted) {
                            lefunActivityAlreadyStarted = true;

                            Intent leFunIntent = new Intent(DevicesSearchActivity.this, LefunActivity.class);
                            leFunIntent.putExtra("nthDevice", nthDevice);
                            // Passes nthDevice on so LefunActivity works with the same stored
                            // device.
                            startActivity(leFunIntent);

                            // make Lefun Activity free
                            finish();
                        }
                    }
                } else {
                    System.out.println("NOT CntExists");

                    // display activity indicator
                    Device device = Database.getDevices().get(nthDevice);
                    // The overlay and message appear only when a stored device exists at
                    // nthDevice.
                    if (device != null) {
                        binding.nowSending.setVisibility(View.VISIBLE);

                        InfoSnackbar.showSnackBar(DevicesSearchActivity.this,
                                "Синхронизация с устройством, пожалуйста подождите ...");
                    }
                }
            }

            @Override
            public void OnNewDev(String Event, String ConnectInfo) {
                System.out.println("ON NEW DEV");
            }
        });
    }

    private void initReceiver() {
        L4M.registerBTStReceiver(this, DataReceiver);
    }

    private void unReceiver() {
        L4M.unregisterBTStReceiver(this, DataReceiver);
    }

    /**
     * Flag 1 only logs. Flag 2 posts to the main looper, where view changes and activity launches
     * are allowed, and opens LefunActivity unless it already exists or was started. The flag is
     * read again for the return value.
     */
    private int UpdateUi_BtConInfo() {
        if (L4M.Get_Connect_flag() == 1) {
            Log.i(TAG, "Connecting");
        } else if (L4M.Get_Connect_flag() == 2) {
            Log.i(TAG, "Connected");

            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(() -> {
                binding.nowSending.setVisibility(View.GONE);

                if (LefunActivity.shared == null) {
                    // doesn't exist
                    if (!lefunActivityAlreadyStarted) {
                        lefunActivityAlreadyStarted = true;

                        Intent leFunIntent = new Intent(DevicesSearchActivity.this, LefunActivity.class);
                        leFunIntent.putExtra("nthDevice", nthDevice);
                        startActivity(leFunIntent);

                        // make Lefun Activity free
                        finish();
                    }
                }
            });
        } else {
            Log.i(TAG, "not connected");
        }

        return L4M.Get_Connect_flag();
    }

    /**
     * L4M status receiver registered in onCreate and unregistered in onDestroy.
     */
    private L4M.BTStReceiver DataReceiver = new L4M.BTStReceiver() {

        @Override
        public void OnRec(String InfType, String Info) {
            // Null status text is ignored, since every branch calls contains on it.
            if (Info == null) return;

            try {
                // Branches are chosen by substring, and the first match wins; the three
                // connection-state texts all refresh through UpdateUi_BtConInfo.
                if (Info.contains("Connecting")) {
                    UpdateUi_BtConInfo();
                } else if (Info.contains("BT_BLE_Connected")) {
                    // mark the device as needing sync
                    if (LefunActivity.lefunDevice != null &&
                            !LefunActivity.debugNeedSync.containsKey(LefunActivity.lefunDevice.getAddress())) {
                        // Marks the device as needing sync only once; an existing entry is left
                        // unchanged.
                        LefunActivity.debugNeedSync.put(LefunActivity.lefunDevice.getAddress(), true);
                    }

                    UpdateUi_BtConInfo();
                } else if (Info.contains("close")) {
                    UpdateUi_BtConInfo();
                } else if (Info.contains("Disconn")) {
                    // reset measurement state upon disconnect
                    LefunOverviewFragment.isMeasurementInProgress = false;
                    // On disconnect, the measurement flags and the need-sync entry are reset so
                    // the next connection starts clean.
                    LefunOverviewFragment.isLefunFetchStarted = false;

                    if (LefunActivity.lefunDevice != null) {
                        LefunActivity.debugNeedSync.remove(LefunActivity.lefunDevice.getAddress());
                    }

                    // Closes the device screen, if it is open, and tells the user the device
                    // disconnected.
                    if (LefunActivity.shared != null) {
                        // end screen
                        LefunActivity.shared.finish();

                        InfoSnackbar.showSnackBar(DevicesSearchActivity.this,
                                DevicesSearchActivity.this.getResources().getString(R.string.air_fit_disconnected));
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // Exceptions are printed and swallowed so one bad broadcast does not crash the
                // app.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
