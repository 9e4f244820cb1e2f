/*
 * Carries one step count with its user id, device serial, date and time for upload, each
 * serialized by Gson under its annotated key.
 */
package com.solrito.dennpro.models.networking.requests.measurements.upload;

import com.google.gson.annotations.SerializedName;

public class UploadStepsRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    /**
     * Holding the count as a String makes Gson emit a JSON string such as "5000" rather than a
     * number.
     */
    @SerializedName("steps")
    public String steps;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    public UploadStepsRequest(String userID, String serialNumber, String steps, String date, String time) {
        this.userID = userID;
        this.serialNumber = serialNumber;
        this.steps = steps;
        this.date = date;
        this.time = time;
    }

}
