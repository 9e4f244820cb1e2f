/*
 * A static client for the app's REST backend, built on Retrofit with Gson. init creates the
 * service from RequestType and must run before any request method, since every request goes
 * through the static requestType field, and signup and login also send the device id that init
 * reads. Each request method builds a request model, enqueues it and returns a Promise at once;
 * the callback later resolves it with a parsed model or a placeholder Object, or rejects it with
 * null. Most replies share one envelope: a null body, a null message or a status other than the
 * string "true" counts as failure and, where an Activity is given, is shown through InfoSnackbar.
 * Blood pressure joins two history requests, and the device and MyDenn lists wait on a
 * DispatchGroup for image downloads and default module posts before resolving.
 */
package com.solrito.dennpro.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.internal.LinkedTreeMap;
import com.solrito.dennpro.R;
import com.solrito.dennpro.interfaces.RequestType;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.models.database.MyDenn;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.models.database.User;
import com.solrito.dennpro.models.history.HistoryUnit;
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

import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every member is static, so the class is never instantiated and its fields are shared by every
 * caller in the process.
 */
public class Networking {

    /**
     * Fallback root for all endpoints, used only when the system property dennpro.base_url is
     * unset at init time.
     */
    private static final String BASE_URL = "https://203.0.113.10/api/";
    /**
     * Retrofit-generated implementation of RequestType. It stays null until init runs, and every
     * request method calls it directly, so calling one before init throws NullPointerException.
     */
    private static RequestType requestType;

    /**
     * Sent unchanged with every signup and login request, together with deviceToken and deviceID.
     */
    private static final String devicePlatform = "ANDROID";
    /**
     * Fixed value passed to the Signup and Login request models. Nothing in this class changes it.
     */
    private static final String deviceToken = "8767867867868724524";
    /**
     * Filled by init from Settings.Secure.ANDROID_ID. Signup and login read it when they build
     * their request bodies.
     */
    private static String deviceID;

    public static final boolean done = true;
    /**
     * Used only by getBloodPressureFor. It is reset to true when that method starts, set to false
     * by any failing callback of either series, and read once both requests have left the dispatch
     * group.
     */
    private static boolean isSuccessfullyLoaded = true;


    /**
     * Unlinks a device by serial number for the user id that Database holds. On status "true" the
     * promise resolves with an empty Object that carries no data. Any failure shows a snackbar and
     * rejects with null.
     */
    public static Promise removeDeviceWith(String serialNumber, Activity app) {

        Promise promise = new Promise();

        requestType.removeDevice

                (new RemoveDeviceRequest

                        (Database.getUserID(), serialNumber)

                ).enqueue(new Callback<CommonResponse>() {

            @Override
            public void onResponse
                    (Call<CommonResponse> call,
                     Response<CommonResponse> response) {

                // Retrofit returns a null body for non-2xx responses and for bodies Gson could not
                // fill. Both cases fall into the first branch, which reports the HTTP reason and
                // code.
                CommonResponse result = response.body();

                if (result == null || result.message == null) {
                    // The text is the HTTP reason phrase followed by the status code in
                    // parentheses. A 404 reply, for example, shows as "Not Found (код ошибки
                    // 404)".
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    // The comparison is exact and case-sensitive, so "True" or "1" counts as
                    // failure. In that case the server's own message is shown instead of the HTTP
                    // reason.
                    if (result.status.equals("true"))
                        promise.resolve(new Object());
                    else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }


            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                // onFailure is reached only for transport problems such as no network, timeouts or
                // unparseable JSON. HTTP error codes arrive in onResponse instead.
                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);


            }

        });

