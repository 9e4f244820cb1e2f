/*
 * Collects the current password, the new password and its confirmation. It checks that none is
 * empty and that the two new entries match, then sends Networking.changePasswordFor with the
 * stored user id. A loading overlay blocks touches during the request, and the screen closes on
 * success.
 */
package com.solrito.dennpro.activities.home.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityPasswordChangeBinding;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;

public class PasswordChangeActivity extends Activity {

    private ActivityPasswordChangeBinding binding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes every touch without dispatching while the overlay is visible, which stops a
        // second submit.
        return binding.nowLoading != null && binding.nowLoading.getVisibility() == View.VISIBLE || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_change);
        initSendButton();
    }

    private void initSendButton() {
        Button sendButton = findViewById(R.id.sendButton);
        sendButton.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            String currentPassword = binding.currentPasswordEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.currentPasswordEditText.getWindowToken(), 0);
            String newPassword = binding.newPasswordEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.newPasswordEditText.getWindowToken(), 0);
            String confirmNewPassword = binding.confirmPasswordEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.confirmPasswordEditText.getWindowToken(), 0);
            // The empty check runs first, so blank fields get the not-filled message rather than a
            // mismatch.
            if(currentPassword.equals("") || newPassword.equals("") || confirmNewPassword.equals("")) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.not_all_fields_filled));
            } else {
                // Only the new password and its confirmation are compared here; no length rule or
                // comparison with the current password is applied.
                if(!newPassword.equals(confirmNewPassword)) {
                    InfoSnackbar.showSnackBar(this, getResources().getString(R.string.password_mismatch));
                } else {
                    doChangePassword(currentPassword, newPassword);
                }
            }
        });
    }

    private void doChangePassword(String currentPassword, String newPassword) {
        String userID = Database.getUserID();
        // Without a stored user id nothing is sent and no message is shown.
        if(userID != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            Networking.changePasswordFor(userID, currentPassword, newPassword, this).then(ignore -> {
                binding.nowLoading.setVisibility(View.GONE);
                finish();
                return true;
            }).error(ignore -> {
                binding.nowLoading.setVisibility(View.GONE);
            });
        }
    }
}
