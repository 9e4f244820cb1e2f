/*
 * Edits a device's user-defined display name, with the device chosen by the "id" string extra. The
 * field is prefilled with the saved custom name or, failing that, the device's model, and saving
 * stores the text under the same numeric id and closes the screen. Without a usable id neither
 * step is set up, so the screen shows an empty field and a button that does nothing.
 */
package com.solrito.dennpro.activities.home.devices.airbeat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.solrito.dennpro.R;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.models.database.UserDefinedName;
import com.solrito.dennpro.utils.Database;

public class ChangeNameActivity extends Activity {

    // Private properties
    private String deviceID;
    private TextInputEditText customNameTextInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);

        Intent changeNameIntent = getIntent();
        if (changeNameIntent.hasExtra("id")){
            deviceID = changeNameIntent.getStringExtra("id");
            // getStringExtra can still return null when the key exists with a null value, so both
            // checks are needed.
            if (deviceID != null) {
                initCustomName(deviceID);
                initSave(deviceID);
            }
        }
    }

    private void initCustomName(String id) {
        customNameTextInput = findViewById(R.id.customNameTextInput);

        // The id string is parsed as a double and truncated to int, so "42" and "42.0" both give
        // key 42. Text that is not a number throws NumberFormatException. initSave uses the same
        // conversion so that reading and saving use one key.
        UserDefinedName savedName = Database.getUserDefinedNameFor((int) Double.parseDouble(id));
        if (savedName != null) {
            customNameTextInput.setText(savedName.name);
        } else {
            // Uses the field, which holds the same value as the id parameter here.
            Device device = Database.getDeviceWith(deviceID);
            if (device != null)
            customNameTextInput.setText(device.model);
        }
    }

    private void initSave(String id) {
        Button saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(view -> {
            // Overwrites whatever is stored for this id with the field's current text, including
            // an empty string.
            Database.saveUserDefinedName(customNameTextInput.getText().toString(),
                    (int) Double.parseDouble(id));
            finish();
        });
    }
}
