/*
 * Asks for a login and requests a password-reset code for it. onCreate first shows a please-wait
 * layout and posts the real inflation to the main looper, so the binding and all listeners exist
 * only after that task runs. After a successful request, it opens VerificationCodeActivity with
 * the login and a flag that puts that screen into reset mode. This screen stays open;
 * VerificationCodeActivity later closes it through shared. onDestroy clears the LoginActivity flag
 * that was set when this screen was opened.
 */
package com.solrito.dennpro.activities.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityForgotPasswordBinding;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;

public class ForgotPasswordActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy; VerificationCodeActivity finishes this screen
     * through it once a reset code is verified.
     */
    public static ForgotPasswordActivity shared = null;
    private ActivityForgotPasswordBinding binding;

    /**
     * Swallows touches while the loading overlay is shown, so the send button cannot fire a second
     * request.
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
        shared = this;
        setContentView(R.layout.activity_please_wait);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // Replaces the placeholder layout; until this runs, nothing on the screen is
            // clickable.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
            binding.backActionLayout.setOnClickListener(view -> finish());

            initSendButton();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shared = null;
        // Releases LoginActivity, which swallows all touches while this flag is true.
        LoginActivity.shouldWaitForActivity = false;
    }

    // Private functions
    private void initSendButton() {
        binding.sendButton.setOnClickListener(view -> {
            // The keyboard is hidden before validation, so it is dismissed even when the empty
            // check fails.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            String login = binding.loginEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.loginEditText.getWindowToken(), 0);

            // Only an exactly empty string is rejected; a login made of spaces still goes to the
            // server.
            if (login.equals("")) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.field_not_filled));
                return;
            }

            toVerificationCode(login);
        });
    }

    /**
     * On success, the true flag and the login make VerificationCodeActivity use the reset
     * endpoints instead of the sign-up ones. On error, only the overlay is hidden and the user
     * stays here.
     */
    private void toVerificationCode(String login) {
        binding.nowLoading.setVisibility(View.VISIBLE);
        Networking.forgotPasswordFor(login, this).then(ignore -> {
            binding.nowLoading.setVisibility(View.GONE);
            Intent verificationCodeIntent = new Intent(this, VerificationCodeActivity.class);
            verificationCodeIntent.putExtra("login", login);
            verificationCodeIntent.putExtra("shouldPresentPasswordSetup", true);
            startActivity(verificationCodeIntent);
            return true;
        }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
    }
}
