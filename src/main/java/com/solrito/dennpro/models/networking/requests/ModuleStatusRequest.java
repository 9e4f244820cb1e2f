/*
 * Carries a user id, a device serial number and a module status string, which Gson serializes
 * under user_id, serial_number and module_status.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class ModuleStatusRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    @SerializedName("module_status")
    public String moduleStatus;

    public ModuleStatusRequest(String userID, String serialNumber, String moduleStatus) {
        this.userID = userID;
        this.serialNumber = serialNumber;
        this.moduleStatus = moduleStatus;
    }
}
