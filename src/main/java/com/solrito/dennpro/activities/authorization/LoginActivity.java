/*
 * Login screen, the entry point for users without a verified token. The auth button checks that
 * both fields are filled and then calls loginWith, which saves the returned token. A verified
 * token leads to HomeActivity after a device-list request; an unverified one triggers a code
 * resend and opens VerificationCodeActivity in sign-up mode. The forgot-password and sign-up links
 * set shouldWaitForActivity before opening their screens, and those screens reset it in onDestroy.
 * Touches are swallowed while that flag is set or the loading overlay is visible.
 */
package com.solrito.dennpro.activities.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.databinding.ActivityLoginBinding;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;

import java.util.ArrayList;

public class LoginActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy; VerificationCodeActivity finishes this screen
     * through it after a code is verified.
     */
    public static LoginActivity shared = null;

    /**
     * Set to true when ForgotPasswordActivity or SignUpActivity is opened, and reset only in their
     * onDestroy. While it is true, every touch on this screen is ignored.
     */
    public static boolean shouldWaitForActivity = false;
    private ActivityLoginBinding binding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        // Either condition consumes the event, so taps made while a child screen is starting or a
        // request is running have no effect.
        if (shouldWaitForActivity || (binding.nowLoading != null && binding.nowLoading.getVisibility() == View.VISIBLE) )
            return true;

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        initAuthButton();
        initForgotPasswordLinearLayout();
        initSignUpLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets this HomeActivity flag every time the login screen comes to the front.
        HomeActivity.isDeletionHintShown = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shared = null;
    }

    // Private functions
    private void initAuthButton() {
        binding.authButton.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            String login = binding.loginEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.loginEditText.getWindowToken(), 0);
            String password = binding.passwordEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.passwordEditText.getWindowToken(), 0);

            // Only emptiness is checked here; unlike sign-up, there is no format rule.
            if (login.equals("") || password.equals("")) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.not_all_fields_filled));
                return;
            }

            doLogin(login, password);
        });
    }

    private void doLogin(String login, String password) {
        binding.nowLoading.setVisibility(View.VISIBLE);

        // The saved token is stored before branching, so the verified and unverified paths both
        // run with it in Database.
        Networking.loginWith(login, password, this).then(result -> {
            Database.saveToken((Token) result);
            // Only the string "1" counts as verified; any other value, such as "0", takes the
            // resend path.
            if (((Token) result).isVerified.equals("1")) {
                // A device-list failure still leads to HomeActivity; only saving the devices is
                // skipped.
                Networking.listDevicesFor(this).then(result2 -> {
                    binding.nowLoading.setVisibility(View.GONE);
                    Database.saveDevices((ArrayList) result2);
                    Intent devicesIntent = new Intent(this, HomeActivity.class);
                    startActivity(devicesIntent);
                    finish();
                    return true;
                }).error(ignore -> {
                    binding.nowLoading.setVisibility(View.GONE);
                    Intent devicesIntent = new Intent(this, HomeActivity.class);
                    startActivity(devicesIntent);
                    finish();
                });
                // Ends the verified branch so a code resend is not also issued.
                return true;
            }

            // The password field is cleared and this screen stays open. VerificationCodeActivity
            // gets no extras, so it takes its sign-up path, reads the user ID from Database, and
            // later finishes this screen through shared.
            Networking.resendCodeFor(((Token) result).id, this).then(result2 -> {
                binding.nowLoading.setVisibility(View.GONE);
                binding.passwordEditText.setText("");
                Intent verificationCodeIntent = new Intent(this, VerificationCodeActivity.class);
                startActivity(verificationCodeIntent);
                return true;
            }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
            return true;
        }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
    }

    private void initForgotPasswordLinearLayout() {
        binding.forgotPasswordTextView.setOnClickListener(view -> {
            // The flag is raised before startActivity so that touches stop at once, before the new
            // screen appears.
            shouldWaitForActivity = true;

            Intent forgotPasswordIntent = new Intent(this, ForgotPasswordActivity.class);
            startActivity(forgotPasswordIntent);
        });
    }

    private void initSignUpLayout() {
        binding.signUpTextView.setOnClickListener(view -> {
            shouldWaitForActivity = true;
            Intent signUpIntent = new Intent(this, SignUpActivity.class);
            startActivity(signUpIntent);
        });
    }
}
