/*
 * Accessors for the EqualizerSettings Realm model: an id, a list of integer band levels, and a
 * preset position.
 */
package io.realm;


public interface com_solrito_dennpro_models_database_EqualizerSettingsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * The band levels are held as a RealmList of Integer, one entry per band.
     */
    public RealmList<Integer> realmGet$bandLevels();
    public void realmSet$bandLevels(RealmList<Integer> value);
    public int realmGet$presetPosition();
    public void realmSet$presetPosition(int value);
}
