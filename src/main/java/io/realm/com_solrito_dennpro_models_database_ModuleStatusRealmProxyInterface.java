/*
 * Accessors for the ModuleStatus Realm model. Its id and its seven per-measurement fields are all
 * int, unlike the String readings kept by LastMeasurements.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_ModuleStatusRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$calories();
    public void realmSet$calories(int value);
    public int realmGet$distance();
    public void realmSet$distance(int value);
    public int realmGet$pressure();
    public void realmSet$pressure(int value);
    public int realmGet$pulse();
    public void realmSet$pulse(int value);
    public int realmGet$steps();
    public void realmSet$steps(int value);
    public int realmGet$temperature();
    public void realmSet$temperature(int value);
    public int realmGet$oxygen();
    public void realmSet$oxygen(int value);
}
