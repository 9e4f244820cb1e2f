/*
 * Holds getter and setter pairs for the eight stored fields of the LastMeasurements Realm model.
 * Each value is kept as a String, the readings as well as the id.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_LastMeasurementsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Each reading is stored as text, so code that reads it must parse it, and code that writes it
     * must format it first.
     */
    public String realmGet$lastCalories();
    public void realmSet$lastCalories(String value);
    public String realmGet$lastDistance();
    public void realmSet$lastDistance(String value);
    public String realmGet$lastSteps();
    public void realmSet$lastSteps(String value);
    public String realmGet$lastPulse();
    public void realmSet$lastPulse(String value);
    public String realmGet$lastBloodPressure();
    public void realmSet$lastBloodPressure(String value);
    public String realmGet$lastTemperature();
    public void realmSet$lastTemperature(String value);
    public String realmGet$lastBloodOxygen();
    public void realmSet$lastBloodOxygen(String value);
}
