/*
 * Carries a user id, serial number and MAC address that Gson writes as a JSON body under the
 * snake_case keys named in each SerializedName annotation.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class AddDeviceRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    @SerializedName("mac_address")
    public String macAddress;

    public AddDeviceRequest(String userID, String serialNumber, String macAddress) {
        this.userID = userID;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
    }

}
