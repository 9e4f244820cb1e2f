/*
 * Pairs an id with a one-time code, which Gson sends under the keys "id" and "otp".
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class VerifyCodeRequest {

    @SerializedName("id")
    public String id;

    @SerializedName("otp")
    public String otp;

    public VerifyCodeRequest(String id, String otp) {
        this.id = id;
        this.otp = otp;
    }

}
