/*
 * Registration form for email, phone with a country code, and a password entered twice. Like
 * ForgotPasswordActivity, it shows a please-wait layout first and inflates the real one in a
 * posted task, where all listeners are attached. Checks run in a fixed order and stop at the first
 * failure with a snackbar. A successful sign-up saves the token and opens VerificationCodeActivity
 * in sign-up mode, which later finishes this screen through shared. onDestroy clears the
 * LoginActivity touch block.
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
import com.solrito.dennpro.databinding.ActivitySignupBinding;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;

public class SignUpActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy; VerificationCodeActivity.toProfile finishes this
     * screen through it.
     */
    public static SignUpActivity shared = null;

    private ActivitySignupBinding binding;

    /**
     * Swallows touches while the sign-up request runs.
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
            binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
            binding.backActionLayout.setOnClickListener(view -> finish());


            // Removes any transformation set by the layout, so the phone text is shown exactly as
            // typed.
            binding.phoneEditText.setTransformationMethod(null);
            initSignUpButton();
            // Returns to the LoginActivity that opened this screen; its onDestroy then lifts the
            // LoginActivity touch block.
            binding.signInTextView.setOnClickListener(view -> finish());
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shared = null;
        LoginActivity.shouldWaitForActivity = false;
    }

    // Private functions
    private void initSignUpButton() {
        binding.signUpButton.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            String email = binding.emailEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.emailEditText.getWindowToken(), 0);
            String phone = binding.phoneEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.phoneEditText.getWindowToken(), 0);
            String password = binding.passwordEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.passwordEditText.getWindowToken(), 0);
            String confirmPassword = binding.confirmPasswordEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.confirmPasswordEditText.getWindowToken(), 0);

            // Checks run in order: all fields non-empty, then email format, then phone length,
            // then password match.
            if (email.equals("") || phone.equals("") || password.equals("") || confirmPassword.equals("")) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.not_all_fields_filled));
                return;
            }

            if (!isValidEmail(email)) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.wrong_email));
                return;
            }

            // Counts characters, not digits: "12345 6789" has 10 characters and passes, while
            // "123456789" fails. There is no upper limit.
            if (phone.length() < 10) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.wrong_phone_number));
                return;
            }

            if (!password.equals(confirmPassword)) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.password_mismatch));
                return;
            }

            doSignUp(email, phone, password);
        });
    }

    private void doSignUp(String email, String phone, String password) {
        binding.nowLoading.setVisibility(View.VISIBLE);
        // The country code from the picker, such as "+44", is sent as its own argument next to the
        // typed phone.
        Networking.signupWith(email, phone, password, binding.countryCodePicker.getSelectedCountryCodeWithPlus(), this).then(result -> {
            binding.nowLoading.setVisibility(View.GONE);
            // The token is saved before the verification screen opens, because that screen's
            // sign-up path reads the user ID from Database.
            Database.saveToken((Token) result);
            Intent verificationCodeIntent = new Intent(this, VerificationCodeActivity.class);
            startActivity(verificationCodeIntent);
            return true;
        }).error(ignore -> binding.nowLoading.setVisibility(View.GONE));
    }

    private boolean isValidEmail(String email) {
        String regex = "^[a-zA-Z0-9_+&*-]+(?:\\."+
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$";

        return email.matches(regex);
    }
}
