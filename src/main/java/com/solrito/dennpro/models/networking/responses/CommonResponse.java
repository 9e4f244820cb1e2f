/*
 * Gson reads each payload value as a string; numbers and booleans arrive as text, while a nested
 * object makes parsing fail.
 */
package com.solrito.dennpro.models.networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CommonResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("payload")
    public Map<String, String> payload;

}
