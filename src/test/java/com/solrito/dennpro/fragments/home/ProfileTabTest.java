/*
 * Tests the profile tab of the home screen: viewing the profile, uploading a camera avatar,
 * editing the profile, changing the password, logging out, and the checks that reject bad edits.
 * Each test resets through HomeRun, makes a user, opens home and reaches the profile through the
 * side menu. From there, open taps a view and returns the next started activity, and fill types
 * values into a screen's fields. Results are checked both on screen and against the server through
 * Networking and the local store through Database, so a single test covers the whole path from
 * form to server to store.
 */
package com.solrito.dennpro.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.authorization.LoginActivity;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.activities.home.HomeRun;
import com.solrito.dennpro.activities.home.profile.EditProfileActivity;
import com.solrito.dennpro.activities.home.profile.PasswordChangeActivity;
import com.solrito.dennpro.models.database.User;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.FileSystemUtil;
import com.solrito.dennpro.utils.Networking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Profile jobs 22-26: view, avatar, edit, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Before
    public void setUp() {
        // Runs before every test so state from an earlier test does not leak into the next one.
        HomeRun.reset();
    }

    /** The profile tab, reached through the drawer, once the profile is loaded. */
    private static ProfileFragment profile(HomeActivity home) {
        HomeRun.tap(home.binding.sideMenuView);
        HomeRun.tap(home.findViewById(R.id.profileTextView));
        // The profile counts as loaded once the fragment exists and the loading overlay is hidden;
        // the wait itself is not asserted.
        AppRun.until(() -> home.profileFragment != null && home.binding.nowLoading.getVisibility() != android.view.View.VISIBLE, 10000);
        return home.profileFragment;
    }

    private static Activity open(HomeActivity home, int id) {
        HomeRun.tap(home.findViewById(id));
        // Returns whatever activity the tap starts within 5 s; callers cast it to the screen they
        // expect.
        return AppRun.next(5000);
    }

    /**
     * Pairs ids and texts by index, so both must have the same count; fewer texts than ids throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void fill(Activity screen, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++)
            ((EditText) screen.findViewById(ids[i])).setText(texts[i]);
    }

    /**
     * The order is current, new, confirm, and the fill calls below pass their texts in that same
     * order.
     */
    private static final int[] PASSWORDS = {R.id.currentPasswordEditText, R.id.newPasswordEditText, R.id.confirmPasswordEditText};
    private static final int[] NAMES = {R.id.nameEditText, R.id.lastNameEditText, R.id.thirdNameEditText};

    @Test
    public void profileTabShowsTheServersProfile() throws Exception {
        String email = HomeRun.user();
        // The profile is set on the server before home opens, so the tab must show these values
        // loaded from the server rather than defaults.
        HomeRun.await(Networking.updateProfileWith(Database.getUserID(), "Анна", "Петрова", "Сергеевна", "Female", "1990-05-17", null));
        HomeActivity home = HomeRun.home();

        profile(home);
        String texts = AppRun.texts(home);
        // Name, last name, email and the "+7" phone prefix must appear as consecutive lines in
        // this order.
        assertTrue(texts, texts.contains("Анна\nПетрова\n" + email + "\n+7"));
        assertEquals(home.getString(R.string.menu_profile), home.binding.currentTabTitle.getText().toString());
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndShown() throws Exception {
        HomeRun.user();
        HomeActivity home = HomeRun.home();
        profile(home);

        HomeRun.tap(home.findViewById(R.id.avatarImageView));
        // A tap on the avatar must first ask for permissions before it offers any image source.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, HomeRun.started(1000).getAction());
        // an interrupted request answers with no results
        home.onRequestPermissionsResult(1020, new String[0], new int[0]);
        assertTrue(HomeRun.shows(home, home.getString(R.string.no_permissions_given)));
        // Permissions are granted in the shadow before the grant result is delivered, so any later
        // permission check made by the app also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The same request code, 1020, is used as for the empty answer above, with both
        // permissions reported as granted.
        home.onRequestPermissionsResult(1020, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent chooser = HomeRun.started(1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // the camera writes its photo to the file the app gave it
        try (FileOutputStream out = new FileOutputStream(FileSystemUtil.pendingImageFile)) {
            // A 64×48 JPEG is written into the pending image file before the result arrives,
            // standing in for what a camera would write.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app has to take the photo from the pending
        // file.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, null);

        File avatar = new File(home.getFilesDir(), "AppCache/ProfileAvatar");
        // Success means the avatar was cached in AppCache/ProfileAvatar and the loading overlay
        // has closed again.
        assertTrue(AppRun.until(() -> avatar.length() > 0 && home.binding.nowLoading.getVisibility() != android.view.View.VISIBLE, 10000));
        User saved = (User) HomeRun.await(Networking.loadProfileFor(Database.getUserID(), home));
        // The server's copy of the profile must now point to an uploaded avatar image path.
        assertTrue(saved.image.contains("/images/avatar"));
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndStored() throws Exception {
        HomeRun.user();
        HomeActivity home = HomeRun.home();
        profile(home);

        EditProfileActivity edit = (EditProfileActivity) open(home, R.id.profileEditTextView);
        fill(edit, NAMES, "Иван", "Иванов", "Иванович");
        HomeRun.tap(edit.findViewById(R.id.dateOfBirthEditText));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 here is March and the stored date below is
        // "1985-03-09".
        picker.updateDate(1985, 2, 9);
        HomeRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        HomeRun.tap(edit.findViewById(R.id.saveButton));

        // The edit screen finishing is the sign that the save went through.
        assertTrue(AppRun.until(edit::isFinishing, 10000));
        User stored = Database.getUserDetails();
        assertEquals("Иван", stored.name);
        assertEquals("1985-03-09", stored.dob);
        User onServer = (User) HomeRun.await(Networking.loadProfileFor(Database.getUserID(), home));
        assertEquals("Иванович", onServer.secondName);
        // Gender is never touched on the form in this test, yet the server must hold "Male"
        // afterwards.
        assertEquals("Male", onServer.gender);
    }

    @Test
    public void passwordIsChangedForTheNextLogin() throws Exception {
        String email = HomeRun.user();
        HomeActivity home = HomeRun.home();
        profile(home);

        Activity change = open(home, R.id.profilePasswordChangeTextView);
        assertTrue(change instanceof PasswordChangeActivity);
        fill(change, PASSWORDS, HomeRun.PASSWORD, "newSecret", "newSecret");
        HomeRun.tap(change.findViewById(R.id.sendButton));

        assertTrue(AppRun.until(change::isFinishing, 10000));
        // The new password must now work for logging in as the same email.
        HomeRun.await(Networking.loginWith(email, "newSecret", home));
    }

    @Test
    public void logoutAfterYesClearsTheUserAndOpensLogin() throws Exception {
        // The user is given a device, so the empty device list after logout shows that logout
        // cleared it.
        HomeRun.user("AF1000000001", "AA:BB:CC:DD:EE:01");
        HomeActivity home = HomeRun.home();
        profile(home);

        HomeRun.tap(home.findViewById(R.id.profileLogoutTextView));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        HomeRun.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // Confirming logout must start LoginActivity, finish home, and empty the user id, the
        // devices and the AppCache directory.
        assertEquals(LoginActivity.class.getName(), HomeRun.started(3000).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(Database.getUserID());
        assertEquals(0, Database.getDevices().size());
        assertEquals(0, new File(home.getFilesDir(), "AppCache").list().length);
    }

    @Test
    public void profileEditsNeedAllFieldsAChangeAndMatchingCorrectPasswords() throws Exception {
        HomeRun.user();
        HomeActivity home = HomeRun.home();
        profile(home);

        EditProfileActivity edit = (EditProfileActivity) open(home, R.id.profileEditTextView);
        // Saving the untouched empty form must be refused with the not-all-fields message.
        HomeRun.tap(edit.findViewById(R.id.saveButton));
        assertTrue(HomeRun.shows(edit, edit.getString(R.string.not_all_fields_filled)));
        // The profile is filled on the server and in the store, so the reopened form is complete
        // but unchanged, and saving it must give update_profile_error and keep the screen open.
        Database.updateOrSaveUser((User) HomeRun.await(Networking.updateProfileWith(Database.getUserID(), "Иван", "Иванов", "Иванович", "Male", "1985-03-09", home)));
        edit = (EditProfileActivity) open(home, R.id.profileEditTextView);
        HomeRun.tap(edit.findViewById(R.id.saveButton));
        assertTrue(HomeRun.shows(edit, edit.getString(R.string.update_profile_error)));
        assertFalse(edit.isFinishing());

        Activity change = open(home, R.id.profilePasswordChangeTextView);
        // An empty confirmation field counts as a missing field.
        fill(change, PASSWORDS, HomeRun.PASSWORD, "newSecret", "");
        HomeRun.tap(change.findViewById(R.id.sendButton));
        assertTrue(HomeRun.shows(change, change.getString(R.string.not_all_fields_filled)));
        // The confirmation differs from the new password only by letter case, and this must still
        // count as a mismatch.
        fill(change, PASSWORDS, HomeRun.PASSWORD, "newSecret", "newSecreT");
        HomeRun.tap(change.findViewById(R.id.sendButton));
        assertTrue(HomeRun.shows(change, change.getString(R.string.password_mismatch)));
        fill(change, PASSWORDS, "wrong", "newSecret", "newSecret");
        HomeRun.tap(change.findViewById(R.id.sendButton));
        // A wrong current password gets past the local checks; the expected message is a literal
        // string here, not a string resource.
        assertTrue(HomeRun.shows(change, "Текущий пароль введён неверно"));
        assertFalse(change.isFinishing());
    }
}
