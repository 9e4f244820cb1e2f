/*
 * Carries one distance reading with its user id, device serial, date and time for upload, each
 * serialized by Gson under its annotated key.
 */
package com.solrito.dennpro.models.networking.requests.measurements.upload;

import com.google.gson.annotations.SerializedName;

public class UploadDistanceRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    /**
     * Holding the value as a String makes Gson emit a JSON string such as "1.5" rather than a
     * number.
     */
    @SerializedName("distance")
    public String distance;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    public UploadDistanceRequest(String userID, String serialNumber, String distance, String date, String time) {
        this.userID = userID;
        this.serialNumber = serialNumber;
        this.distance = distance;
        this.date = date;
        this.time = time;
    }
}
