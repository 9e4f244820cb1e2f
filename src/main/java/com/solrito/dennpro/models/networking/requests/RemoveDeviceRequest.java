/*
 * Pairs a user id with a device serial number, which Gson serializes under the keys user_id and
 * serial_number.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class RemoveDeviceRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    public RemoveDeviceRequest(String userID, String serialNumber) {
        this.userID = userID;
        this.serialNumber = serialNumber;
    }

}
