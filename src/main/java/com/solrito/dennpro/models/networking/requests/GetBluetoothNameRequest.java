/*
 * Pairs a user id with a model string, which Gson emits under the JSON keys user_id and model.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class GetBluetoothNameRequest {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("model")
    public String model;

    public GetBluetoothNameRequest(String userID, String model) {
        this.userID = userID;
        this.model = model;
    }

}
