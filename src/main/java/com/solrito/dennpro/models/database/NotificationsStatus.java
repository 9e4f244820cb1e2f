/*
 * Persists a single notifications on/off switch, with a string id, as a Realm object, accessed
 * only through its realmGet$/realmSet$ pairs.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_NotificationsStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NotificationsStatus extends RealmObject
        implements com_solrito_dennpro_models_database_NotificationsStatusRealmProxyInterface {

    public String id;

    public boolean areNotificationsEnabled;

    public NotificationsStatus(){
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The default is written through realmSet$ so an overriding subclass receives it as well;
        // a new object reports notifications as disabled until it is set otherwise.
        realmSet$areNotificationsEnabled(false);
    }

    @Override
    public boolean realmGet$areNotificationsEnabled() {
        return areNotificationsEnabled;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$areNotificationsEnabled(boolean areNotificationsEnabled) {
        this.areNotificationsEnabled = areNotificationsEnabled;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

}
