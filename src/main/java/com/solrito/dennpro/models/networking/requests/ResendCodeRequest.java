/*
 * Wraps one id, which Gson serializes under the JSON key "id".
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class ResendCodeRequest {

    @SerializedName("id")
    public String id;

    public ResendCodeRequest(String id) {
        this.id = id;
    }
}
