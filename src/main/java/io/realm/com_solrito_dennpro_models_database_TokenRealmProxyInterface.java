/*
 * Holds getter and setter pairs for the Token Realm model: id, email, isVerified and the token
 * string.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_TokenRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * isVerified is a String rather than a boolean, so callers test its text.
     */
    public String realmGet$isVerified();
    public void realmSet$isVerified(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
}
