/*
 * Collects a 4-character code and verifies it in one of two modes, chosen by the
 * shouldPresentPasswordSetup extra. Reset mode, started by ForgotPasswordActivity with a login,
 * verifies the code against that login and moves on to PasswordSetupActivity. Sign-up mode, the
 * default, uses the user ID stored in Database; it saves the token, loads and saves the profile,
 * loads the avatar when one is set, and then opens HomeActivity. Both success paths finish the
 * earlier auth screens through their static shared references. The resend link asks again for a
 * code in the current mode.
 */
package com.solrito.dennpro.activities.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.databinding.ActivityVerificationCodeBinding;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.models.database.User;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;

public class VerificationCodeActivity extends Activity {
    private ActivityVerificationCodeBinding binding;
    /**
     * Stays false unless the launching intent carries the extra, so it defaults to sign-up mode.
     */
    private boolean shouldPresentPasswordSetup = false;
    /**
     * Set only in reset mode; it stays null in sign-up mode, where it is not read.
     */
    private String login;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.nowLoading != null && binding.nowLoading.getVisibility() == View.VISIBLE)
            return true;

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_code);
        binding.backActionLayout.setOnClickListener(view -> finish());

        Intent verificationCodeIntent = getIntent();
        // The extras are read only when this key is present; ForgotPasswordActivity sends both
        // this key and the login.
        if (verificationCodeIntent.hasExtra("shouldPresentPasswordSetup")) {
            shouldPresentPasswordSetup = verificationCodeIntent.getBooleanExtra("shouldPresentPasswordSetup", false);
            login = verificationCodeIntent.getStringExtra("login");
        }

        binding.pinField.setFieldColor(Color.WHITE);
        binding.pinField.setHighlightPaintColor(Color.WHITE);
        // The listener does nothing with the completed code, so verification starts only from the
        // send button.
        binding.pinField.setOnTextCompleteListener(str -> true);

        initResendCode();
        initSendButton();
    }

    // Private functions
    private void initResendCode() {
        binding.resendCodeTextView.setOnClickListener(view -> {
            if (shouldPresentPasswordSetup) {
                resendResetPasswordCode();
            } else {
                resendSignUpCode();
            }
        });
    }

    private void initSendButton() {
        binding.sendButton.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.pinField.getWindowToken(), 0);

            String code = binding.pinField.getText().toString();
            // Any length other than 4, shorter or longer, is rejected with the same "not filled"
            // message.
            if (code.length() != 4) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.not_all_fields_filled));
                return;
            }

            sendCode(binding.pinField.getText().toString());
        });
    }

    private void sendCode(String code) {
        if (shouldPresentPasswordSetup) {
            sendPasswordReset(code);
            return;
        }

        sendSignUp(code);
    }


    /**
     * Sends forgotPasswordFor again with the stored login. Success only hides the overlay and
     * shows no confirmation.
     */
    private void resendResetPasswordCode() {
        binding.nowLoading.setVisibility(View.VISIBLE);

        Networking.forgotPasswordFor(login, this).then(result -> {
            binding.nowLoading.setVisibility(View.GONE);
            return true;
        }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
    }

    /**
     * Without a user ID in Database, the tap is silently ignored.
     */
    private void resendSignUpCode() {
        String userID = Database.getUserID();
        if (userID != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);

            Networking.resendCodeFor(userID, this).then(result -> {
                binding.nowLoading.setVisibility(View.GONE);

                return true;
            }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
        }
    }

    /**
     * On success, the token is saved, PasswordSetupActivity opens, and this screen,
     * ForgotPasswordActivity and LoginActivity are all finished, so the reset screens are no
     * longer behind the new one.
     */
    private void sendPasswordReset(String code) {
        binding.nowLoading.setVisibility(View.VISIBLE);
        Networking.verifyForgotPasswordWith(login, code, this).then(result -> {


            binding.nowLoading.setVisibility(View.GONE);
            Database.saveToken((Token) result);
            Intent passwordSetupIntent = new Intent(this, PasswordSetupActivity.class);
            startActivity(passwordSetupIntent);
            finish();

            // The null checks skip screens that are already destroyed, since their onDestroy
            // clears shared.
            if (ForgotPasswordActivity.shared != null)
                ForgotPasswordActivity.shared.finish();

            if (LoginActivity.shared != null)
                LoginActivity.shared.finish();
            return true;
        }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
    }

    /**
     * The requests are chained: verify, then save the token, then load and save the profile, then
     * optionally load the avatar. An error at any step only hides the overlay and leaves the user
     * here to retry.
     */
    private void sendSignUp(String code) {
        String userID = Database.getUserID();
        if (userID != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);

            Networking.verifyCodeWith(userID, code, this).then(result -> {

                Database.saveToken((Token) result);
                Networking.loadProfileFor(userID, this).then(user -> {
                    Database.saveUser((User) user);
                    // A null or empty image, for example "", skips the avatar request and goes
                    // straight to toProfile. If the avatar request fails, the user stays on this
                    // screen.
                    if (((User) user).image != null && !((User) user).image.equals("")) {

                        Networking.loadProfileAvatarWith(((User) user).image, this).then(result2 -> {
                            toProfile();
                            return true;
                        }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
                    } else
                        toProfile();

                    return true;
                }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));

                return true;
            }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
        }
    }

    /**
     * Opens HomeActivity with shouldMoveToProfileOnCreate set to true. It then finishes this
     * screen, SignUpActivity and LoginActivity, so none of them remain below the home screen.
     */
    private void toProfile() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.putExtra("shouldMoveToProfileOnCreate", true);
        startActivity(homeIntent);
        finish();

        if (SignUpActivity.shared != null)
            SignUpActivity.shared.finish();

        if (LoginActivity.shared != null)
            LoginActivity.shared.finish();
    }
}
