/*
 * Holds one realmGet$ and realmSet$ pair for each of the fifteen stored fields of the Device Realm
 * model. Realm's proxy uses these pairs to read and write the stored values. Every field,
 * including id and userID, is a String.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_DeviceRealmProxyInterface {
    /**
     * The same getter and setter shape repeats for each field below, so a new field needs both
     * methods with the matching type.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$userID();
    public void realmSet$userID(String value);
    public String realmGet$macAddress();
    public void realmSet$macAddress(String value);
    public String realmGet$sID();
    public void realmSet$sID(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$subCategory();
    public void realmSet$subCategory(String value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$cImage();
    public void realmSet$cImage(String value);
    public String realmGet$sUUID();
    public void realmSet$sUUID(String value);
    public String realmGet$sTitle();
    public void realmSet$sTitle(String value);
    public String realmGet$sActive();
    public void realmSet$sActive(String value);
    public String realmGet$sCreated();
    public void realmSet$sCreated(String value);
    public String realmGet$sUpdated();
    public void realmSet$sUpdated(String value);
}
