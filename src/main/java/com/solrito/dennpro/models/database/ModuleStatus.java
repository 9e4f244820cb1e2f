/*
 * Holds one integer per measurement module (calories, distance, pressure, pulse, steps,
 * temperature, oxygen) plus an integer id, as a Realm object. The constructor zeroes every field
 * through its realmSet$ method. The plain setters below forward to the same methods, so every
 * setter the class offers ends in realmSet$. There are no read wrappers, so reads use realmGet$ or
 * the public fields.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_ModuleStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ModuleStatus extends RealmObject
        implements com_solrito_dennpro_models_database_ModuleStatusRealmProxyInterface {

    /**
     * This id is an int, while most sibling models use a String id; like the other fields it
     * starts at 0.
     */
    public int id;

    public int calories;
    public int distance;
    public int pressure;
    public int pulse;
    public int steps;
    public int temperature;
    public int oxygen;

    public ModuleStatus(){
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Java already starts int fields at 0, but calling realmSet$ also reaches a setter
        // overridden in a subclass, so that subclass starts with zeros too.
        realmSet$id(0);
        realmSet$calories(0);
        realmSet$distance(0);
        realmSet$pressure(0);
        realmSet$pulse(0);
        realmSet$steps(0);
        realmSet$temperature(0);
        realmSet$oxygen(0);
    }

    @Override
    public int realmGet$calories() {
        return calories;
    }

    @Override
    public int realmGet$distance() {
        return distance;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$oxygen() {
        return oxygen;
    }

    @Override
    public int realmGet$pressure() {
        return pressure;
    }

    @Override
    public int realmGet$pulse() {
        return pulse;
    }

    @Override
    public int realmGet$steps() {
        return steps;
    }

    @Override
    public int realmGet$temperature() {
        return temperature;
    }

    @Override
    public void realmSet$calories(int calories) {
        this.calories = calories;
    }

    @Override
    public void realmSet$distance(int distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$oxygen(int oxygen) {
        this.oxygen = oxygen;
    }

    @Override
    public void realmSet$pressure(int pressure) {
        this.pressure = pressure;
    }

    @Override
    public void realmSet$pulse(int pulse) {
        this.pulse = pulse;
    }

    @Override
    public void realmSet$steps(int steps) {
        this.steps = steps;
    }

    @Override
    public void realmSet$temperature(int temperature) {
        this.temperature = temperature;
    }

    /**
     * These setters do no validation: negative or out-of-range ints are stored unchanged.
     */
    public void setCalories(int calories) {
        realmSet$calories(calories);
    }

    public void setDistance(int distance) {
        realmSet$distance(distance);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setOxygen(int oxygen) {
        realmSet$oxygen(oxygen);
    }

    public void setPressure(int pressure) {
        realmSet$pressure(pressure);
    }

    public void setPulse(int pulse) {
        realmSet$pulse(pulse);
    }

    public void setSteps(int steps) {
        realmSet$steps(steps);
    }

    public void setTemperature(int temperature) {
        realmSet$temperature(temperature);
    }
}
