package io.realm;


/**
 * Accessors for the UserDefinedName Realm model: an int id and a name.
 */
public interface com_solrito_dennpro_models_database_UserDefinedNameRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
