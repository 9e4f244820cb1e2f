/*
 * Keeps the latest value of each tracked reading as a Realm object with a string id: calories,
 * distance, steps, pulse, blood pressure, temperature and blood oxygen. Every reading is stored as
 * a String, so callers parse or format it themselves. Each field has only a realmGet$/realmSet$
 * pair, with no plain getter or setter wrappers.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_LastMeasurementsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LastMeasurements extends RealmObject
        implements com_solrito_dennpro_models_database_LastMeasurementsRealmProxyInterface {

    public String id;

    /**
     * Readings are text, so no numeric type or range is enforced here; any String, including null,
     * is accepted and returned unchanged.
     */
    public String lastCalories;
    public String lastDistance;
    public String lastSteps;
    public String lastPulse;
    public String lastBloodPressure;
    public String lastTemperature;
    public String lastBloodOxygen;

    /**
     * Nothing is set here, so each reading is null on a new object until its realmSet$ method or
     * public field is written; readers must handle null for a reading that was never stored.
     */
    public LastMeasurements() {
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lastBloodOxygen() {
        return lastBloodOxygen;
    }

    @Override
    public String realmGet$lastBloodPressure() {
        return lastBloodPressure;
    }

    @Override
    public String realmGet$lastCalories() {
        return lastCalories;
    }

    @Override
    public String realmGet$lastDistance() {
        return lastDistance;
    }

    @Override
    public String realmGet$lastPulse() {
        return lastPulse;
    }

    @Override
    public String realmGet$lastSteps() {
        return lastSteps;
    }

    @Override
    public String realmGet$lastTemperature() {
        return lastTemperature;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastBloodOxygen(String lastBloodOxygen) {
        this.lastBloodOxygen = lastBloodOxygen;
    }

    @Override
    public void realmSet$lastBloodPressure(String lastBloodPressure) {
        this.lastBloodPressure = lastBloodPressure;
    }

    @Override
    public void realmSet$lastCalories(String lastCalories) {
        this.lastCalories = lastCalories;
    }

    @Override
    public void realmSet$lastDistance(String lastDistance) {
        this.lastDistance = lastDistance;
    }

    @Override
    public void realmSet$lastPulse(String lastPulse) {
        this.lastPulse = lastPulse;
    }

    @Override
    public void realmSet$lastSteps(String lastSteps) {
        this.lastSteps = lastSteps;
    }

    @Override
    public void realmSet$lastTemperature(String lastTemperature) {
        this.lastTemperature = lastTemperature;
    }
}
