/*
 * Wraps one username, which Gson serializes under the JSON key "username".
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    @SerializedName("username")
    public String username;

    public ForgotPasswordRequest(String username) {
        this.username = username;
    }
}
