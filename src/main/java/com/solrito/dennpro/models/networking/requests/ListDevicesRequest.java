/*
 * Wraps one user id, which Gson serializes under the JSON key user_id.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class ListDevicesRequest {

    @SerializedName("user_id")
    public String userID;

    public ListDevicesRequest(String userID) {
        this.userID = userID;
    }
}
