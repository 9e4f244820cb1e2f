package io.realm;


/**
 * Holds getter and setter pairs for the nine stored fields of the User Realm model. None of the
 * fields is an id, so email is the first field. Every field is a String, including dob, gender and
 * countryCode.
 */
public interface com_solrito_dennpro_models_database_UserRealmProxyInterface {
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$secondName();
    public void realmSet$secondName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    /**
     * The date of birth is stored as text, so its format is whatever callers write into it.
     */
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
}
