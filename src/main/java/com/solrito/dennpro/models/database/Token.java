/*
 * Holds id, email, a verification marker and a token string as a Realm object, all of them
 * Strings. The plain setters forward to the realmSet$ methods. There are no plain getters, so
 * reads go through realmGet$ or the public fields.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_TokenRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Token extends RealmObject implements com_solrito_dennpro_models_database_TokenRealmProxyInterface {

    public String id;

    public String email;
    /**
     * isVerified is a String, not a boolean, so any check has to compare text, and nothing here
     * limits which values are stored.
     */
    public String isVerified;
    public String token;

    /**
     * No defaults are assigned, so all four fields start null.
     */
    public Token() {
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$isVerified() {
        return isVerified;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    /**
     * Named setVerified but writes isVerified, and like that field it takes a String.
     */
    public void setVerified(String isVerified) {
        realmSet$isVerified(isVerified);
    }
}
