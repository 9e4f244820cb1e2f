package com.solrito.dennpro.models.networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SerialCheckResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    /**
     * An array, not a List: the serial check screen casts the resolved value to Map[].
     */
    @SerializedName("check_serial")
    public Map<String, Object>[] checkSerial;

}
