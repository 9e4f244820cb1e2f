package com.solrito.dennpro.models.networking.requests.measurements.upload;

import com.google.gson.annotations.SerializedName;

public class UploadStepsRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    @SerializedName("steps")
    public String steps;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    /**
     * The second argument, named deviceID, is stored and sent as serial_number, like the other
     * upload requests.
     */
    public UploadStepsRequest(String userID, String deviceID, String steps, String date, String time) {
        this.userID = userID;
        this.serialNumber = deviceID;
        this.steps = steps;
        this.date = date;
        this.time = time;
    }

}
