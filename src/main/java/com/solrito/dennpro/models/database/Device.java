/*
 * Stores one device record as a Realm object: an id, a user id, a MAC address, category,
 * subCategory, model, serialNumber, image, cImage and a group of s-prefixed String fields. Each
 * field has a realmGet$/realmSet$ pair for the Realm proxy interface. The plain getters and
 * setters at the end do nothing but forward to those pairs.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_DeviceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Device extends RealmObject implements com_solrito_dennpro_models_database_DeviceRealmProxyInterface {

    /**
     * All fields are public, so code can read or write them directly. That path skips the
     * realmGet$/realmSet$ accessors, which a proxy subclass can override, while the wrapper
     * methods below go through them.
     */
    public String id;

    public String userID;

    public String macAddress;

    public String sID;

    public String category;
    public String subCategory;
    public String model;
    public String serialNumber;
    public String image;
    public String cImage;
    public String sUUID;
    public String sTitle;
    public String sActive;
    public String sCreated;
    public String sUpdated;

    /**
     * No defaults are assigned here, unlike several sibling models, so every String field, id
     * included, is null on a new object until set.
     */
    public Device() {
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Here the realmGet$/realmSet$ methods are plain field reads and writes. Calling them instead
     * of touching the field lets an overriding subclass supply its own storage.
     */
    @Override
    public String realmGet$cImage() {
        return cImage;
    }

    @Override
    public String realmGet$category() {
        return category;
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
    public String realmGet$macAddress() {
        return macAddress;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public String realmGet$sActive() {
        return sActive;
    }

    @Override
    public String realmGet$sCreated() {
        return sCreated;
    }

    @Override
    public String realmGet$sID() {
        return sID;
    }

    @Override
    public String realmGet$sTitle() {
        return sTitle;
    }

    @Override
    public String realmGet$sUUID() {
        return sUUID;
    }

    @Override
    public String realmGet$sUpdated() {
        return sUpdated;
    }

    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    @Override
    public String realmGet$subCategory() {
        return subCategory;
    }

    @Override
    public String realmGet$userID() {
        return userID;
    }

    @Override
    public void realmSet$cImage(String cImage) {
        this.cImage = cImage;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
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
    public void realmSet$macAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public void realmSet$sActive(String sActive) {
        this.sActive = sActive;
    }

    @Override
    public void realmSet$sCreated(String sCreated) {
        this.sCreated = sCreated;
    }

    @Override
    public void realmSet$sID(String sID) {
        this.sID = sID;
    }

    @Override
    public void realmSet$sTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    @Override
    public void realmSet$sUUID(String sUUID) {
        this.sUUID = sUUID;
    }

    @Override
    public void realmSet$sUpdated(String sUpdated) {
        this.sUpdated = sUpdated;
    }

    @Override
    public void realmSet$serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public void realmSet$subCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    @Override
    public void realmSet$userID(String userID) {
        this.userID = userID;
    }

    /**
     * There are only four plain getters, for category, id, image and serialNumber; read any other
     * field through its realmGet$ method or the public field.
     */
    public String getCategory() {
        return realmGet$category();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getSerialNumber() {
        return realmGet$serialNumber();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    /**
     * Several setter names keep the field's lowercase first letter instead of capitalising it
     * (setcImage, setsActive, setsCreated, setsID, setsTitle, setsUpdated, setsUUID), so look them
     * up by the exact field name.
     */
    public void setcImage(String cImage) {
        realmSet$cImage(cImage);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public void setMacAddress(String macAddress) {
        realmSet$macAddress(macAddress);
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public void setsActive(String sActive) {
        realmSet$sActive(sActive);
    }

    public void setsCreated(String sCreated) {
        realmSet$sCreated(sCreated);
    }

    public void setSerialNumber(String serialNumber) {
        realmSet$serialNumber(serialNumber);
    }

    public void setsID(String sID) {
        realmSet$sID(sID);
    }

    public void setsTitle(String sTitle) {
        realmSet$sTitle(sTitle);
    }

    public void setSubCategory(String subCategory) {
        realmSet$subCategory(subCategory);
    }

    public void setsUpdated(String sUpdated) {
        realmSet$sUpdated(sUpdated);
    }

    public void setsUUID(String sUUID) {
        realmSet$sUUID(sUUID);
    }

    public void setUserID(String userID) {
        realmSet$userID(userID);
    }
}
