/*
 * Pairs an integer id with a String name as a Realm object, reached only through
 * realmGet$/realmSet$ accessors.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_UserDefinedNameRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserDefinedName extends RealmObject
        implements com_solrito_dennpro_models_database_UserDefinedNameRealmProxyInterface {

    public int id;

    public String name;

    public UserDefinedName(){
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both defaults go through realmSet$: id starts at 0, as in ModuleStatus, and name starts
        // as an empty string rather than null, so reading it on a new object needs no null check.
        realmSet$id(0);
        realmSet$name("");
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

}
