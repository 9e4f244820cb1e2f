/*
 * Pairs an id with a new password, which Gson writes under the keys "id" and "password".
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @SerializedName("id")
    public String id;

    @SerializedName("password")
    public String password;

    public ResetPasswordRequest(String id, String password) {
        this.id = id;
        this.password = password;
    }

}
