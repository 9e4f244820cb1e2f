/*
 * Tracks as a Realm object with a string id whether a training session has started, together with
 * a time interval and the last calories, distance and steps values. The constructor resets every
 * field except id through its realmSet$ method. The class has only realmGet$/realmSet$ accessors
 * and no plain wrappers.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_TrainingStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TrainingStatus extends RealmObject
        implements com_solrito_dennpro_models_database_TrainingStatusRealmProxyInterface {

    public String id;

    public boolean isTrainingStarted;

    /**
     * timeInterval is a long and the last* values are doubles; nothing in this class fixes a unit
     * for any of them.
     */
    public long timeInterval;

    public double lastCalories;
    public double lastDistance;
    /**
     * lastSteps is a double, not an integer, so fractional step values are stored as given.
     */
    public double lastSteps;

    public TrainingStatus(){
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through realmSet$ so an overriding subclass receives them too. The order of
        // these five calls does not matter because each writes a separate field, and id is left
        // null.
        realmSet$isTrainingStarted(false);
        realmSet$timeInterval(0L);
        realmSet$lastSteps(0d);
        realmSet$lastDistance(0d);
        realmSet$lastCalories(0d);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isTrainingStarted() {
        return isTrainingStarted;
    }

    @Override
    public double realmGet$lastCalories() {
        return lastCalories;
    }

    @Override
    public double realmGet$lastDistance() {
        return lastDistance;
    }

    @Override
    public double realmGet$lastSteps() {
        return lastSteps;
    }

    @Override
    public long realmGet$timeInterval() {
        return timeInterval;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isTrainingStarted(boolean isTrainingStarted) {
        this.isTrainingStarted = isTrainingStarted;
    }

    @Override
    public void realmSet$lastCalories(double lastCalories) {
        this.lastCalories = lastCalories;
    }

    @Override
    public void realmSet$lastDistance(double lastDistance) {
        this.lastDistance = lastDistance;
    }

    @Override
    public void realmSet$lastSteps(double lastSteps) {
        this.lastSteps = lastSteps;
    }

    @Override
    public void realmSet$timeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

}
