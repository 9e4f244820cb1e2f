/*
 * Last step of a password reset, opened by VerificationCodeActivity after a reset code is
 * verified. It asks for the new password twice, checks that both are filled and identical, and
 * sends it with the user ID from Database. The returned token is saved, the device list is
 * requested, and HomeActivity opens whether or not that list arrives, finishing this screen. The
 * back action simply finishes the screen.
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
import com.solrito.dennpro.databinding.ActivityPasswordSetupBinding;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;

import java.util.ArrayList;

public class PasswordSetupActivity extends Activity {
    private ActivityPasswordSetupBinding binding;

    /**
     * Swallows touches while the loading overlay is shown, so the request cannot be sent twice.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.nowLoading != null && binding.nowLoading.getVisibility() == View.VISIBLE)
            return true;

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_setup);

        binding.backActionLayout.setOnClickListener(view -> finish());

        initSendButton();
    }

    // Private functions
    private void initSendButton() {
        binding.sendButton.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            final String password = binding.passwordEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.passwordEditText.getWindowToken(), 0);
            String confirmPassword = binding.confirmPasswordEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.confirmPasswordEditText.getWindowToken(), 0);

            // Emptiness is checked first and equality second; there is no length or strength rule.
            // For example, "a" and "a" pass.
            if (password.equals("") || confirmPassword.equals("")) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.not_all_fields_filled));
                return;
            }

            if (!password.equals(confirmPassword)) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.password_mismatch));
                return;
            }

            sendSetupPasswordRequest(password);
        });
    }

    private void sendSetupPasswordRequest(String password) {
        // With no user ID in Database, the tap does nothing: no overlay and no message.
        String userID = Database.getUserID();
        if (userID != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            Networking.resetPasswordFor(userID, password, this).then(result -> {
                // The new token replaces the stored one before the device list is requested.
                Database.saveToken((Token) result);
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
                return true;
            }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
        }
    }
}
