/*
 * Lets a host activity receive the drawable resource ID of each chosen accessory.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

public interface AccessoryListener {
    public void selectMustache(int id);

    public void selectGlasses(int id);

    public void selectHat(int id);

    public void selectBeard(int id);

}
