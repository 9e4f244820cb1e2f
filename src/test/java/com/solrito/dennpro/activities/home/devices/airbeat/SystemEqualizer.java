package com.solrito.dennpro.activities.home.devices.airbeat;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * The phone's equalizer under the host, registered for every run in robolectric.properties: five bands of
 * -15..+15 dB and three presets.
 * Robolectric's ShadowEqualizer answers only the band and preset counts; levels set are kept by it.
 */
@Implements(Equalizer.class)
public class SystemEqualizer extends ShadowEqualizer {
    static final String[] PRESETS = {"Normal", "Rock", "Jazz"};
    private static final int[] CENTER_MILLIHERTZ = {60000, 230000, 910000, 3600000, 14000000};
    /** The equalizer the app made last (it asks for the band count when made). */
    static Equalizer last;
    @RealObject
    private Equalizer real;

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
        ByteBuffer value = ByteBuffer.allocate(32).order(ByteOrder.nativeOrder());
        switch (key.getInt(0)) {
            case Equalizer.PARAM_NUM_BANDS: last = real; return super.getDefaultParameter(parameter);
            case Equalizer.PARAM_LEVEL_RANGE: value.putShort((short) -1500).putShort((short) 1500); break;
            case Equalizer.PARAM_BAND_LEVEL: case Equalizer.PARAM_CURRENT_PRESET: value.putShort((short) 0); break;
            case Equalizer.PARAM_CENTER_FREQ: value.putInt(CENTER_MILLIHERTZ[key.getInt(4)]); break;
            case Equalizer.PARAM_GET_NUM_OF_PRESETS: value.putShort((short) PRESETS.length); break;
            case Equalizer.PARAM_GET_PRESET_NAME: value.put(PRESETS[key.getInt(4)].getBytes(StandardCharsets.ISO_8859_1)).put((byte) 0); break;
            default: return super.getDefaultParameter(parameter);
        }
        value.flip();
        return Optional.of(value);
    }
}
