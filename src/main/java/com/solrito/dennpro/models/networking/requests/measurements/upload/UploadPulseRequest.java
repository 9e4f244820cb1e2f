/*
 * Carries one pulse reading with its user id, device serial, date and time for upload, each
 * serialized by Gson under its annotated key.
 */
package com.solrito.dennpro.models.networking.requests.measurements.upload;

import com.google.gson.annotations.SerializedName;

public class UploadPulseRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    /**
     * Holding the value as a String makes Gson emit a JSON string such as "72" rather than a
     * number.
     */
    @SerializedName("pulse")
    public String pulse;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    public UploadPulseRequest(String userID, String serialNumber, String pulse, String date, String time) {
        this.userID = userID;
        this.serialNumber = serialNumber;
        this.pulse = pulse;
        this.date = date;
        this.time = time;
    }

}
