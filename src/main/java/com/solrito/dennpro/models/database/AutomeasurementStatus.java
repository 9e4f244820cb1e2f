/*
 * Persists one automatic-measurement on/off switch, together with a string id, as a Realm object,
 * read and written through the realmGet$/realmSet$ pair that implements the Realm proxy interface.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_AutomeasurementStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AutomeasurementStatus extends RealmObject
        implements com_solrito_dennpro_models_database_AutomeasurementStatusRealmProxyInterface {

    public String id;

    public boolean isAutomaticMeasurement;

    public AutomeasurementStatus(){
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The default is written through realmSet$ rather than the field, so a subclass that
        // overrides the setter also receives it; a new object therefore starts switched off.
        realmSet$isAutomaticMeasurement(false);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isAutomaticMeasurement() {
        return isAutomaticMeasurement;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isAutomaticMeasurement(boolean isAutomaticMeasurement) {
        this.isAutomaticMeasurement = isAutomaticMeasurement;
    }

}
