package com.solrito.dennpro.feature.equalizer;

/**
 * One of the device equalizer's built-in presets: its index for usePreset and its name.
 */
public class Presets {

    private final short id;
    private final String name;

    public Presets(short id, String name) {
        this.id = id;
        this.name = name;
    }

    public short getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
