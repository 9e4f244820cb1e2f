/*
 * Keeps the app's local Realm data: devices, events, the user and token, per-module and per-device
 * status rows, last measurements, user-defined names and equalizer settings. connect opens one
 * static Realm instance that every other method reads and writes, so it has to run first. Getters
 * run a query and return the first managed match or null. Most savers open a write transaction,
 * delete the rows with the same id (or the whole table) and copy the new object in, which keeps at
 * most one row per id. removeAll wipes the tables and two file folders.
 */
package com.solrito.dennpro.utils;

import android.app.Activity;

import com.solrito.dennpro.models.database.AutomeasurementStatus;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.models.database.EqualizerSettings;
import com.solrito.dennpro.models.database.LastMeasurements;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.models.database.MyDenn;
import com.solrito.dennpro.models.database.NotificationsStatus;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.models.database.TrainingStatus;
import com.solrito.dennpro.models.database.User;
import com.solrito.dennpro.models.database.UserDefinedName;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;

public class Database {
    /**
     * Set only in connect and shared by every method; a Realm instance is bound to the thread that
     * opened it, so these methods must be called on that thread.
     */
    private static Realm realm;


    /**
     * Returns a live, managed result sorted by model ascending; it reflects writes made after the
     * call.
     */
    public static RealmResults<Device> getDevices() {
        return realm.where(Device.class).sort("model", Sort.ASCENDING).findAll();
    }

    /**
     * Returns the first match for the id, or null when none exists; the object is managed, so
     * changing its fields needs a write transaction.
     */
    public static Device getDeviceWith(String id) {
        RealmResults<Device> devices = realm.where(Device.class).equalTo("id", id).findAll();
        if (devices != null && devices.size() > 0) {
            return devices.get(0);
        }
        return null;
    }

    /**
     * Replaces the whole device table in one transaction, so an empty list clears it; the objects
     * in the list stay unmanaged, so later edits to them are not stored.
     */
    public static void saveDevices(ArrayList<Device> deviceList) {
        realm.beginTransaction();
        realm.where(Device.class).findAll().deleteAllFromRealm();
        for (Device device : deviceList) {
            realm.copyToRealm(device);
        }
        realm.commitTransaction();
    }

    /**
     * True when any stored device has exactly this MAC string; equalTo compares case-sensitively,
     * so the format must match what was saved.
     */
    public static boolean hasDeviceWithSameMAC(String macAddress) {
        RealmResults<Device> devices = realm.where(Device.class).equalTo("macAddress", macAddress).findAll();
        if (devices != null && devices.size() > 0) {
            return true;
        }
        return false;
    }

    public static ModuleStatus getModuleStatusFor(int moduleID) {
        RealmResults<ModuleStatus> moduleStatus = realm.where(ModuleStatus.class).equalTo("id", moduleID).findAll();
        if (moduleStatus != null && moduleStatus.size() > 0) {
            return moduleStatus.get(0);
        }
        return null;
    }

    /**
     * Deletes any row with the same id before copying, so repeated saves for one module leave a
     * single row rather than duplicates.
     */
    public static void appendModuleStatus(ModuleStatus module) {
        realm.beginTransaction();
        realm.where(ModuleStatus.class).equalTo("id", module.id).findAll().deleteAllFromRealm();
        realm.copyToRealm(module);
        realm.commitTransaction();
    }

    public static RealmResults<MyDenn> getEvents() {
        return realm.where(MyDenn.class).findAll();
    }

    /**
     * Same full-table replace as saveDevices, applied to the event list.
     */
    public static void saveEventsList(ArrayList<MyDenn> events) {
        realm.beginTransaction();
        realm.where(MyDenn.class).findAll().deleteAllFromRealm();
        for (MyDenn event : events) {
            realm.copyToRealm(event);
        }
        realm.commitTransaction();
    }

