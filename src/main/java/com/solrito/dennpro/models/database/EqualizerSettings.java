/*
 * Holds one saved equalizer state as a Realm object: a string id, a list of integer band levels
 * and a preset position, each reached through a realmGet$/realmSet$ pair.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_EqualizerSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EqualizerSettings extends RealmObject
        implements com_solrito_dennpro_models_database_EqualizerSettingsRealmProxyInterface {

    public String id;

    /**
     * No list is created in the constructor, so bandLevels is null until realmSet$bandLevels is
     * called; check for null before reading levels.
     */
    public RealmList<Integer> bandLevels;

    /**
     * When it is never set, this keeps Java's default of 0, so an unset object reads as preset
     * position 0.
     */
    public int presetPosition;

    public EqualizerSettings() {
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<Integer> realmGet$bandLevels() {
        return bandLevels;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$presetPosition() {
        return presetPosition;
    }

    @Override
    public void realmSet$bandLevels(RealmList<Integer> bandLevels) {
        this.bandLevels = bandLevels;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$presetPosition(int presetPosition) {
        this.presetPosition = presetPosition;
    }
}
