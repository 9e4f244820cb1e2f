/*
 * Carries one temperature reading with its user id, device serial, date and time for upload, each
 * serialized by Gson under its annotated key.
 */
package com.solrito.dennpro.models.networking.requests.measurements.upload;

import com.google.gson.annotations.SerializedName;

public class UploadTemperatureRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    /**
     * Holding the value as a String makes Gson emit a JSON string such as "36.6" rather than a
     * number.
     */
    @SerializedName("temperature")
    public String temperature;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    public UploadTemperatureRequest(String userID, String serialNumber, String temperature, String date, String time) {
        this.userID = userID;
        this.serialNumber = serialNumber;
        this.temperature = temperature;
        this.date = date;
        this.time = time;
    }
}
