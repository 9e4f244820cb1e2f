/*
 * Process-wide equalizer holder built on android.media.audiofx.Equalizer. The single instance is
 * created when the class loads and is attached to audio session 0, the global output mix. Band
 * levels are exchanged as offsets from the device's lowest level, so callers work in the range 0
 * to getMaxEqualizerLevel().
 */
package com.solrito.dennpro.feature.equalizer;

import android.media.audiofx.Equalizer;

import java.util.ArrayList;
import java.util.List;

public class EqualizerComponent {
    private static final int GLOBAL_SESSION_ID = 0;
    private static final EqualizerComponent ourInstance = new EqualizerComponent();
    /**
     * Created at priority 0 on session 0, so settings apply to the global output mix.
     */
    private Equalizer mEqualizer = new Equalizer(0, GLOBAL_SESSION_ID);
    /**
     * The range is read once, when the instance is created, and reused by every level conversion.
     */
    private final short lowerEqualizerBandLevel = mEqualizer.getBandLevelRange()[0];
    private final short upperEqualizerBandLevel = mEqualizer.getBandLevelRange()[1];

    public static EqualizerComponent getInstance() {
        return ourInstance;
    }

    private EqualizerComponent() {
    }

    public boolean isEnabled() {
        return mEqualizer.getEnabled();
    }

    public void setEnabled(boolean isEnabled) {
        mEqualizer.setEnabled(isEnabled);
    }

    public int getMaxEqualizerLevel() {
        // For a range of [-1500, 1500] millibels, this returns 3000.
        return upperEqualizerBandLevel - lowerEqualizerBandLevel;
    }

    public String getFreqByBand(short band) {
        // getCenterFreq returns milliherz. Integer division by 1000 gives whole hertz, so 60000
        // becomes "60Hz".
        return (mEqualizer.getCenterFreq(band) / 1000) + "Hz";
    }

    public void setBandLevel(short bandIndex, int level) {
        // Shifts the offset back into millibels. In a [-1500, 1500] range, level 1500 sets 0.
        mEqualizer.setBandLevel(bandIndex, (short) (lowerEqualizerBandLevel + level));
    }

    public int getBandLevel(short bandIndex) {
        // The reverse of setBandLevel: a band at -1500 reports 0.
        return mEqualizer.getBandLevel(bandIndex) - lowerEqualizerBandLevel;
    }

    public void release() {
        mEqualizer.release();
    }

    public List<Presets> getPresets() {
        List<Presets> presets = new ArrayList<>();
        // Preset indexes run from 0 to getNumberOfPresets() minus 1, and each is paired with its
        // name.
        for (short i = 0; i < mEqualizer.getNumberOfPresets(); i++) {
            presets.add(new Presets(i, mEqualizer.getPresetName(i)));
        }
        return presets;
    }

    public void setPreset(short presetId) {
        mEqualizer.usePreset(presetId);
    }
}
