/*
 * Declares the app's backend HTTP API for Retrofit: each method binds a path to a request body
 * object and a typed response, and returns a Call that sends nothing until the caller executes or
 * enqueues it. Paths without a leading slash are resolved against the base URL the Retrofit
 * instance was built with. Most endpoints reply with CommonResponse, while module status, the
 * my-air listing and the measurement uploads reply with CommonObjectResponse.
 */
package com.solrito.dennpro.interfaces;

import com.solrito.dennpro.models.networking.requests.AddDeviceRequest;
import com.solrito.dennpro.models.networking.requests.ChangePasswordRequest;
import com.solrito.dennpro.models.networking.requests.ForgotPasswordRequest;
import com.solrito.dennpro.models.networking.requests.GetBluetoothNameRequest;
import com.solrito.dennpro.models.networking.requests.GetSerialRequest;
import com.solrito.dennpro.models.networking.requests.ListDevicesRequest;
import com.solrito.dennpro.models.networking.requests.ListMyDennRequest;
import com.solrito.dennpro.models.networking.requests.LoadProfileRequest;
import com.solrito.dennpro.models.networking.requests.Login;
import com.solrito.dennpro.models.networking.requests.ModuleStatusRequest;
import com.solrito.dennpro.models.networking.requests.RemoveDeviceRequest;
import com.solrito.dennpro.models.networking.requests.ResendCodeRequest;
import com.solrito.dennpro.models.networking.requests.ResetPasswordRequest;
import com.solrito.dennpro.models.networking.requests.Signup;
import com.solrito.dennpro.models.networking.requests.UpdateProfileRequest;
import com.solrito.dennpro.models.networking.requests.VerifyCodeRequest;
import com.solrito.dennpro.models.networking.requests.VerifyForgotPasswordRequest;
import com.solrito.dennpro.models.networking.requests.measurements.get.GetMeasurementRequest;
import com.solrito.dennpro.models.networking.requests.measurements.upload.UploadBloodPressureRequest;
import com.solrito.dennpro.models.networking.requests.measurements.upload.UploadCaloriesRequest;
import com.solrito.dennpro.models.networking.requests.measurements.upload.UploadDistanceRequest;
import com.solrito.dennpro.models.networking.requests.measurements.upload.UploadOxygenRequest;
import com.solrito.dennpro.models.networking.requests.measurements.upload.UploadPulseRequest;
import com.solrito.dennpro.models.networking.requests.measurements.upload.UploadStepsRequest;
import com.solrito.dennpro.models.networking.requests.measurements.upload.UploadTemperatureRequest;
import com.solrito.dennpro.models.networking.responses.BluetoothNameResponse;
import com.solrito.dennpro.models.networking.responses.CommonObjectResponse;
import com.solrito.dennpro.models.networking.responses.CommonResponse;
import com.solrito.dennpro.models.networking.responses.DevicesListResponse;
import com.solrito.dennpro.models.networking.responses.HistoryDataResponse;
import com.solrito.dennpro.models.networking.responses.SerialCheckResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface RequestType {
    /**
     * Account endpoints: signup and login, then the one-time-code calls (resend, verify) and the
     * forgot-password calls (forgot, verify-forgot, reset), each posting its own request object as
     * the body.
     */
    @POST("signup")
    Call<CommonResponse> signup(@Body Signup requestBody);

    @POST("login")
    Call<CommonResponse> login(@Body Login requestBody);

    @POST("resend-otp")
    Call<CommonResponse> resendCode(@Body ResendCodeRequest requestBody);

    @POST("verify-otp")
    Call<CommonResponse> verifyCode(@Body VerifyCodeRequest requestBody);

    @POST("forgot-otp")
    Call<CommonResponse> forgotPassword(@Body ForgotPasswordRequest requestBody);

    @POST("verify-forgot-otp")
    Call<CommonResponse> verifyForgotPassword(@Body VerifyForgotPasswordRequest requestBody);

    @POST("reset-password")
    Call<CommonResponse> resetPassword(@Body ResetPasswordRequest requestBody);

    @POST("update")
    Call<CommonResponse> updateProfile(@Body UpdateProfileRequest requestBody);

    @Multipart
    @POST("upload-image")
    Call<CommonResponse> updateProfilePic(@Part MultipartBody.Part avatar,
                                          @Part("id") RequestBody id);

    @POST("add-device")
    Call<CommonResponse> addDevice(@Body AddDeviceRequest requestBody);

    @POST("module_status")
    Call<CommonObjectResponse> moduleStatus(@Body ModuleStatusRequest requestBody);

    @POST("my-air")
    Call<CommonObjectResponse> listMyDenn(@Body ListMyDennRequest requestBody);

    @POST("remove-device")
    Call<CommonResponse> removeDevice(@Body RemoveDeviceRequest requestBody);

    /**
     * Unlike the other device calls, the serial lookup is parsed into SerialCheckResponse rather
     * than a common wrapper.
     */
    @POST("get_serial")
    Call<SerialCheckResponse> getSerial(@Body GetSerialRequest requestBody);

    @POST("me")
    Call<CommonResponse> loadProfile(@Body LoadProfileRequest requestBody);

    /**
     * The v1.0 prefix is part of the relative path, so it is appended to the base URL instead of
     * replacing it; measurement history is read here, while the uploads below go to
     * save_hband_data.
     */
    @POST("v1.0/get_hband_data_measurement_single")
    Call<HistoryDataResponse> getData(@Body GetMeasurementRequest requestBody);

    @POST("get_devicecilist")
    Call<DevicesListResponse> listDevices(@Body ListDevicesRequest requestBody);

    @POST("change-passowrd")
    Call<CommonResponse> changePassword(@Body ChangePasswordRequest requestBody);

    @GET
    Call<ResponseBody> downloadImage(@Url String url);

    @POST("v1.0/get_bluetooth_name")
    Call<BluetoothNameResponse> getBluetoothName(@Body GetBluetoothNameRequest requestBody);

    /**
     * All seven measurement uploads post to the same path and differ only in the body class, so on
     * the wire one upload is told from another only by its serialized body; a new kind needs a new
     * request class and method here, not a new path.
     */
    @POST("v1.0/save_hband_data")
    Call<CommonObjectResponse> uploadBloodPressure(@Body UploadBloodPressureRequest uploadBloodPressureRequest);

    @POST("v1.0/save_hband_data")
    Call<CommonObjectResponse> uploadCalories(@Body UploadCaloriesRequest uploadCaloriesRequest);

    @POST("v1.0/save_hband_data")
    Call<CommonObjectResponse> uploadDistance(@Body UploadDistanceRequest uploadDistanceRequest);

    @POST("v1.0/save_hband_data")
    Call<CommonObjectResponse> uploadTemperature(@Body UploadTemperatureRequest uploadTemperatureRequest);

    @POST("v1.0/save_hband_data")
    Call<CommonObjectResponse> uploadPulse(@Body UploadPulseRequest uploadPulseRequest);

    @POST("v1.0/save_hband_data")
    Call<CommonObjectResponse> uploadSteps(@Body UploadStepsRequest uploadStepsRequest);

    @POST("v1.0/save_hband_data")
    Call<CommonObjectResponse> uploadOxygen(@Body UploadOxygenRequest uploadOxygenRequest);
}
