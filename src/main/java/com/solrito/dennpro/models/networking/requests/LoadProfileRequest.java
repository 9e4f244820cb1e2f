/*
 * Wraps one id, which Gson serializes under the JSON key "id".
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class LoadProfileRequest {

    @SerializedName("id")
    public String id;

    public LoadProfileRequest(String id) {
        this.id = id;
    }
}
