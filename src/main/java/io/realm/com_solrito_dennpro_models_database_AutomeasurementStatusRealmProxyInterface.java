/*
 * Read and write access through Realm's proxy to the two stored fields of the
 * AutomeasurementStatus model.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_AutomeasurementStatusRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isAutomaticMeasurement();
    public void realmSet$isAutomaticMeasurement(boolean value);
}
