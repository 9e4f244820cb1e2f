/*
 * Carries one blood pressure reading with its owner, device serial, date and time for upload, with
 * all values held as strings.
 */
package com.solrito.dennpro.models.networking.requests.measurements.upload;

import com.google.gson.annotations.SerializedName;

public class UploadBloodPressureRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    /**
     * Because systolic and diastolic are Strings, Gson emits them as JSON strings; passing "120"
     * gives "systolic":"120", not a number.
     */
    @SerializedName("systolic")
    public String systolic;

    @SerializedName("diastolic")
    public String diastolic;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    public UploadBloodPressureRequest(String userID, String serialNumber, String systolic, String diastolic, String date, String time) {
        this.userID = userID;
        this.serialNumber = serialNumber;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.date = date;
        this.time = time;
    }
}
