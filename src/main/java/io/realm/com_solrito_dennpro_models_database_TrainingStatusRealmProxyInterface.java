/*
 * Holds accessors for the TrainingStatus Realm model: a started flag, a long time interval, and
 * three last values. The three last values are stored as double here, not as the Strings used in
 * LastMeasurements.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_TrainingStatusRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isTrainingStarted();
    public void realmSet$isTrainingStarted(boolean value);
    public long realmGet$timeInterval();
    public void realmSet$timeInterval(long value);
    public double realmGet$lastCalories();
    public void realmSet$lastCalories(double value);
    public double realmGet$lastDistance();
    public void realmSet$lastDistance(double value);
    public double realmGet$lastSteps();
    public void realmSet$lastSteps(double value);
}
