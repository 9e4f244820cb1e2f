/*
 * Stores a user profile as a Realm object: email, name, secondName, lastName, dob, gender,
 * countryCode, mobile and image, all Strings. The model has no separate id field. The plain
 * setters forward to the realmSet$ methods. There are no plain getters, so reads go through
 * realmGet$ or the public fields.
 */
package com.solrito.dennpro.models.database;

import io.realm.RealmObject;
import io.realm.com_solrito_dennpro_models_database_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class User extends RealmObject implements com_solrito_dennpro_models_database_UserRealmProxyInterface {

    /**
     * With no id field on this model, email is the first field declared; nothing in this class
     * makes it non-null or unique.
     */
    public String email;

    public String name;
    public String secondName;
    public String lastName;
    /**
     * dob, gender, countryCode and mobile are free-form Strings; no date, fixed set of values or
     * phone format is parsed or checked here.
     */
    public String dob;
    public String gender;
    public String countryCode;
    public String mobile;
    public String image;

    /**
     * No defaults are assigned, so every field is null on a new object until it is set.
     */
    public User() {
        // Managed proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public String realmGet$dob() {
        return dob;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$secondName() {
        return secondName;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void realmSet$dob(String dob) {
        this.dob = dob;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$secondName(String secondName) {
        this.secondName = secondName;
    }


    /**
     * Each setter writes through its realmSet$ method rather than the field, so a subclass that
     * overrides the accessor sees every update made this way.
     */
    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    public void setDob(String dob) {
        realmSet$dob(dob);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setSecondName(String secondName) {
        realmSet$secondName(secondName);
    }
}
