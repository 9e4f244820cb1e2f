/*
 * Lets the user edit their profile. Fields are filled from Database.getUserDetails, and the
 * starting values are saved once the form is filled. On save, name, last name, third name and date
 * of birth must all be non-empty and at least one edited value must differ from the saved ones
 * before Networking.updateProfileWith is called. On success the returned user is stored and the
 * screen closes. The date of birth is chosen with a DatePickerDialog and kept in birthday as
 * yyyy-MM-dd.
 */
package com.solrito.dennpro.activities.home.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityEditProfileBinding;
import com.solrito.dennpro.models.database.User;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditProfileActivity extends Activity {

    /**
     * These starting values are set at the end of onCreate from what the views show, and the save
     * handler compares against them.
     */
    private String previousNameString;
    private String previousLastNameString;
    private String previousThirdNameString;
    private String previousBirthDateString;
    private String previousGenderString;
    /**
     * Starts empty and is set from the stored user and from the picker. getDate uses it to choose
     * the picker's starting date.
     */
    private String birthday = "";

    private ActivityEditProfileBinding binding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the loading overlay is visible this returns true without dispatching, so nothing
        // can be tapped during a request. Because && binds tighter than ||, normal dispatch
        // happens only when the overlay is absent or hidden.
        return binding.nowLoading != null && binding.nowLoading.getVisibility() == View.VISIBLE || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        // The date field opens the picker instead of taking typed input.
        binding.dateOfBirthEditText.setOnClickListener(view -> getDate());
        User user = Database.getUserDetails();
        if(user != null) {
            if(user.email != null && !user.email.equals("")) {
                binding.emailEditText.setText(user.email);
            }
            binding.nameEditText.setText(user.name);
            binding.lastNameEditText.setText(user.lastName);
            binding.thirdNameEditText.setText(user.secondName);
            binding.dateOfBirthEditText.setText(user.dob);
            // Can be null when the user has no dob, and getDate checks for that.
            birthday = user.dob;
            if(user.countryCode != null && user.mobile != null && !user.countryCode.equals("") && !user.mobile.equals("")) {
                // The phone number is shown as the country code joined to the number, and only
                // when both are non-empty, for example "+1" and "5550100" give "+15550100".
                binding.phoneEditText.setText(user.countryCode + user.mobile);
            }
            // Any gender other than "female", ignoring case, selects male, and so does null.
            if (user.gender == null || !user.gender.toLowerCase().equals("female")) {
                binding.maleRadioButton.setChecked(true);
            } else {
                binding.femaleRadioButton.setChecked(true);
            }
        }
        // The starting values are read back from the views, so the save check compares displayed
        // text. With no stored user they are all empty and the gender is "Male".
        previousNameString = binding.nameEditText.getText().toString();
        previousLastNameString = binding.lastNameEditText.getText().toString();
        previousThirdNameString = binding.thirdNameEditText.getText().toString();
        previousBirthDateString = binding.dateOfBirthEditText.getText().toString();
        previousGenderString = binding.maleRadioButton.isChecked() ? "Male" : "Female";
        initSaveButton();
    }

    private void initSaveButton() {
        Button saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            String name = binding.nameEditText.getText().toString();
            // The keyboard is hidden for each field in turn while its text is read.
            imm.hideSoftInputFromWindow(binding.nameEditText.getWindowToken(), 0);
            String lastName = binding.lastNameEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.lastNameEditText.getWindowToken(), 0);
            String thirdName = binding.thirdNameEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.thirdNameEditText.getWindowToken(), 0);
            String dateOfBirth = binding.dateOfBirthEditText.getText().toString();
            imm.hideSoftInputFromWindow(binding.dateOfBirthEditText.getWindowToken(), 0);
            String gender = binding.maleRadioButton.isChecked() ? "Male" : "Female";
            // Email and phone are shown on the form but are neither checked nor sent.
            if(name.equals("") || lastName.equals("") || thirdName.equals("") || dateOfBirth.equals("")) {
                InfoSnackbar.showSnackBar(this, getResources().getString(R.string.not_all_fields_filled));
            } else {
                // Any single difference is enough to send the update; otherwise the
                // update_profile_error message is shown.
                boolean isAnyValueChanged = false;
                if(!name.equals(previousNameString)) {
                    isAnyValueChanged = true;
                }
                if(!lastName.equals(previousLastNameString)) {
                    isAnyValueChanged = true;
                }
                if(!thirdName.equals(previousThirdNameString)) {
                    isAnyValueChanged = true;
                }
                if(!gender.equals(previousGenderString)) {
                    isAnyValueChanged = true;
                }
                if(!dateOfBirth.equals(previousBirthDateString)) {
                    isAnyValueChanged = true;
                }
                if(!isAnyValueChanged) {
                    InfoSnackbar.showSnackBar(this, getResources().getString(R.string.update_profile_error));
                } else {
                    doUpdateProfile(name, lastName, thirdName, gender, dateOfBirth);
                }
            }
        });
    }

    /**
     * Does nothing when no user id is stored. The overlay shown here also blocks touches through
     * dispatchTouchEvent, and it is hidden on both success and error.
     */
    private void doUpdateProfile(String name, String lastName, String thirdName, String gender, String dateOfBirth) {
        String userID = Database.getUserID();
        if(userID != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            Networking.updateProfileWith(userID, name, lastName, thirdName, gender, dateOfBirth, this).then(user -> {
                // The result is cast to User and saved locally before the screen closes.
                Database.updateOrSaveUser((User) user);
                binding.nowLoading.setVisibility(View.GONE);
                finish();
                return true;
            }).error(ignore -> {
                binding.nowLoading.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Opens the picker at the current birthday, or at today when birthday is empty. The parsed
     * month is one-based, so one is subtracted for the dialog, for example "1990-07-15" becomes
     * day 15, month 6, year 1990.
     */
    private void getDate() {

        int dayDate;
        int monthDate;
        int yearDate;

        Calendar cal = Calendar.getInstance();

        if (birthday != null && !birthday.equals("")) {
            dayDate = Integer.parseInt(convertToDay(birthday));
            monthDate = Integer.parseInt(convertToMonth(birthday));
            yearDate = Integer.parseInt(convertToYear(birthday));
            monthDate = monthDate - 1;
        } else {
            dayDate = cal.get(Calendar.DAY_OF_MONTH);
            monthDate = cal.get(Calendar.MONTH);
            yearDate = cal.get(Calendar.YEAR);
        }

        DatePickerDialog pickerDialog = new DatePickerDialog(this, R.style.DialogTheme, (datePicker, year, selectMonth, day) -> {
            // The picker reports months from zero, so one is added and both month and day are
            // zero-padded, for example year 1990, month 6, day 5 gives "1990-07-05".
            selectMonth = selectMonth + 1;
            birthday = year + "-" + String.format("%02d", selectMonth) + "-" + String.format("%02d", day);
            binding.dateOfBirthEditText.setText(birthday);
        }, yearDate, monthDate, dayDate);

        // Caps the choice at the current moment, so a future birth date cannot be picked.
        pickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        pickerDialog.show();
    }

    private String convertToYear(String selectedDate) {
        SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = parseDateFormat.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("yyyy");
        return requiredDateFormat.format(date);
    }

    /**
     * MM gives a two-digit month number, which getDate passes to Integer.parseInt, for example
     * "07" gives 7.
     */
    private String convertToMonth(String selectedDate) {
        SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = parseDateFormat.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("MM");
        return requiredDateFormat.format(date);
    }

    /**
     * dd gives the two-digit day, for example "1990-07-05" gives "05".
     */
    private String convertToDay(String selectedDate) {
        SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = parseDateFormat.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("dd");
        return requiredDateFormat.format(date);
    }
}
