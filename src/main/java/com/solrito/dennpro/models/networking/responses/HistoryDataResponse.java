/*
 * Each payload entry is one JSON object read as a map; an absent payload key leaves the list null,
 * not empty.
 */
package com.solrito.dennpro.models.networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class HistoryDataResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("payload")
    public List<Map<String, Object>> payload;

}
