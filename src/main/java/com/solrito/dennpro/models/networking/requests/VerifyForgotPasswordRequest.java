/*
 * Pairs a username with a one-time code, which Gson sends as "username" and "otp"; unlike the
 * code-verification request, this one is keyed by username rather than id.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class VerifyForgotPasswordRequest {

    @SerializedName("username")
    public String username;

    @SerializedName("otp")
    public String otp;

    public VerifyForgotPasswordRequest(String username, String otp) {
        this.username = username;
        this.otp = otp;
    }

}
