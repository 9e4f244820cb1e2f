/*
 * Holds getter and setter pairs for the MyDenn Realm model: ids, a title, a description, a list of
 * promocodes, to and from values, and an image. Only the promocodes are a list; every other field
 * is a String.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_MyDennRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$fkID();
    public void realmSet$fkID(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$eventDescription();
    public void realmSet$eventDescription(String value);
    /**
     * The promocodes are a RealmList of String, read and replaced as a whole through this pair.
     */
    public RealmList<String> realmGet$promocodes();
    public void realmSet$promocodes(RealmList<String> value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
}