    /**
     * Returns the first stored user, or null; saveUser clears the table before writing, so one row
     * is expected.
     */
    public static User getUserDetails() {
        RealmResults<User> user = realm.where(User.class).findAll();
        if (user.size() > 0) {
            return user.get(0);
        }
        return null;
    }

    /**
     * Edits the stored row in place, so fields other than these five keep their saved values; with
     * no user yet, the whole object is copied in instead.
     */
    public static void updateOrSaveUser(User user) {
        realm.beginTransaction();
        RealmResults<User> userRealmResults = realm.where(User.class).findAll();
        if (userRealmResults != null && userRealmResults.size() > 0) {
            User currentUser = userRealmResults.get(0);
            currentUser.name = user.name;
            currentUser.lastName = user.lastName;
            currentUser.secondName = user.secondName;
            currentUser.gender = user.gender;
            currentUser.dob = user.dob;
        } else {
            realm.copyToRealm(user);
        }
        realm.commitTransaction();
    }

    /**
     * Unlike updateOrSaveUser, drops the old row entirely, so every field comes from the given
     * object.
     */
    public static void saveUser(User user) {
        realm.beginTransaction();
        realm.where(User.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(user);
        realm.commitTransaction();
    }

    /**
     * Takes the id from the first token row; saveToken keeps at most one, and this returns null
     * before any token is saved.
     */
    public static String getUserID() {
        RealmResults<Token> token = realm.where(Token.class).findAll();
        if (token.size() > 0) {
            return token.get(0).id;
        }
        return null;
    }

    public static boolean hasTokenForVerifiedUser() {
        RealmResults<Token> token = realm.where(Token.class).findAll();
        if (token != null && token.size() > 0) {
            // Verification is stored as text, and only the exact string "1" counts, so "true" or "
            // 1" give false.
            return token.first().isVerified.equals("1");
        }
        return false;
    }

    public static void saveToken(Token token) {
        realm.beginTransaction();
        realm.where(Token.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(token);
        realm.commitTransaction();
    }

    /**
     * Clears ten tables in one transaction, then deletes the files directly inside two folders
     * under the app's files directory; NotificationsStatus rows are not in the list and remain.
     */
    public static void removeAll(Activity app) {
        realm.beginTransaction();
        realm.where(LastMeasurements.class).findAll().deleteAllFromRealm();
        realm.where(AutomeasurementStatus.class).findAll().deleteAllFromRealm();
        realm.where(TrainingStatus.class).findAll().deleteAllFromRealm();
        realm.where(Device.class).findAll().deleteAllFromRealm();
        realm.where(MyDenn.class).findAll().deleteAllFromRealm();
        realm.where(ModuleStatus.class).findAll().deleteAllFromRealm();
        realm.where(Token.class).findAll().deleteAllFromRealm();
        realm.where(User.class).findAll().deleteAllFromRealm();
        realm.where(UserDefinedName.class).findAll().deleteAllFromRealm();
        realm.where(EqualizerSettings.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();

        File pictureFolder = new File(app.getFilesDir().getPath() + "/AppCache");
        File[] files = pictureFolder.listFiles();
        // listFiles() returns null when the folder does not exist yet
        if (files != null) {
            for (File file : files) {
                // File.delete removes files and empty folders only, so a subfolder that still
                // holds files stays in place.
                file.delete();
            }
        }

        File temporaryPath = new File(app.getFilesDir(), "CapturedMediaTemp");
        if (temporaryPath.exists()) {
            for (File f : temporaryPath.listFiles()) {
                f.delete();
            }
        }
    }

    /**
     * Same lookup-by-id pattern as getModuleStatusFor, keyed by a String id.
     */
    public static TrainingStatus getTrainingStatusFor(String id) {
        RealmResults<TrainingStatus> trainingStatus = realm.where(TrainingStatus.class).equalTo("id", id).findAll();
        if (trainingStatus != null && trainingStatus.size() > 0) {
            return trainingStatus.get(0);
        }
        return null;
    }

    /**
     * Any earlier status for this id is deleted in the same transaction before the copy, keeping
     * one row per id.
     */
    public static void saveTrainingStatus(TrainingStatus trainingStatus) {
        realm.beginTransaction();
        realm.where(TrainingStatus.class).equalTo("id", trainingStatus.id).findAll().deleteAllFromRealm();
        realm.copyToRealm(trainingStatus);
        realm.commitTransaction();
    }

    public static NotificationsStatus getNotificationsStatusFor(String id) {
        RealmResults<NotificationsStatus> notificationsStatus = realm.where(NotificationsStatus.class).equalTo("id", id).findAll();
        if (notificationsStatus != null && notificationsStatus.size() > 0) {
            return notificationsStatus.get(0);
        }
        return null;
    }

    /**
     * Replace-by-id, as in saveTrainingStatus.
     */
    public static void saveNotificationsStatus(NotificationsStatus notificationsStatus) {
        realm.beginTransaction();
        realm.where(NotificationsStatus.class).equalTo("id", notificationsStatus.id).findAll().deleteAllFromRealm();
        realm.copyToRealm(notificationsStatus);
        realm.commitTransaction();
    }

    public static LastMeasurements getLastMeasurementsFor(String id) {
        RealmResults<LastMeasurements> lastMeasurements = realm.where(LastMeasurements.class).equalTo("id", id).findAll();
        if (lastMeasurements != null && lastMeasurements.size() > 0) {
            return lastMeasurements.get(0);
        }
        return null;
    }

    /**
     * Upserts one field: an existing row is edited in place, otherwise a new row is created
     * holding only the id and this value. For example, updateLastPulse("a", "72") then
     * updateLastSteps("a", "1000") leave one row with both values, because the second call finds
     * the row made by the first.
     */
    public static void updateLastSteps(String id, String steps) {
        RealmResults<LastMeasurements> lastMeasurements = realm.where(LastMeasurements.class).equalTo("id", id).findAll();
        if (lastMeasurements != null && lastMeasurements.size() > 0) {
            LastMeasurements measurements = lastMeasurements.get(0);
            // The query runs outside the transaction; only the field write has to be inside, since
            // Realm rejects changes to a managed object otherwise.
            realm.beginTransaction();
            measurements.lastSteps = steps;
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            LastMeasurements measurements = new LastMeasurements();
            measurements.id = id;
            measurements.lastSteps = steps;
            realm.copyToRealm(measurements);
            realm.commitTransaction();
        }
    }

    /**
     * Same upsert as updateLastSteps, for lastDistance.
     */
    public static void updateLastDistance(String id, String distance) {
        RealmResults<LastMeasurements> lastMeasurements = realm.where(LastMeasurements.class).equalTo("id", id).findAll();
        if (lastMeasurements != null && lastMeasurements.size() > 0) {
            LastMeasurements measurements = lastMeasurements.get(0);
            realm.beginTransaction();
            measurements.lastDistance = distance;
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            LastMeasurements measurements = new LastMeasurements();
            measurements.id = id;
            measurements.lastDistance = distance;
            realm.copyToRealm(measurements);
            realm.commitTransaction();
        }
    }

    /**
     * Same upsert as updateLastSteps, for lastCalories.
     */
    public static void updateLastCalories(String id, String calories) {
        RealmResults<LastMeasurements> lastMeasurements = realm.where(LastMeasurements.class).equalTo("id", id).findAll();
        if (lastMeasurements != null && lastMeasurements.size() > 0) {
            LastMeasurements measurements = lastMeasurements.get(0);
            realm.beginTransaction();
            measurements.lastCalories = calories;
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            LastMeasurements measurements = new LastMeasurements();
            measurements.id = id;
            measurements.lastCalories = calories;
            realm.copyToRealm(measurements);
            realm.commitTransaction();
        }
    }

    /**
     * Same upsert as updateLastSteps, for lastPulse.
     */
    public static void updateLastPulse(String id, String pulse) {
        RealmResults<LastMeasurements> lastMeasurements = realm.where(LastMeasurements.class).equalTo("id", id).findAll();
        if (lastMeasurements != null && lastMeasurements.size() > 0) {
            LastMeasurements measurements = lastMeasurements.get(0);
            realm.beginTransaction();
            measurements.lastPulse = pulse;
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            LastMeasurements measurements = new LastMeasurements();
            measurements.id = id;
            measurements.lastPulse = pulse;
            realm.copyToRealm(measurements);
            realm.commitTransaction();
        }
    }

    /**
     * Same upsert as updateLastSteps, for lastBloodPressure.
     */
    public static void updateLastBloodPressure(String id, String bloodPressure) {
        RealmResults<LastMeasurements> lastMeasurements = realm.where(LastMeasurements.class).equalTo("id", id).findAll();
        if (lastMeasurements != null && lastMeasurements.size() > 0) {
            LastMeasurements measurements = lastMeasurements.get(0);
            realm.beginTransaction();
            measurements.lastBloodPressure = bloodPressure;
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            LastMeasurements measurements = new LastMeasurements();
            measurements.id = id;
            measurements.lastBloodPressure = bloodPressure;
            realm.copyToRealm(measurements);
            realm.commitTransaction();
        }
    }

    /**
     * Same upsert as updateLastSteps, for lastTemperature.
     */
    public static void updateLastTemperature(String id, String temperature) {
        RealmResults<LastMeasurements> lastMeasurements = realm.where(LastMeasurements.class).equalTo("id", id).findAll();
        if (lastMeasurements != null && lastMeasurements.size() > 0) {
            LastMeasurements measurements = lastMeasurements.get(0);
            realm.beginTransaction();
            measurements.lastTemperature = temperature;
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            LastMeasurements measurements = new LastMeasurements();
            measurements.id = id;
            measurements.lastTemperature = temperature;
            realm.copyToRealm(measurements);
            realm.commitTransaction();
        }
    }

    /**
     * Same upsert as updateLastSteps, for lastBloodOxygen.
     */
    public static void updateLastBloodOxygen(String id, String bloodOxygen) {
        RealmResults<LastMeasurements> lastMeasurements = realm.where(LastMeasurements.class).equalTo("id", id).findAll();
        if (lastMeasurements != null && lastMeasurements.size() > 0) {
            LastMeasurements measurements = lastMeasurements.get(0);
            realm.beginTransaction();
            measurements.lastBloodOxygen = bloodOxygen;
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            LastMeasurements measurements = new LastMeasurements();
            measurements.id = id;
            measurements.lastBloodOxygen = bloodOxygen;
            realm.copyToRealm(measurements);
            realm.commitTransaction();
        }
    }

    public static AutomeasurementStatus getAutomeasurementStatusFor(String id) {
        RealmResults<AutomeasurementStatus> autoMeasurementStatus = realm.where(AutomeasurementStatus.class).equalTo("id", id).findAll();
        if (autoMeasurementStatus != null && autoMeasurementStatus.size() > 0) {
            return autoMeasurementStatus.get(0);
        }
        return null;
    }

    /**
     * Replace-by-id within one transaction, like saveTrainingStatus.
     */
    public static void saveAutomeasurementStatus(AutomeasurementStatus automeasurementStatus) {
        realm.beginTransaction();
        realm.where(AutomeasurementStatus.class).equalTo("id", automeasurementStatus.id).findAll().deleteAllFromRealm();
        realm.copyToRealm(automeasurementStatus);
        realm.commitTransaction();
    }

    /**
     * Keyed by the int module id, matching the id written by saveUserDefinedName.
     */
    public static UserDefinedName getUserDefinedNameFor(int moduleID) {
        RealmResults<UserDefinedName> userDefinedName = realm.where(UserDefinedName.class).equalTo("id", moduleID).findAll();
        if (userDefinedName != null && userDefinedName.size() > 0) {
            return userDefinedName.get(0);
        }
        return null;
    }

    /**
     * Builds the row from a plain name and module id, replacing any earlier name stored for that
     * module.
     */
    public static void saveUserDefinedName(String userDefinedName, int moduleID) {
        realm.beginTransaction();
        realm.where(UserDefinedName.class).equalTo("id", moduleID).findAll().deleteAllFromRealm();
        UserDefinedName name = new UserDefinedName();
        name.id = moduleID;
        name.name = userDefinedName;
        realm.copyToRealm(name);
        realm.commitTransaction();
    }

    /**
     * Creates default settings only when none exist for the device: preset 0 and five bands all at
     * lowestBandLevel, so -1500 gives [-1500, -1500, -1500, -1500, -1500]. Existing settings are
     * left as they are, so calling it again does not reset them.
     */
    public static void appendDummyEqualizerSettings(String deviceID, short lowestBandLevel) {
        RealmResults<EqualizerSettings> equalizerSettings =realm.where(EqualizerSettings.class).equalTo("id",deviceID).findAll();
        if(equalizerSettings.size()==0) {
            realm.beginTransaction();
            EqualizerSettings settings = new EqualizerSettings();
            settings.id = deviceID;
            settings.presetPosition = 0;
            settings.bandLevels = new RealmList<Integer>();
            // These five entries set the list size that saveBandLevel and getBandLevel check
            // bandID against.
            for (int i = 0; i < 5; i++) {
                settings.bandLevels.add((int) lowestBandLevel);
            }
            realm.copyToRealm(settings);
            realm.commitTransaction();
        }
    }

    /**
     * The transaction opens even when the device has no settings, and then commits with no change;
     * appendDummyEqualizerSettings has to run first for the value to be stored.
     */
    public static void savePresetPosition(String deviceID, int presetPosition) {
        realm.beginTransaction();
        RealmResults<EqualizerSettings> settings = realm.where(EqualizerSettings.class).equalTo("id",deviceID).findAll();
        if(settings.size() > 0) {
            settings.get(0).presetPosition = presetPosition;
        }
        realm.commitTransaction();
    }

    public static void saveBandLevel(String deviceID, int bandID, int level) {
        realm.beginTransaction();
        RealmResults<EqualizerSettings> settings = realm.where(EqualizerSettings.class).equalTo("id",deviceID).findAll();
        // bandID must be below the list size; with five bands, bandID 5 is ignored and nothing is
        // written.
        if(settings.size() > 0 && settings.get(0).bandLevels.size() >bandID) {
            settings.get(0).bandLevels.set(bandID, level);
        }
        realm.commitTransaction();
    }

    /**
     * Falls back to lowestBandLevel when the device has no settings or bandID is past the list,
     * for example bandID 5 on five bands.
     */
    public static int getBandLevel(String deviceID, int bandID, short lowestBandLevel) {
        RealmResults<EqualizerSettings> settings = realm.where(EqualizerSettings.class).equalTo("id",deviceID).findAll();
        if(settings.size() > 0 && settings.get(0).bandLevels.size() >bandID) {
            return settings.get(0).bandLevels.get(bandID);
        }
        return lowestBandLevel;
    }

    /**
     * Returns 0 when no settings exist, the same value appendDummyEqualizerSettings stores as the
     * default preset.
     */
    public static int getPresetPosition(String deviceID) {
        RealmResults<EqualizerSettings> settings = realm.where(EqualizerSettings.class).equalTo("id",deviceID).findAll();
        if(settings.size() > 0) {
            return settings.get(0).presetPosition;
        }
        return 0;
    }


    /**
     * Must run before any other method, since they all use the static realm set here.
     * deleteRealmIfMigrationNeeded makes Realm delete the local file instead of migrating when the
     * model schema changes, so stored data is lost after such a change.
     */
    public static void connect(Activity app) {
        // Realm.init needs a Context, which the Activity supplies.
        Realm.init(app);
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

    }


}
