/*
 * Identifies a measurement query by user id, serial number, an int type and a measurement string,
 * which Gson writes under the keys of each SerializedName annotation.
 */
package com.solrito.dennpro.models.networking.requests.measurements.get;

import com.google.gson.annotations.SerializedName;

public class GetMeasurementRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("serial_number")
    public String serialNumber;

    /**
     * Unlike the string fields, this int always serializes as a JSON number and defaults to 0.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("measurement")
    public String measurement;

    public GetMeasurementRequest(String userID, String serialNumber, int type, String measurement) {
        this.userID = userID;
        this.serialNumber = serialNumber;
        this.type = type;
        this.measurement = measurement;
    }
}