        return promise;

    }


    /**
     * Confirms a one-time code for a user id. On success it resolves with a Token built from the
     * payload's id, email, token and is_verified entries, which the caller can then store.
     */
    public static Promise verifyCodeWith(String userID, String otp, Activity app) {


        Promise promise = new Promise();

        requestType.verifyCode(new VerifyCodeRequest(userID, otp)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {
                        // The Token is filled straight from the payload map with no checks. An
                        // entry the server left out is passed to the setter as whatever the
                        // payload returns for a missing key.
                        Token token = new Token();
                        token.setId(result.payload.get("id"));
                        token.setEmail(result.payload.get("email"));
                        token.setToken(result.payload.get("token"));
                        token.setVerified(result.payload.get("is_verified"));
                        promise.resolve(token);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);

                    }
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);


            }

        });

        return promise;

    }

    /**
     * Asks the server to send the verification code again. It resolves with an empty Object, so
     * callers can only tell success from failure.
     */
    public static Promise resendCodeFor(String userID, Activity app) {
        Promise promise = new Promise();

        requestType.resendCode(new ResendCodeRequest(userID)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true"))
                        promise.resolve(new Object());
                    else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }


            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);


            }

        });

        return promise;
    }

    /**
     * The password-recovery twin of verifyCodeWith. It is keyed by username rather than user id,
     * and on success it also resolves with a Token.
     */
    public static Promise verifyForgotPasswordWith(String username, String otp, Activity app) {

        Promise promise = new Promise();

        requestType.verifyForgotPassword(new VerifyForgotPasswordRequest(username, otp)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {
                        Token token = new Token();
                        token.setId(result.payload.get("id"));
                        token.setEmail(result.payload.get("email"));
                        token.setToken(result.payload.get("token"));
                        token.setVerified(result.payload.get("is_verified"));
                        promise.resolve(token);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);

                    }
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);


            }

        });

        return promise;
    }

    /**
     * Sets a new password for a user id, normally after verifyForgotPasswordWith. On success the
     * reply carries login data, which resolves as a Token just as login does.
     */
    public static Promise resetPasswordFor(String userID, String password, Activity app) {

        Promise promise = new Promise();

        requestType.resetPassword(new ResetPasswordRequest(userID, password)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {
                        Token token = new Token();
                        token.setId(result.payload.get("id"));
                        token.setEmail(result.payload.get("email"));
                        token.setToken(result.payload.get("token"));
                        token.setVerified(result.payload.get("is_verified"));
                        promise.resolve(token);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);

                    }
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);


            }

        });

        return promise;
    }


    /**
     * Fetches the oxygen history of one device for the current user. timePeriod goes to the server
     * unchanged. The metric name "oxygen" both selects the series on the server and names the key
     * read from each returned row.
     */
    public static Promise getOxygenFor(String deviceSerialID, int timePeriod, Activity app) {


        Promise promise = new Promise();

        // GetMeasurementRequest takes the user id from Database at call time, so the request
        // always targets whichever user is stored locally when the method runs.
        requestType.getData(new GetMeasurementRequest(Database.getUserID(), deviceSerialID, timePeriod, "oxygen")).enqueue(new Callback<HistoryDataResponse>() {
            @Override
            public void onResponse(Call<HistoryDataResponse> call, Response<HistoryDataResponse> response) {

                HistoryDataResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {

                        // Rows keep the server's order. An empty payload resolves with an empty
                        // list rather than rejecting.
                        ArrayList<HistoryUnit> historyUnits = new ArrayList<>();


                        for (Map<String, Object> model : result.payload) {
                            HistoryUnit hU = new HistoryUnit();

                            // Gson parses JSON numbers into Double inside a Map<String, Object>,
                            // so 97 arrives as 97.0, turns into "97.0" and parses back to 97.0. A
                            // numeric string such as "97" parses too.
                            if (model.get("oxygen") != null) {

                                try {
                                    hU.oxygen = Double.parseDouble(String.valueOf(model.get("oxygen")));
                                } catch (NumberFormatException ex) {
                                    // Non-numeric text such as "n/a" throws NumberFormatException
                                    // and becomes 0, the same value used for a missing or
                                    // JSON-null reading.
                                    hU.oxygen = 0;
                                }
                            } else
                                hU.oxygen = 0;

                            // String.valueOf turns a missing key into the four-letter string
                            // "null", so time and date are never Java null, although they can hold
                            // that text.
                            hU.time = String.valueOf(model.get("time"));
                            hU.date = String.valueOf(model.get("date"));

                            historyUnits.add(hU);
                        }

                        // Only the oxygen, time and date fields of each HistoryUnit are set. Other
                        // measurement fields keep their defaults.
                        promise.resolve(historyUnits);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }


            @Override
            public void onFailure(Call<HistoryDataResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();

                promise.reject(null);


            }

        });

        return promise;
    }


    /**
     * Same flow as getOxygenFor for the "temperature" series. Each row is turned into a
     * HistoryUnit whose temperature field holds the parsed reading.
     */
    public static Promise getTemperatureFor(String deviceSerialID, int timePeriod, Activity app) {


        Promise promise = new Promise();

        requestType.getData(new GetMeasurementRequest(Database.getUserID(), deviceSerialID, timePeriod, "temperature")).enqueue(new Callback<HistoryDataResponse>() {
            @Override
            public void onResponse(Call<HistoryDataResponse> call, Response<HistoryDataResponse> response) {

                HistoryDataResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {
                        ArrayList<HistoryUnit> historyUnits = new ArrayList<>();

                        for (Map<String, Object> model : result.payload) {
                            HistoryUnit hU = new HistoryUnit();

                            // A null or unparseable temperature becomes 0. Callers therefore
                            // cannot tell a missing reading from a real zero.
                            if (model.get("temperature") != null) {

                                try {
                                    hU.temperature = Double.parseDouble(String.valueOf(model.get("temperature")));
                                } catch (NumberFormatException ex) {
                                    hU.temperature = 0;
                                }
                            } else {
                                hU.temperature = 0;
                            }

                            hU.time = String.valueOf(model.get("time"));
                            hU.date = String.valueOf(model.get("date"));

                            historyUnits.add(hU);
                        }

                        // Resolves with the rows in server order, including rows whose reading
                        // fell back to 0.
                        promise.resolve(historyUnits);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }


            @Override
            public void onFailure(Call<HistoryDataResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();

                promise.reject(null);


            }

        });

        return promise;
    }

    /**
     * Loads systolic and diastolic as two separate, parallel history requests and pairs them by
     * position. The promise resolves only when both requests succeed and return the same number of
     * rows. Each failing series shows its own snackbar, so up to two can appear.
     */
    public static Promise getBloodPressureFor(String deviceSerialID, int timePeriod, Activity app) {


        Promise promise = new Promise();
        // The group is entered once per request before that request is enqueued, and each callback
        // path leaves it exactly once. The notify callback below therefore runs only after both
        // replies or failures have been handled.
        DispatchGroup dispatchGroup = new DispatchGroup();

        // The flag is static and is reset here for this call before either callback can clear it.
        isSuccessfullyLoaded = true;


        // Filled on the main looper by the two callbacks. They are read only in the notify
        // callback, once both requests are done.
        ArrayList<HistoryUnit> systolic = new ArrayList<>();
        ArrayList<HistoryUnit> diastolic = new ArrayList<>();


        // Counts the systolic request. The matching leave sits in every branch of its two
        // callbacks.
        dispatchGroup.enter();


        // The metric name "systolic" selects the series on the server and is also the key read
        // from each row.
        requestType.getData(new GetMeasurementRequest(Database.getUserID(), deviceSerialID, timePeriod, "systolic")).enqueue(new Callback<HistoryDataResponse>() {
            @Override
            public void onResponse(Call<HistoryDataResponse> call, Response<HistoryDataResponse> response) {

                HistoryDataResponse result = response.body();

                if (result == null || result.message == null) {
                    // This branch leaves the group, reports the HTTP reason and code, and marks
                    // the load as failed. A failed series makes notify reject even if the other
                    // series succeeded.
                    dispatchGroup.leave();
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    isSuccessfullyLoaded = false;


                } else {

                    if (result.status.equals("true")) {
                        // Every row becomes its own HistoryUnit with only systolic, time and date
                        // set. A missing or unparseable value becomes 0, just as in the
                        // single-series loaders.
                        for (Map<String, Object> model : result.payload) {
                            HistoryUnit hU = new HistoryUnit();

                            if (model.get("systolic") != null) {

                                try {
                                    hU.systolic = Double.parseDouble(String.valueOf(model.get("systolic")));
                                } catch (NumberFormatException ex) {
                                    hU.systolic = 0;
                                }
                            } else {
                                hU.systolic = 0;
                            }
                            hU.time = String.valueOf(model.get("time"));
                            hU.date = String.valueOf(model.get("date"));

                            systolic.add(hU);
                        }

                        // Leaves only after the whole payload has been copied into the list, so
                        // the merge sees the full systolic series.
                        dispatchGroup.leave();


                    } else {
                        // Status other than "true" marks the load as failed and shows the server's
                        // message. The rows are ignored.
                        dispatchGroup.leave();
                        InfoSnackbar.showSnackBar(app, result.message);
                        isSuccessfullyLoaded = false;

                    }
                }
            }


            @Override
            public void onFailure(Call<HistoryDataResponse> call, Throwable t) {
                // A transport failure for this series leaves the group as well. Without that
                // leave, notify would never run and the promise would never settle.
                dispatchGroup.leave();

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();

                isSuccessfullyLoaded = false;


            }

        });


        // Entering again before the second enqueue brings the group's count to two, one for each
        // series.
        dispatchGroup.enter();

        // This mirrors the systolic request but reads the "diastolic" key into the separate
        // diastolic list.
        requestType.getData(new GetMeasurementRequest(Database.getUserID(), deviceSerialID, timePeriod, "diastolic")).enqueue(new Callback<HistoryDataResponse>() {
            @Override
            public void onResponse(Call<HistoryDataResponse> call, Response<HistoryDataResponse> response) {

                HistoryDataResponse result = response.body();

                if (result == null || result.message == null) {
                    dispatchGroup.leave();
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    isSuccessfullyLoaded = false;


                } else {

                    if (result.status.equals("true")) {
                        for (Map<String, Object> model : result.payload) {
                            HistoryUnit hU = new HistoryUnit();

                            if (model.get("diastolic") != null) {

                                try {
                                    // A missing or unparseable diastolic value falls back to 0,
                                    // just like the other series.
                                    hU.diastolic = Double.parseDouble(String.valueOf(model.get("diastolic")));
                                } catch (NumberFormatException ex) {
                                    hU.diastolic = 0;
                                }
                            } else {
                                hU.diastolic = 0;

                            }

                            hU.time = String.valueOf(model.get("time"));
                            hU.date = String.valueOf(model.get("date"));

                            diastolic.add(hU);
                        }

                        // Balances the second enter once all diastolic rows are in the list.
                        dispatchGroup.leave();


                    } else {
                        dispatchGroup.leave();
                        InfoSnackbar.showSnackBar(app, result.message);
                        isSuccessfullyLoaded = false;

                    }
                }
            }


            @Override
            public void onFailure(Call<HistoryDataResponse> call, Throwable t) {
                // A transport failure for the diastolic series leaves the group and clears the
                // flag, so notify rejects.
                dispatchGroup.leave();

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();

                isSuccessfullyLoaded = false;


            }

        });


        // Both series are merged index by index once the two requests have finished
        dispatchGroup.notify(() -> {
            // The series are paired only if both loaded and their lengths match. For example,
            // systolic [120, 130] and diastolic [80, 85] give two units, 120/80 and 130/85.
            // Lengths of 3 and 2 reject without a further snackbar.
            if (isSuccessfullyLoaded && systolic.size() == diastolic.size()) {
                ArrayList<HistoryUnit> bloodPressure = new ArrayList<>();

                for (int i = 0; i < systolic.size(); i += 1) {
                    HistoryUnit historyUnit = new HistoryUnit();
                    historyUnit.systolic = systolic.get(i).systolic;
                    historyUnit.diastolic = diastolic.get(i).diastolic;
                    // Date and time come from the systolic row only. The diastolic row at the same
                    // index is assumed to share them and is not checked.
                    historyUnit.date = systolic.get(i).date;
                    historyUnit.time = systolic.get(i).time;

                    bloodPressure.add(historyUnit);


                }

                // Resolves with a list of new HistoryUnit objects, each holding both pressures for
                // one index.
                promise.resolve(bloodPressure);
            } else promise.reject(null);

        });
        return promise;
    }

    /**
     * Same flow as getOxygenFor for the "pulse" series. It resolves with HistoryUnit rows whose
     * pulse field holds the parsed value, or 0 when the value is missing or not a number.
     */
    public static Promise getPulseFor(String deviceSerialID, int timePeriod, Activity app) {


        Promise promise = new Promise();

        requestType.getData(new GetMeasurementRequest(Database.getUserID(), deviceSerialID, timePeriod, "pulse")).enqueue(new Callback<HistoryDataResponse>() {
            @Override
            public void onResponse(Call<HistoryDataResponse> call, Response<HistoryDataResponse> response) {
                HistoryDataResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {
                        ArrayList<HistoryUnit> historyUnits = new ArrayList<>();


                        for (Map<String, Object> model : result.payload) {
                            HistoryUnit hU = new HistoryUnit();
                            if (model.get("pulse") != null) {
                                try {
                                    // The pulse is kept as a double, so a server value such as 72
                                    // arrives as 72.0 and stays 72.0.
                                    hU.pulse = Double.parseDouble(String.valueOf(model.get("pulse")));
                                } catch (NumberFormatException ex) {
                                    hU.pulse = 0;
                                }
                            } else {
                                hU.pulse = 0;

                            }

                            hU.time = String.valueOf(model.get("time"));
                            hU.date = String.valueOf(model.get("date"));

                            historyUnits.add(hU);
                        }

                        // Resolves with the parsed rows in server order. An empty payload gives an
                        // empty list.
                        promise.resolve(historyUnits);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }


            @Override
            public void onFailure(Call<HistoryDataResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();

                promise.reject(null);


            }

        });

        return promise;
    }


    /**
     * Fetches the "calories" series for a device and period and maps each row into a HistoryUnit
     * carrying calories, time and date.
     */
    public static Promise getCaloriesFor(String deviceSerialID, int timePeriod, Activity app) {


        Promise promise = new Promise();

        requestType.getData(new GetMeasurementRequest(Database.getUserID(), deviceSerialID, timePeriod, "calories")).enqueue(new Callback<HistoryDataResponse>() {
            @Override
            public void onResponse(Call<HistoryDataResponse> call, Response<HistoryDataResponse> response) {
                HistoryDataResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {
                        ArrayList<HistoryUnit> historyUnits = new ArrayList<>();


                        for (Map<String, Object> model : result.payload) {
                            HistoryUnit hU = new HistoryUnit();

                            if (model.get("calories") != null) {

                                try {
                                    // Fractional values survive, so "152.5" stays 152.5. A
                                    // missing, null or non-numeric value becomes 0.
                                    hU.calories = Double.parseDouble(String.valueOf(model.get("calories")));
                                } catch (NumberFormatException ex) {
                                    hU.calories = 0;
                                }
                            } else {
                                hU.calories = 0;

                            }

                            hU.time = String.valueOf(model.get("time"));
                            hU.date = String.valueOf(model.get("date"));

                            historyUnits.add(hU);
                        }

                        // The list is resolved even when every value fell back to 0. Rejection
                        // happens only on a transport, HTTP or status failure.
                        promise.resolve(historyUnits);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }


            @Override
            public void onFailure(Call<HistoryDataResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();

                promise.reject(null);


            }

        });

        return promise;
    }

    /**
     * Fetches the "distance" series. Each row is parsed into HistoryUnit.distance as a double,
     * using the same 0 fallback as the other history loaders.
     */
    public static Promise getDistanceFor(String deviceSerialID, int timePeriod, Activity app) {


        Promise promise = new Promise();

        requestType.getData(new GetMeasurementRequest(Database.getUserID(), deviceSerialID, timePeriod, "distance")).enqueue(new Callback<HistoryDataResponse>() {
            @Override
            public void onResponse(Call<HistoryDataResponse> call, Response<HistoryDataResponse> response) {

                HistoryDataResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {

                        ArrayList<HistoryUnit> historyUnits = new ArrayList<>();


                        for (Map<String, Object> model : result.payload) {
                            HistoryUnit hU = new HistoryUnit();

                            if (model.get("distance") != null) {

                                try {
                                    // The value is stored in whatever unit the server sends. No
                                    // conversion happens here.
                                    hU.distance = Double.parseDouble(String.valueOf(model.get("distance")));
                                } catch (NumberFormatException ex) {
                                    hU.distance = 0;
                                }
                            } else {
                                hU.distance = 0;
                            }


                            hU.time = String.valueOf(model.get("time"));
                            hU.date = String.valueOf(model.get("date"));

                            historyUnits.add(hU);
                        }

                        // Resolves with the per-row list in the order the server returned it.
                        promise.resolve(historyUnits);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }


            @Override
            public void onFailure(Call<HistoryDataResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();

                promise.reject(null);


            }

        });

        return promise;
    }

    /**
     * Fetches the "steps" series. Unlike the other history loaders, it stores each value as a
     * whole number.
     */
    public static Promise getStepsFor(String deviceSerialID, int timePeriod, Activity app) {


        Promise promise = new Promise();

        requestType.getData(new GetMeasurementRequest(Database.getUserID(), deviceSerialID, timePeriod, "steps")).enqueue(new Callback<HistoryDataResponse>() {
            @Override
            public void onResponse(Call<HistoryDataResponse> call, Response<HistoryDataResponse> response) {

                HistoryDataResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {

                        ArrayList<HistoryUnit> historyUnits = new ArrayList<>();

                        for (Map<String, Object> model : result.payload) {
                            HistoryUnit hU = new HistoryUnit();

                            if (model.get("steps") != null) {

                                try {
                                    // The value is parsed as a double first because Gson delivers
                                    // 1234 as 1234.0, which Integer.parseInt would reject. The
                                    // cast then truncates, so "1234.0" becomes 1234 and "12.9"
                                    // becomes 12.
                                    hU.steps = (int) Double.parseDouble(String.valueOf(model.get("steps")));
                                } catch (NumberFormatException ex) {
                                    hU.steps = 0;
                                }
                            } else
                                hU.steps = 0;

                            hU.time = String.valueOf(model.get("time"));
                            hU.date = String.valueOf(model.get("date"));

                            historyUnits.add(hU);
                        }

                        // Resolves with the integer step rows in server order.
                        promise.resolve(historyUnits);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }


            @Override
            public void onFailure(Call<HistoryDataResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();

                promise.reject(null);


            }

        });

        return promise;
    }


    /**
     * Uploads one step reading for a device, stamped with the phone's current local date and time.
     * No Activity is taken, so nothing is shown to the user; callers only see resolve with an
     * empty Object or reject with null.
     */
    public static Promise uploadStepsFor(String deviceSerialID, String value) {
        Promise promise = new Promise();


        // These are fresh local formatters that are never shared between threads, which matters
        // because SimpleDateFormat is not thread-safe. Both use the device's default time zone.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");


        // The value string is sent as given, with no parsing. The time part uses 24-hour HH:mm, so
        // a reading taken at 2:05 pm is sent as "14:05".
        requestType.uploadSteps(new UploadStepsRequest
                (Database.getUserID(), deviceSerialID, value, dateFormatter.format(new Date()), timeFormatter.format(new Date())))

                .enqueue(new Callback<CommonObjectResponse>() {

                             @Override
                             public void onResponse
                                     (Call<CommonObjectResponse> call,
                                      Response<CommonObjectResponse> response) {

                                 CommonObjectResponse result = response.body();


                                 // Unlike the Activity-based methods, HTTP errors and empty bodies
                                 // are not reported here. They only reject.
                                 if (result == null || result.message == null) {
                                     promise.reject(null);
                                 } else {

                                     // Any status other than the exact string "true" rejects, and
                                     // the server's message is dropped.
                                     if (result.status.equals("true"))
                                         promise.resolve(new Object());
                                     else {
                                         promise.reject(null);
                                     }
                                 }

                             }

                             @Override
                             public void onFailure(Call<CommonObjectResponse> call, Throwable t) {


                                 // Transport failures also reject silently.
                                 call.cancel();
                                 promise.reject(null);


                             }

                         }

                );

        return promise;

    }

    /**
     * The distance upload follows the same pattern as uploadStepsFor. The value string is passed
     * through unchanged with the current local date and time.
     */
    public static Promise uploadDistanceFor(String deviceSerialID, String value) {
        Promise promise = new Promise();


        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");


        requestType.uploadDistance(new UploadDistanceRequest
                (Database.getUserID(), deviceSerialID, value, dateFormatter.format(new Date()), timeFormatter.format(new Date())))

                .enqueue(new Callback<CommonObjectResponse>() {

                             @Override
                             public void onResponse
                                     (Call<CommonObjectResponse> call,
                                      Response<CommonObjectResponse> response) {

                                 CommonObjectResponse result = response.body();


                                 // An empty body or null message rejects without any user-visible
                                 // message.
                                 if (result == null || result.message == null) {
                                     promise.reject(null);
                                 } else {

                                     if (result.status.equals("true"))
                                         promise.resolve(new Object());
                                     else {
                                         promise.reject(null);
                                     }
                                 }

                             }

                             @Override
                             public void onFailure(Call<CommonObjectResponse> call, Throwable t) {


                                 call.cancel();
                                 promise.reject(null);


                             }

                         }

                );

        return promise;
    }

    /**
     * Uploads a calorie reading with the current local date and time. It shows no UI, and the
     * outcome is reported only through the promise.
     */
    public static Promise uploadCaloriesFor(String deviceSerialID, String value) {
        Promise promise = new Promise();


        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");


        requestType.uploadCalories(new UploadCaloriesRequest
                (Database.getUserID(), deviceSerialID, value, dateFormatter.format(new Date()), timeFormatter.format(new Date())))

                .enqueue(new Callback<CommonObjectResponse>() {

                             @Override
                             public void onResponse
                                     (Call<CommonObjectResponse> call,
                                      Response<CommonObjectResponse> response) {

                                 CommonObjectResponse result = response.body();


                                 // Failures of every kind reject with null, so callers cannot tell
                                 // a server refusal from a transport error.
                                 if (result == null || result.message == null) {
                                     promise.reject(null);
                                 } else {

                                     if (result.status.equals("true"))
                                         promise.resolve(new Object());
                                     else {
                                         promise.reject(null);
                                     }
                                 }

                             }

                             @Override
                             public void onFailure(Call<CommonObjectResponse> call, Throwable t) {


                                 call.cancel();
                                 promise.reject(null);


                             }

                         }

                );

        return promise;
    }

    /**
     * Uploads a pulse reading stamped with the current local date and HH:mm time, and reports only
     * through the promise.
     */
    public static Promise uploadPulseFor(String deviceSerialID, String value) {
        Promise promise = new Promise();

        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        requestType.uploadPulse(new UploadPulseRequest
                (Database.getUserID(), deviceSerialID, value, dateFormatter.format(new Date()), timeFormatter.format(new Date())))

                .enqueue(new Callback<CommonObjectResponse>() {

                             @Override
                             public void onResponse
                                     (Call<CommonObjectResponse> call,
                                      Response<CommonObjectResponse> response) {

                                 CommonObjectResponse result = response.body();


                                 // A missing body or message rejects here, and nothing is shown to
                                 // the user.
                                 if (result == null || result.message == null) {
                                     promise.reject(null);
                                 } else {
                                     if (result.status.equals("true"))
                                         promise.resolve(new Object());
                                     else {
                                         promise.reject(null);
                                     }
                                 }

                             }

                             @Override
                             public void onFailure(Call<CommonObjectResponse> call, Throwable t) {


                                 call.cancel();
                                 promise.reject(null);


                             }

                         }

                );
        return promise;
    }

    /**
     * Unlike the fetch side, which needs two requests, blood pressure is uploaded as one request
     * carrying both the systolic and diastolic strings plus the current local date and time.
     */
    public static Promise uploadBloodPressureFor(String deviceSerialID, String systolic, String diastolic) {
        Promise promise = new Promise();


        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");


        requestType.uploadBloodPressure(new UploadBloodPressureRequest
                (Database.getUserID(), deviceSerialID, systolic, diastolic, dateFormatter.format(new Date()), timeFormatter.format(new Date())))

                .enqueue(new Callback<CommonObjectResponse>() {

                             @Override
                             public void onResponse
                                     (Call<CommonObjectResponse> call,
                                      Response<CommonObjectResponse> response) {

                                 CommonObjectResponse result = response.body();


                                 // A body without a message is treated as a failure, even if its
                                 // status was "true".
                                 if (result == null || result.message == null) {
                                     promise.reject(null);
                                 } else {

                                     if (result.status.equals("true")) {
                                         promise.resolve(new Object());

                                     } else {
                                         promise.reject(null);
                                     }
                                 }

                             }

                             @Override
                             public void onFailure(Call<CommonObjectResponse> call, Throwable t) {


                                 call.cancel();
                                 promise.reject(null);


                             }

                         }

                );

        return promise;
    }

    /**
     * Uploads a temperature reading with the current local date and HH:mm time. The value string
     * is sent as given.
     */
    public static Promise uploadTemperatureFor(String deviceSerialID, String value) {
        Promise promise = new Promise();


        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");


        requestType.uploadTemperature(new UploadTemperatureRequest
                (Database.getUserID(), deviceSerialID, value, dateFormatter.format(new Date()), timeFormatter.format(new Date())))

                .enqueue(new Callback<CommonObjectResponse>() {

                             @Override
                             public void onResponse
                                     (Call<CommonObjectResponse> call,
                                      Response<CommonObjectResponse> response) {

                                 CommonObjectResponse result = response.body();


                                 // Rejects silently on an empty body or a missing message.
                                 if (result == null || result.message == null) {
                                     promise.reject(null);
                                 } else {
                                     if (result.status.equals("true"))
                                         promise.resolve(new Object());
                                     else {
                                         promise.reject(null);
                                     }
                                 }

                             }

                             @Override
                             public void onFailure(Call<CommonObjectResponse> call, Throwable t) {


                                 call.cancel();
                                 promise.reject(null);


                             }

                         }

                );

        return promise;
    }

    /**
     * Uploads an oxygen reading with the current local date and time, reporting only through the
     * promise.
     */
    public static Promise uploadOxygenFor(String deviceSerialID, String value) {
        Promise promise = new Promise();


        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        requestType.uploadOxygen(new UploadOxygenRequest
                (Database.getUserID(), deviceSerialID, value, dateFormatter.format(new Date()), timeFormatter.format(new Date())))

                .enqueue(new Callback<CommonObjectResponse>() {

                             @Override
                             public void onResponse
                                     (Call<CommonObjectResponse> call,
                                      Response<CommonObjectResponse> response) {

                                 CommonObjectResponse result = response.body();


                                 // The same envelope check as the other uploads: the promise
                                 // resolves only when a message is present and the status equals
                                 // "true".
                                 if (result == null || result.message == null) {
                                     promise.reject(null);
                                 } else {

                                     if (result.status.equals("true"))
                                         promise.resolve(new Object());
                                     else {
                                         promise.reject(null);
                                     }
                                 }

                             }

                             @Override
                             public void onFailure(Call<CommonObjectResponse> call, Throwable t) {


                                 call.cancel();
                                 promise.reject(null);


                             }

                         }

                );

        return promise;
    }


    /**
     * Registers a device for the stored user id by serial number and MAC address. It resolves with
     * an empty Object on status "true", and otherwise shows a snackbar and rejects.
     */
    public static Promise addDeviceWith(String serialNumber, String macAddress, Activity app) {

        Promise promise = new Promise();

        requestType.addDevice

                (new AddDeviceRequest

                        (Database.getUserID(), serialNumber, macAddress)

                ).enqueue(new Callback<CommonResponse>() {

            @Override
            public void onResponse
                    (Call<CommonResponse> call,
                     Response<CommonResponse> response) {

                CommonResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true"))
                        promise.resolve(new Object());
                    else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }


            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);


            }

        });

        return promise;

    }

    /**
     * Downloads the image at url and writes the raw bytes, undecoded, to AppCache/ProfileAvatar
     * under the app's files directory, replacing any earlier file. The AppCache directory must
     * already exist, or opening the stream throws and the promise rejects.
     */
    public static Promise loadProfileAvatarWith(String url, Activity app) {

        Promise promise = new Promise();

        requestType.downloadImage

                (url)

                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse
                            (Call<ResponseBody> call,
                             Response<ResponseBody> response) {


                        ResponseBody result = response.body();

                        // Only a missing body is checked here. A non-2xx reply also yields a null
                        // body in Retrofit, so it ends up in this branch too.
                        if (result == null) {

                            InfoSnackbar.showSnackBar(app,
                                    app.getResources().getString
                                            (R.string.networking_avatar_no_body));
                            promise.reject(null);

                        } else {

                            // try-with-resources closes the stream on both success and failure. A
                            // missing AppCache folder raises FileNotFoundException, an
                            // IOException, and lands in the catch below.
                            try
                                    (FileOutputStream fos =
                                             new FileOutputStream(app.getFilesDir().getPath() +
                                                     "/AppCache/ProfileAvatar")) {

                                // bytes() reads the whole body into memory and runs on the main
                                // looper, like all callbacks here.
                                fos.write(result.bytes());

                                // The file name is fixed, so a caller can read the avatar from
                                // that path once this resolves.
                                promise.resolve(new Object());

                            } catch (IOException e) {

                                e.printStackTrace();

                                InfoSnackbar.showSnackBar
                                        (app, app.getResources()
                                                .getString
                                                        (R.string.networking_failed_to_load_avatar));
                                promise.reject(null);

                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();
                        promise.reject(null);


                    }

                });

        return promise;
    }

    /**
     * Downloads a device image, checks that it decodes as a bitmap, and stores a JPEG re-encoding
     * at AppCache/Device followed by uuid. listDevicesFor passes the device id as uuid.
     */
    public static Promise loadDeviceImageWith(String url, String uuid, Activity app) {

        Promise promise = new Promise();

        requestType.downloadImage

                (url)

                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse
                            (Call<ResponseBody> call,
                             Response<ResponseBody> response) {

                        ResponseBody result = response.body();

                        // A null body, which includes non-2xx replies, is reported with a
                        // localized string and rejected on the main thread.
                        if (result == null) {

                            InfoSnackbar.showSnackBar
                                    (app, app.getResources().getString
                                            (R.string.networking_device_image_no_body));
                            promise.reject(null);

                        } else {

                            // Decoding and re-encoding the image is kept off the main thread
                            new Thread(() -> {

                                // The file is opened before the bytes are read, so an undecodable
                                // download still creates or truncates the target file before the
                                // exception is thrown.
                                try
                                        (FileOutputStream fos =
                                                 new FileOutputStream(app.getFilesDir().getPath() + "/AppCache/Device" + uuid)) {

                                    byte[] b = result.bytes();

                                    // decodeByteArray returns null instead of throwing when the
                                    // bytes are not an image. The check below turns that into an
                                    // IOException so that it takes the same reporting path as a
                                    // write error.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                                    if (bitmap == null)
                                        throw new IOException("The device image does not decode");

                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                                    // At quality 100 any decodable format, PNG included, is stored
                                    // as JPEG. Since JPEG has no alpha channel, transparency is
                                    // lost.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                                    byte[] byteArray = stream.toByteArray();

                                    fos.write(byteArray);
                                    // The bitmap is recycled only after its pixels have been
                                    // copied into the byte array and written out.
                                    bitmap.recycle();

                                    // The promise settles on this worker thread rather than on the
                                    // main looper, so its then and error handlers run here too.
                                    promise.resolve(new Object());


                                } catch (IOException e) {

                                    e.printStackTrace();
                                    // Snackbars need the UI thread, so the message is posted to
                                    // the main looper while the rejection itself happens on the
                                    // worker thread.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(() -> {
                                        InfoSnackbar.showSnackBar
                                                (app, app.getResources().getString(R.string.networking_failed_to_load_device_image));

                                    });
                                    promise.reject(null);

                                }

                            }).start();

                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();
                        promise.reject(null);


                    }

                });
        return promise;

    }

    /**
     * Downloads an event image and writes the raw bytes to AppCache/MyAir followed by eventID.
     * Unlike the device image, it is neither decoded nor re-encoded.
     */
    public static Promise loadMyDennImageWith(String url,
                                              String eventID,
                                              Activity app) {

        Promise promise = new Promise();

        requestType.downloadImage

                (url)

                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse
                            (Call<ResponseBody> call,
                             Response<ResponseBody> response) {


                        ResponseBody result = response.body();

                        // A null body, which includes HTTP error replies, gets its own localized
                        // message and rejects.
                        if (result == null) {

                            InfoSnackbar.showSnackBar
                                    (app, app.getResources().getString
                                            (R.string.networking_my_air_image_no_body));
                            promise.reject(null);

                        } else {

                            // Each event gets its own file, keyed by eventID, so images of
                            // different events do not overwrite each other. A repeated download
                            // overwrites the same file.
                            try
                                    (FileOutputStream fos =
                                             new FileOutputStream(app.getFilesDir().getPath() +
                                                     "/AppCache/MyAir" + eventID)) {

                                // The bytes are written on the main looper, and the promise
                                // resolves only after the write has finished.
                                fos.write(result.bytes());

                                promise.resolve(new Object());


                            } catch (IOException e) {

                                e.printStackTrace();

                                InfoSnackbar.showSnackBar
                                        (app, app.getResources()
                                                .getString
                                                        (R.string.networking_failed_to_load_my_air_image));
                                promise.reject(null);

                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();
                        promise.reject(null);


                    }

                });

        return promise;

    }

    /**
     * Shrinks the chosen picture, re-encodes it as JPEG into a temporary file, and uploads it
     * together with the user id as a multipart request. The temporary file is deleted once the
     * server answers or the call fails.
     */
    public static Promise updateProfilePicture(String userID,
                                               File fileFromGallery,
                                               Activity app) {

        Promise promise = new Promise();

        // The picture is downsampled and re-encoded as JPEG into a temporary file before upload
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 makes the decoder return a quarter of the width and height. A
        // 4000x3000 photo therefore decodes as 1000x750, one sixteenth of the pixels.
        options.inSampleSize = 4;
        Bitmap img = BitmapFactory.decodeFile(fileFromGallery.getAbsolutePath(), options);

        // The temporary path is fixed, so each call overwrites the file left by the previous one.
        File temp = new File(app.getFilesDir().getPath() + "/AppCache/ProfileAvatarTemp.jpg");

        try
                (FileOutputStream out = new FileOutputStream(temp)) {

            // Re-encoding at quality 100 keeps the downsampled pixels while normalising the upload
            // to JPEG. The flush makes sure everything is on disk before RequestBody reads the
            // file.
            img.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            // The part stays null only when no file was supplied. Otherwise it is sent under the
            // form field name "image" with the temporary file's name.
            MultipartBody.Part body = null;

            if (fileFromGallery != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), temp);
                body = MultipartBody.Part.createFormData("image", temp.getName(), requestFile);
            }

            // The user id travels as a separate text part next to the image part.
            requestType.updateProfilePic

                    (body,

                            RequestBody.create
                                    (MediaType.parse("multipart/form-data"),
                                            userID))

                    .enqueue(new Callback<CommonResponse>() {

                        @Override
                        public void onResponse
                                (Call<CommonResponse> call,
                                 Response<CommonResponse> response) {

                            // The temporary file is no longer needed once the server has replied,
                            // whatever the outcome.
                            temp.delete();

                            CommonResponse result = response.body();

                            if (result == null || result.message == null) {
                                InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                                promise.reject(null);
                            } else {
                                if (result.status.equals("true"))
                                    promise.resolve(new Object());
                                else {
                                    InfoSnackbar.showSnackBar(app, result.message);
                                    promise.reject(null);
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<CommonResponse> call, Throwable t) {
                            // The temporary file is also removed after a transport failure, so no
                            // stale upload remains.
                            temp.delete();

                            InfoSnackbar.showSnackBar(app, t.getMessage());
                            call.cancel();
                            promise.reject(null);


                        }

                    });

        } catch (Exception e) {
            // The broad catch covers IO errors while writing the temporary file and runtime
            // exceptions while preparing the upload. These reject the promise without a snackbar.
            e.printStackTrace();
            promise.reject(null);
        }

        return promise;

    }

    /**
     * Checks a serial number for the current user. When the status is "true", the promise resolves
     * with the reply's checkSerial value, whatever it holds. Callers must check that value
     * themselves, since "true" means only that the request itself succeeded.
     */
    public static Promise getSerial(String serial, Activity app) {
        Promise promise = new Promise();

        requestType.getSerial

                (new GetSerialRequest(Database.getUserID(), serial))

                .enqueue(new Callback<SerialCheckResponse>() {

                    @Override
                    public void onResponse(Call<SerialCheckResponse> call, Response<SerialCheckResponse> response) {

                        SerialCheckResponse result = response.body();

                        if (result == null || result.message == null) {
                            InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                            promise.reject(null);
                        } else {
                            if (result.status.equals("true")) {

                                promise.resolve(result.checkSerial);
                            } else {
                                InfoSnackbar.showSnackBar(app, result.message);
                                promise.reject(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SerialCheckResponse> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();
                        promise.reject(null);


                    }

                });

        return promise;
    }

    /**
     * Loads a user's profile and resolves with a User filled from the payload keys name,
     * last_name, second_name, email, country_code, mobile, image, dob and gender.
     */
    public static Promise loadProfileFor(String userID, Activity app) {

        Promise promise = new Promise();


        requestType.loadProfile(new LoadProfileRequest(userID)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                CommonResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {

                        // A new User is built on each call. Values are copied from the payload
                        // without checks.
                        User user = new User();

                        user.setName(result.payload.get("name"));
                        user.setLastName(result.payload.get("last_name"));
                        user.setSecondName(result.payload.get("second_name"));
                        user.setEmail(result.payload.get("email"));
                        user.setCountryCode(result.payload.get("country_code"));
                        user.setMobile(result.payload.get("mobile"));
                        user.setImage(result.payload.get("image"));
                        user.setDob(result.payload.get("dob"));
                        user.setGender(result.payload.get("gender"));

                        promise.resolve(user);
                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);


            }

        });

        return promise;
    }

    /**
     * Sends a module-settings JSON string for a device and resolves with the ModuleStatus the
     * server returns. app may be null, as listDevicesFor passes it, in which case every snackbar
     * is skipped.
     */
    public static Promise moduleStatusFor(String deviceSerialNumber, String json, Activity app) {

        Promise promise = new Promise();


        requestType.moduleStatus

                (new ModuleStatusRequest

                        (Database.getUserID(), deviceSerialNumber, json)

                )

                .enqueue(new Callback<CommonObjectResponse>() {

                    @Override
                    public void onResponse(Call<CommonObjectResponse> call, Response<CommonObjectResponse> response) {

                        CommonObjectResponse result = response.body();

                        if (result == null || result.message == null) {
                            if (app != null)
                                InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                            promise.reject(null);
                        } else {
                            if (result.status.equals("true")) {

                                // Gson represents nested JSON objects inside an Object-typed
                                // payload as LinkedTreeMap, hence the cast.
                                LinkedTreeMap<String, Object> device_module = (LinkedTreeMap<String, Object>) result.payload.get("device_module");

                                ModuleStatus moduleStatus = new ModuleStatus();

                                // Each module value arrives as a Double, for example 0.0, which
                                // becomes "0.0" and then 0. A missing or JSON-null key gives the
                                // text "null", and the module is set to 1.
                                String steps = String.valueOf(device_module.get("steps"));
                                if (!steps.equals("null"))
                                    moduleStatus.setSteps((int) Double.parseDouble(steps));
                                else
                                    moduleStatus.setSteps(1);

                                // Distance uses the same rule: the truncated integer when present,
                                // 1 when absent.
                                String distance = String.valueOf(device_module.get("distance"));
                                if (!distance.equals("null"))
                                    moduleStatus.setDistance((int) Double.parseDouble(distance));
                                else
                                    moduleStatus.setDistance(1);


                                // The pulse flag follows the same present-or-1 rule.
                                String pulse = String.valueOf(device_module.get("pulse"));
                                if (!pulse.equals("null"))
                                    moduleStatus.setPulse((int) Double.parseDouble(pulse));
                                else
                                    moduleStatus.setPulse(1);


                                // The pressure flag follows the same rule.
                                String pressure = String.valueOf(device_module.get("pressure"));
                                if (!pressure.equals("null"))
                                    moduleStatus.setPressure((int) Double.parseDouble(pressure));
                                else
                                    moduleStatus.setPressure(1);


                                // The calories flag follows the same rule.
                                String calories = String.valueOf(device_module.get("calories"));
                                if (!calories.equals("null"))
                                    moduleStatus.setCalories((int) Double.parseDouble(calories));
                                else
                                    moduleStatus.setCalories(1);


                                // Temperature also defaults to 1 here, although the default JSON
                                // that listDevicesFor posts does not include temperature.
                                String temperature = String.valueOf(device_module.get("temperature"));
                                if (!temperature.equals("null"))
                                    moduleStatus.setTemperature((int) Double.parseDouble(temperature));
                                else
                                    moduleStatus.setTemperature(1);

                                // Oxygen defaults to 1 when absent, like every other module in
                                // this method.
                                String oxygen = String.valueOf(device_module.get("oxygen"));
                                if (!oxygen.equals("null"))
                                    moduleStatus.setOxygen((int) Double.parseDouble(oxygen));
                                else
                                    moduleStatus.setOxygen(1);


                                // The resolved ModuleStatus has no id set. Unlike listDevicesFor,
                                // this method does not store it in Database.
                                promise.resolve(moduleStatus);

                            } else {

                                if (app != null)
                                    InfoSnackbar.showSnackBar(app, result.message);
                                promise.reject(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonObjectResponse> call, Throwable t) {
                        if (app != null)
                            InfoSnackbar.showSnackBar(app, t.getMessage());

                        call.cancel();

                        promise.reject(null);


                    }

                });

        return promise;
    }

    /**
     * Loads the user's devices. For each device it stores any module status locally, starts an
     * image download when an image link exists, and posts default modules for fitness trackers
     * that have none. The promise resolves with the device list once all of those side tasks have
     * settled.
     */
    public static Promise listDevicesFor(Activity app) {
        Promise promise = new Promise();


        requestType.listDevices

                (new ListDevicesRequest(Database.getUserID()))

                .enqueue(new Callback<DevicesListResponse>() {

                    @Override
                    public void onResponse(Call<DevicesListResponse> call, Response<DevicesListResponse> response) {

                        DevicesListResponse result = response.body();

                        if (result == null || result.message == null) {
                            InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                            promise.reject(null);
                        } else {
                            if (result.status.equals("true")) {
                                // One group tracks every image download and default-module post
                                // started in the loop below.
                                ArrayList<Device> devicesList = new ArrayList<>();
                                DispatchGroup dispatchGroup = new DispatchGroup();
                                // Records whether any side task was started. This decides whether
                                // the list resolves at once or waits for the group's notify.
                                boolean isAdditionalTask = false;

                                for (Map<String, Object> deviceDict : result.payload) {

                                    Device device = new Device();

                                    // Every field goes through String.valueOf, so missing keys
                                    // become the text "null" and numbers keep Gson's form, for
                                    // example "12.0".
                                    device.setId(String.valueOf(deviceDict.get("id")));
                                    device.setcImage(String.valueOf(deviceDict.get("c_image")));
                                    device.setModel(String.valueOf(deviceDict.get("model")));
                                    device.setsActive(String.valueOf(deviceDict.get("s_active")));
                                    device.setUserID(String.valueOf(deviceDict.get("u_id")));
                                    device.setsTitle(String.valueOf(deviceDict.get("s_title")));
                                    device.setsID(String.valueOf(deviceDict.get("s_id")));
                                    device.setMacAddress(String.valueOf(deviceDict.get("mac_address")));
                                    device.setsUpdated(String.valueOf(deviceDict.get("s_updated")));
                                    device.setsUUID(String.valueOf(deviceDict.get("s_uuid")));
                                    device.setSubCategory(String.valueOf(deviceDict.get("sub_category")));
                                    device.setsCreated(String.valueOf(deviceDict.get("s_created")));
                                    device.setSerialNumber(String.valueOf(deviceDict.get("serial_number")));


                                    // Only devices whose reply contains module_status have a
                                    // ModuleStatus parsed and stored here. The fitness-tracker
                                    // branch below handles those without one.
                                    Object moduleStatusData = deviceDict.get("module_status");

                                    if (moduleStatusData != null) {
                                        LinkedTreeMap<String, Object> moduleStatusDict =
                                                (LinkedTreeMap<String, Object>) moduleStatusData;

                                        LinkedTreeMap<String, Object> device_module =
                                                (LinkedTreeMap<String, Object>) moduleStatusDict.get("device_module");

                                        ModuleStatus moduleStatus = new ModuleStatus();

                                        // The id is stored as Gson's Double text, so 42 reaches
                                        // this line as "42.0" and the cast turns it into 42.
                                        moduleStatus.setId((int) Double.parseDouble(String.valueOf(deviceDict.get("id"))));

                                        // Absent module keys are skipped here and keep
                                        // ModuleStatus's own default, unlike moduleStatusFor,
                                        // which sets them to 1.
                                        String steps = String.valueOf(device_module.get("steps"));
                                        if (!steps.equals("null"))
                                            moduleStatus.setSteps((int) Double.parseDouble(steps));

                                        String distance = String.valueOf(device_module.get("distance"));
                                        if (!distance.equals("null"))
                                            moduleStatus.setDistance((int) Double.parseDouble(distance));

                                        String pulse = String.valueOf(device_module.get("pulse"));
                                        if (!pulse.equals("null"))
                                            moduleStatus.setPulse((int) Double.parseDouble(pulse));

                                        String pressure = String.valueOf(device_module.get("pressure"));
                                        if (!pressure.equals("null"))
                                            moduleStatus.setPressure((int) Double.parseDouble(pressure));

                                        String calories = String.valueOf(device_module.get("calories"));
                                        if (!calories.equals("null"))
                                            moduleStatus.setCalories((int) Double.parseDouble(calories));

                                        String temperature = String.valueOf(device_module.get("temperature"));
                                        if (!temperature.equals("null"))
                                            moduleStatus.setTemperature((int) Double.parseDouble(temperature));

                                        String oxygen = String.valueOf(device_module.get("oxygen"));
                                        if (!oxygen.equals("null"))
                                            moduleStatus.setOxygen((int) Double.parseDouble(oxygen));

                                        // The status is written to Database at once, before the
                                        // promise resolves and before any image finishes
                                        // downloading.
                                        Database.appendModuleStatus(moduleStatus);
                                    }

                                    device.setCategory(String.valueOf(deviceDict.get("category")));
                                    device.setImage(String.valueOf(deviceDict.get("image")));

                                    // Devices whose image is an empty string or the text "null"
                                    // start no download.
                                    if (!device.getImage().equals("") && !device.getImage().equals("null")) {
                                        isAdditionalTask = true;
                                        dispatchGroup.enter();
                                        // The image is saved under the device id. Both then and
                                        // error leave the group, so a failed download never blocks
                                        // the list; it only lacks its cached file.
                                        loadDeviceImageWith(device.getImage(), device.getId(), app).then(ignore -> {
                                            dispatchGroup.leave();
                                            return true;
                                        }).error(error -> {
                                            dispatchGroup.leave();
                                        });
                                    }


                                    // Fitness trackers without module settings get the default modules enabled
                                    if (device.getCategory().toUpperCase().contains("ФИТНЕС")
                                            || device.getCategory().toUpperCase().contains("ТРЕКЕР")
                                            || device.getCategory().toUpperCase().contains("FIT"))

                                        if (deviceDict.get("module_status") == null) {

                                            // Reached only when the category matches one of the
                                            // three words and module_status was absent. The inner
                                            // if is the body of the category check.
                                            isAdditionalTask = true;
                                            dispatchGroup.enter();

                                            // The default JSON turns on steps, distance, pulse,
                                            // pressure and calories. Temperature and oxygen are
                                            // not included.
                                            String json = "{\"device_module\":{\"steps\":1, \"distance\":1, \"pulse\":1, \"pressure\":1, \"calories\":1}}";
                                            // A null Activity silences every snackbar inside
                                            // moduleStatusFor, so a failed default post only
                                            // leaves the group.
                                            moduleStatusFor(device.getSerialNumber(),

                                                    json,
                                                    null)

                                                    .then(ignore -> {

                                                                // After a successful post, a matching local
                                                                // ModuleStatus is built by hand. Its five flags are
                                                                // set to 1, and temperature and oxygen keep their
                                                                // defaults.
                                                                dispatchGroup.leave();
                                                                ModuleStatus moduleStatus = new ModuleStatus();

                                                                moduleStatus.setId((int) Double.parseDouble(String.valueOf(deviceDict.get("id"))));
                                                                moduleStatus.setSteps(1);
                                                                moduleStatus.setDistance(1);
                                                                moduleStatus.setPulse(1);
                                                                moduleStatus.setPressure(1);
                                                                moduleStatus.setCalories(1);


                                                                // It is stored with the device's numeric id, just as
                                                                // a status parsed from the list reply would be.
                                                                Database.appendModuleStatus(moduleStatus);

                                                                return true;
                                                            }
                                                    )

                                                    .error
                                                            (error ->
                                                                    dispatchGroup.leave()
                                                            );

                                        }


                                    // Devices are added in payload order and synchronously, before
                                    // any side task finishes. The side tasks touch only files and
                                    // Database, never this list.
                                    devicesList.add(device);

                                }

                                // Without side tasks the list resolves immediately. Otherwise it
                                // resolves in the group's notify, after every enter has been
                                // matched by a leave.
                                if (!isAdditionalTask) {
                                    promise.resolve(devicesList);
                                } else dispatchGroup.notify(() -> {
                                    // The resolved list is the same object built above, now with
                                    // every image download and default post settled.
                                    promise.resolve(devicesList);
                                });
                            } else {
                                InfoSnackbar.showSnackBar(app, result.message);
                                promise.reject(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DevicesListResponse> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();

                        promise.reject(null);


                    }

                });

        return promise;
    }

    /**
     * Asks the server for the Bluetooth name that matches a device model and resolves with that
     * name.
     */
    public static Promise getBluetoothNameFor(String model, Activity app) {
        Promise promise = new Promise();


        requestType.getBluetoothName

                (new GetBluetoothNameRequest

                        (Database.getUserID(),

                                model

                        )

                ).enqueue(new Callback<BluetoothNameResponse>() {

            @Override
            public void onResponse(Call<BluetoothNameResponse> call, Response<BluetoothNameResponse> response) {

                BluetoothNameResponse result = response.body();

                // Only a null body is checked here; a missing message field does not count as
                // failure in this method.
                if (result == null) {
                    InfoSnackbar.showSnackBar
                            (app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    // A "true" status with no name is still a failure, shown with a fixed text
                    // instead of the server's message.
                    if (result.status.equals("true") && result.bluetoothName != null)
                        promise.resolve(result.bluetoothName);
                    else {
                        InfoSnackbar.showSnackBar(app, "Ошибка запроса Bluetooth имени ");
                        promise.reject(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<BluetoothNameResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);


            }

        });

        return promise;

    }

    /**
     * Loads the user's MyDenn events, with the request's second argument fixed at 0. It builds a
     * MyDenn for each event, starts image downloads for those with a link, and resolves once the
     * downloads have settled.
     */
    public static Promise listMyDennFor(Activity app) {
        Promise promise = new Promise();


        requestType.listMyDenn(new ListMyDennRequest(Database.getUserID(), 0)).enqueue(new Callback<CommonObjectResponse>() {
            @Override
            public void onResponse(Call<CommonObjectResponse> call, Response<CommonObjectResponse> response) {
                CommonObjectResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar
                            (app, response.message() + " (код ошибки " + response.code() + ")");
                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {

                        // The event list sits under the payload's "data" key as Gson's list of
                        // LinkedTreeMap objects.
                        ArrayList<LinkedTreeMap<String, Object>> data =
                                (ArrayList<LinkedTreeMap<String, Object>>) result.payload.get("data");

                        ArrayList<MyDenn> myDenns = new ArrayList<>();
                        DispatchGroup dispatchGroup = new DispatchGroup();
                        // As in listDevicesFor, this decides between resolving at once and waiting
                        // for the group.
                        boolean isAdditionalTask = false;


                        for (Object object : data) {

                            LinkedTreeMap<String, Object> eventDict =
                                    (LinkedTreeMap<String, Object>) object;

                            MyDenn myDenn = new MyDenn();

                            // Missing keys become the text "null" through String.valueOf, and
                            // numeric ids keep Gson's Double form, for example "7.0".
                            myDenn.setID(String.valueOf(eventDict.get("id")));
                            myDenn.setTitle(String.valueOf(eventDict.get("title")));
                            myDenn.setFrom(String.valueOf(eventDict.get("from")));
                            myDenn.setTo(String.valueOf(eventDict.get("to")));
                            myDenn.setDescription(String.valueOf(eventDict.get("description")));
                            myDenn.setFKID(String.valueOf(eventDict.get("fk_id")));

                            // Events with no promocodes key, or a null one, keep no promocode list
                            // at all rather than an empty one.
                            if (eventDict.containsKey("promocodes") && eventDict.get("promocodes") != null) {
                                myDenn.setPromocodes(new RealmList<>());

                                ArrayList<Object> promocodes = (ArrayList<Object>) eventDict.get("promocodes");

                                // Only string entries are kept. Numbers or objects in the array
                                // are skipped without an error.
                                for (Object promo : promocodes)
                                    if (promo instanceof String)
                                        myDenn.getPromocodes().add((String) promo);
                            }

                            myDenn.setImageLink(String.valueOf(eventDict.get("image")));

                            String urlString = myDenn.getImageLink();
                            // The link is checked against both the empty string and the text
                            // "null" because String.valueOf produced it above.
                            if (urlString != null && !urlString.equals("") && !urlString.equals("null")) {
                                isAdditionalTask = true;
                                dispatchGroup.enter();
                                // The event id names the cached file. Success and failure both
                                // leave the group, so a broken image never holds back the list.
                                loadMyDennImageWith(myDenn.getImageLink(), myDenn.getID(), app)

                                        .then(ignore -> {
                                            dispatchGroup.leave();
                                            return true;
                                        })

                                        .error(error -> dispatchGroup.leave());

                            }

                            myDenns.add(myDenn);
                        }

                        // The list holds every event, including those whose image failed to
                        // download.
                        if (!isAdditionalTask)
                            promise.resolve(myDenns);
                        else
                            dispatchGroup.notify(() -> {
                                promise.resolve(myDenns);
                            });
                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonObjectResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();


                promise.reject(null);


            }

        });

        return promise;

    }

    /**
     * Sends the edited name fields, gender and dob for a user. It resolves with a User rebuilt
     * from the returned payload, using the same keys as loadProfileFor.
     */
    public static Promise updateProfileWith(String userID,
                                            String name,
                                            String lastName,
                                            String secondName,
                                            String gender,
                                            String dob,
                                            Activity app) {

        Promise promise = new Promise();


        requestType.updateProfile

                (new UpdateProfileRequest

                        (userID,
                                name,
                                lastName,
                                secondName,
                                gender,
                                dob)
                ).enqueue(new Callback<CommonResponse>() {

            @Override
            public void onResponse
                    (Call<CommonResponse> call,
                     Response<CommonResponse> response) {

                CommonResponse result = response.body();

                if (result == null || result.message == null) {
                    InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");

                    promise.reject(null);
                } else {
                    if (result.status.equals("true")) {

                        // The User comes from the server's reply rather than from the arguments,
                        // so it reflects what the server actually stored.
                        User user = new User();

                        user.setName(result.payload.get("name"));
                        user.setLastName(result.payload.get("last_name"));
                        user.setSecondName(result.payload.get("second_name"));
                        user.setEmail(result.payload.get("email"));
                        user.setCountryCode(result.payload.get("country_code"));
                        user.setMobile(result.payload.get("mobile"));
                        user.setImage(result.payload.get("image"));
                        user.setDob(result.payload.get("dob"));
                        user.setGender(result.payload.get("gender"));

                        promise.resolve(user);

                    } else {
                        InfoSnackbar.showSnackBar(app, result.message);
                        promise.reject(null);
                    }
                }
            }


            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                InfoSnackbar.showSnackBar(app, t.getMessage());
                call.cancel();
                promise.reject(null);

            }

        });

        return promise;

    }

    /**
     * Changes a password given the current one. Success resolves with an empty Object; a wrong
     * current password comes back as a status other than "true" and is shown through the server's
     * message.
     */
    public static Promise changePasswordFor(String userID,
                                            String currentPassword,
                                            String newPassword,
                                            Activity app) {
        Promise promise = new Promise();

        requestType.changePassword(new ChangePasswordRequest
                (userID, currentPassword, newPassword))

                .enqueue(new Callback<CommonResponse>() {

                    @Override
                    public void onResponse
                            (Call<CommonResponse> call,
                             Response<CommonResponse> response) {

                        CommonResponse result = response.body();

                        if (result == null || result.message == null) {
                            InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");

                            promise.reject(null);
                        } else {
                            if (result.status.equals("true"))
                                promise.resolve(new Object());
                            else {
                                InfoSnackbar.showSnackBar(app, result.message);
                                promise.reject(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();
                        promise.reject(null);

                    }

                });

        return promise;
    }


    /**
     * Starts password recovery for a username. A successful reply leads to
     * verifyForgotPasswordWith and then resetPasswordFor.
     */
    public static Promise forgotPasswordFor(String username, Activity app) {
        Promise promise = new Promise();

        requestType.forgotPassword(new ForgotPasswordRequest(username))

                .enqueue(new Callback<CommonResponse>() {

                    @Override
                    public void onResponse
                            (Call<CommonResponse> call,
                             Response<CommonResponse> response) {

                        CommonResponse result = response.body();

                        if (result == null || result.message == null) {
                            InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");

                            promise.reject(null);
                        } else {
                            if (result.status.equals("true"))
                                promise.resolve(new Object());
                            else {
                                InfoSnackbar.showSnackBar(app, result.message);
                                promise.reject(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();
                        promise.reject(null);


                    }
                });

        return promise;
    }

    /**
     * Registers a new account together with this device's id, the fixed token and the platform
     * tag. On success it resolves with a Token, just as login does.
     */
    public static Promise signupWith(String email,
                                     String phone,
                                     String password,
                                     String countryCode,
                                     Activity app) {

        Promise promise = new Promise();

        requestType.signup(

                new Signup(email,
                        phone,
                        password,
                        deviceID,
                        deviceToken,
                        devicePlatform,
                        countryCode))

                .enqueue(new Callback<CommonResponse>() {

                    @Override
                    public void onResponse
                            (Call<CommonResponse> call,
                             Response<CommonResponse> response) {

                        CommonResponse result = response.body();


                        // A null body or a null message is treated as a failure and reported with
                        // the HTTP reason and code.
                        if (result == null || result.message == null) {
                            InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                            promise.reject(null);
                        } else {

                            if (result.status.equals("true")) {
                                Token token = new Token();
                                token.setId(result.payload.get("id"));
                                token.setEmail(result.payload.get("email"));
                                token.setToken(result.payload.get("token"));
                                token.setVerified(result.payload.get("is_verified"));
                                promise.resolve(token);
                            } else {
                                InfoSnackbar.showSnackBar(app, result.message);
                                promise.reject(null);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();
                        promise.reject(null);


                    }

                });

        return promise;
    }

    /**
     * Logs in with username and password plus the same device fields as signup, and resolves with
     * the Token that the payload describes.
     */
    public static Promise loginWith(
            String username,
            String password, Activity app) {

        Promise promise = new Promise();

        requestType.login(
                new Login(username,
                        password,
                        deviceID,
                        deviceToken,
                        devicePlatform))

                .enqueue(new Callback<CommonResponse>() {

                    @Override
                    public void onResponse
                            (Call<CommonResponse> call,
                             Response<CommonResponse> response) {

                        CommonResponse result = response.body();


                        if (result == null || result.message == null) {
                            InfoSnackbar.showSnackBar(app, response.message() + " (код ошибки " + response.code() + ")");
                            promise.reject(null);
                        } else {

                            // The Token carries the is_verified entry, so callers can tell whether
                            // a verification step is still needed.
                            if (result.status.equals("true")) {
                                Token token = new Token();
                                token.setId(result.payload.get("id"));
                                token.setEmail(result.payload.get("email"));
                                token.setToken(result.payload.get("token"));
                                token.setVerified(result.payload.get("is_verified"));
                                promise.resolve(token);
                            } else {
                                InfoSnackbar.showSnackBar(app, result.message);
                                promise.reject(null);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {

                        InfoSnackbar.showSnackBar(app, t.getMessage());
                        call.cancel();
                        promise.reject(null);


                    }

                });

        return promise;
    }

    /**
     * Must run once before any request method, because it creates requestType and reads deviceID.
     * Calling it again rebuilds the client and re-reads the device id.
     */
    public static void init(Activity app) {

        // The system property dennpro.base_url, when set, replaces BASE_URL. The callback executor
        // posts to the main looper, so every onResponse and onFailure in this class runs on the UI
        // thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("dennpro.base_url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        // Retrofit builds the implementation from RequestType's annotations. Every request method
        // above calls through this instance.
        requestType = retrofit.create(RequestType.class);

        // ANDROID_ID is a per-device value from Settings.Secure. It is read once here and reused
        // for every later signup and login.
        deviceID = Settings.Secure.getString(app.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }
}
