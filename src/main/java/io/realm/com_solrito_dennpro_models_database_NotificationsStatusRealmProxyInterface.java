/*
 * Accessors for the NotificationsStatus Realm model: a String id and a boolean switch.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_NotificationsStatusRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$areNotificationsEnabled();
    public void realmSet$areNotificationsEnabled(boolean value);
}
