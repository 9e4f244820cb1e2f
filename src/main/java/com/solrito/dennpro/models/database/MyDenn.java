/*
 * Stores one entry as a Realm object with two string ids (id and fkID), a title, an
 * eventDescription, a RealmList of promocodes, to and from strings, and an image. The
 * realmGet$/realmSet$ pairs are the base accessors. The wrappers at the end forward to them,
 * several under names that differ from the field they touch.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_MyDennRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MyDenn extends RealmObject implements com_solrito_dennpro_models_database_MyDennRealmProxyInterface {

    public String id;

    public String fkID;

    public String title;

    public String eventDescription;

    /**
     * No list is created in the constructor, so promocodes is null on a new object, and
     * getPromocodes passes on whatever realmGet$promocodes returns; check for null before
     * iterating.
     */
    public RealmList<String> promocodes;

    /**
     * to and from are plain Strings; nothing here checks their format or whether one comes before
     * the other.
     */
    public String to;

    public String from;

    public String image;

    public MyDenn() {
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$eventDescription() {
        return eventDescription;
    }

    @Override
    public String realmGet$fkID() {
        return fkID;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public RealmList<String> realmGet$promocodes() {
        return promocodes;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public void realmSet$eventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    @Override
    public void realmSet$fkID(String fkID) {
        this.fkID = fkID;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$promocodes(RealmList<String> promocodes) {
        this.promocodes = promocodes;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$to(String to) {
        this.to = to;
    }

    /**
     * Wrapper names do not always match their fields: getImageLink and setImageLink use image,
     * setDescription uses eventDescription, and getID, setID and setFKID capitalise the whole
     * suffix.
     */
    public String getID() {
        return realmGet$id();
    }

    public String getImageLink() {
        return realmGet$image();
    }

    public RealmList<String> getPromocodes() {
        return realmGet$promocodes();
    }

    public void setDescription(String eventDescription) {
        realmSet$eventDescription(eventDescription);
    }

    public void setFKID(String fkID) {
        realmSet$fkID(fkID);
    }

    public void setFrom(String from) {
        realmSet$from(from);
    }

    public void setID(String id) {
        realmSet$id(id);
    }

    public void setImageLink(String image) {
        realmSet$image(image);
    }

    public void setPromocodes(RealmList<String> promocodes) {
        realmSet$promocodes(promocodes);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setTo(String to) {
        realmSet$to(to);
    }
}
