/*
 * Runs a global audio equalizer for the device screen's equalizer tab: a spinner picks off, user
 * levels or one of the effect's built-in presets, and five seek bars show and set band levels.
 * onViewCreated creates the effect and reads its band level range. It then seeds this device's
 * stored settings, builds the spinner and starts the bar visualizer once record-audio permission
 * is held. Each spinner choice switches or configures the effect, saves the position and rebuilds
 * the bars. Bar moves write levels to the effect, and in custom mode to the store. All these
 * methods share the one effect in mEqualizer.
 */
package com.solrito.dennpro.fragments.airbeat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airbeat.AirBeatActivity;
import com.solrito.dennpro.feature.equalizer.Presets;
import com.solrito.dennpro.utils.Database;

import java.util.ArrayList;
import java.util.List;

public class AirBeatEqualizerFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private View mainView;
    private AirBeatActivity airBeatActivity;

    private List<Presets> presetsList = new ArrayList<>();
    private ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Band level range of the effect, in millibels; seek bar progress is stored as an offset from
     * the lower bound, so progress 0 always means the lowest level.
     */
    private short lowerEqualizerBandLevel, upperEqualizerBandLevel;
    private Equalizer mEqualizer;

    /**
     * Spinner positions of the two fixed entries; a built-in preset with index n sits at position
     * n + 2.
     */
    public static final int DISABLE_PRESET = 0;
    public static final int CUSTOM_PRESET  = 1;
    private static final int GLOBAL_SESSION_ID = 0;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_air_beat_equalizer, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        airBeatActivity              = (AirBeatActivity)getActivity();
        // Registering on the activity gives it a reference to the fragment now on screen.
        airBeatActivity.equalizerFragment = this;

        airBeatActivity.binding.currentTabTitle.setText(R.string.equalizer);
        // Priority 0 on audio session 0 attaches the effect to the global output mix rather than
        // to one player. The effect made for an earlier view of this fragment is let go first.
        if (mEqualizer != null) mEqualizer.release();
        mEqualizer               = new Equalizer(0, GLOBAL_SESSION_ID);
        // Example: a range of [-1500, 1500] gives each seek bar a max of 3000, and progress 1500
        // maps to 0 mB, a flat band.
        lowerEqualizerBandLevel  = mEqualizer.getBandLevelRange()[0];
        upperEqualizerBandLevel  = mEqualizer.getBandLevelRange()[1];
        // Runs before initSpinner, which reads this device's stored preset position and band
        // levels; it is given the lowest band level.
        Database.appendDummyEqualizerSettings(airBeatActivity.deviceID, lowerEqualizerBandLevel);

        // The seek bars are only filled from onItemSelected, which the spinner calls for its first
        // selection once the listener is set.
        initSpinner();

        // The bar visualizer needs RECORD_AUDIO; without it, permission is requested with code
        // 1020 and the bars are not started here.
        if (airBeatActivity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{ Manifest.permission.RECORD_AUDIO }, 1020);
        } else {
            startVisualization();
        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Only the visualizer is released with the view; the equalizer lives on until onDestroy.
        BarVisualizer musicWave = mainView.findViewById(R.id.musicWave);
        if (musicWave != null) musicWave.release();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // The effect stays on while the fragment lives, also behind another tab.
        if (mEqualizer != null) mEqualizer.release();
    }

    /**
     * Builds one entry per built-in preset, so entry i carries the same index usePreset takes;
     * needs mEqualizer to exist.
     */
    public List<Presets> getPresets () {
        ArrayList<Presets> presets = new ArrayList<>();
        for (short i=0; i<mEqualizer.getNumberOfPresets(); i++) {
            presets.add(new Presets(i, mEqualizer.getPresetName(i)));
        }
        return presets;
    }

    private void initSpinner () {
        presetsList = getPresets();
        // The two fixed entries must come before the presets, or the position - 2 mapping in
        // onItemSelected breaks. A new view of this fragment starts the list again.
        spinnerList.clear();
        spinnerList.add(getString(R.string.equalizer_disable));
        spinnerList.add(getString(R.string.equalizer_user));
        // Example: an effect with 10 presets gives 12 entries, and spinner position 5 selects
        // preset 3.
        for (Presets preset : presetsList) spinnerList.add(preset.getName());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(airBeatActivity,
                android.R.layout.simple_spinner_item, spinnerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner equalizerSpinner = mainView.findViewById(R.id.equalizerSpinner);
        equalizerSpinner.setAdapter(adapter);
        int presetPosition = Database.getPresetPosition(airBeatActivity.deviceID);
        equalizerSpinner.setSelection(presetPosition);
        // Any non-disabled saved position turns the effect on before the first selection callback
        // arrives.
        if (presetPosition != DISABLE_PRESET) {
            mEqualizer.setEnabled(true);
        }
        // The listener is attached after setSelection, so the restored position is not handled
        // synchronously here.
        equalizerSpinner.setOnItemSelectedListener(this);
    }

    public void startVisualization () {
        BarVisualizer musicWave = mainView.findViewById(R.id.musicWave);
        if (musicWave != null)
            musicWave.setAudioSessionId(GLOBAL_SESSION_ID);
    }

    @Override
    public void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
        if (position == DISABLE_PRESET) {
            mEqualizer.setEnabled(false);
        } else if (position == CUSTOM_PRESET) {
            mEqualizer.setEnabled(true);
        } else {
            mEqualizer.setEnabled(true);
            // usePreset changes the band levels, which initSeekbars below then reads back into the
            // bars.
            mEqualizer.usePreset((short) (position - 2));
        }

        // The position is saved before initSeekbars, since getBandProgress checks the saved
        // position to decide whether custom levels apply.
        if (airBeatActivity.deviceID != null)
            Database.savePresetPosition(airBeatActivity.deviceID, position);
        initSeekbars();
    }

    @Override
    public void onNothingSelected (AdapterView<?> parent) { }

    private void initSeekbars () {
        // Always five text and bar pairs, tied to bands 0 to 4.
        TextView hz1 = mainView.findViewById(R.id.hz1);
        TextView hz2 = mainView.findViewById(R.id.hz2);
        TextView hz3 = mainView.findViewById(R.id.hz3);
        TextView hz4 = mainView.findViewById(R.id.hz4);
        TextView hz5 = mainView.findViewById(R.id.hz5);
        SeekBar seek1 = mainView.findViewById(R.id.seek1);
        SeekBar seek2 = mainView.findViewById(R.id.seek2);
        SeekBar seek3 = mainView.findViewById(R.id.seek3);
        SeekBar seek4 = mainView.findViewById(R.id.seek4);
        SeekBar seek5 = mainView.findViewById(R.id.seek5);
        initSeekbarWithText(hz1, seek1, 0);
        initSeekbarWithText(hz2, seek2, 1);
        initSeekbarWithText(hz3, seek3, 2);
        initSeekbarWithText(hz4, seek4, 3);
        initSeekbarWithText(hz5, seek5, 4);
    }

    private void initSeekbarWithText (TextView textView, SeekBar seekBar, int bandId) {
        // getCenterFreq returns milliHertz; integer division by 1000 gives Hz, e.g. 60000 becomes
        // "60Hz".
        textView.setText(mEqualizer.getCenterFreq((short)(bandId)) / 1000 + "Hz");
        seekBar.setMax(upperEqualizerBandLevel - lowerEqualizerBandLevel);
        seekBar.setProgress(getBandProgress(bandId));
        // The bar's level is applied at once, so saved custom levels take effect when the tab opens.
        mEqualizer.setBandLevel((short) bandId, (short) (lowerEqualizerBandLevel + seekBar.getProgress()));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
                // Turns progress back into a level: with a lower bound of -1500, progress 1800
                // sets 300 mB. This also runs for setProgress calls from code, since fromUser is
                // not checked.
                mEqualizer.setBandLevel((short)(bandId), (short)(lowerEqualizerBandLevel+progress));
                // Levels are persisted only while the saved position is the custom entry, so
                // dragging over a built-in preset is not stored.
                if (airBeatActivity.deviceID != null && Database.getPresetPosition(airBeatActivity.deviceID) == CUSTOM_PRESET)
                    Database.saveBandLevel(airBeatActivity.deviceID, bandId, progress);
            }

            @Override
            public void onStartTrackingTouch (SeekBar seekBar) {
                Spinner equalizerSpinner = mainView.findViewById(R.id.equalizerSpinner);
                // Starting a drag moves the spinner to the custom entry; its selection callback
                // then saves that position and rebuilds the bars.
                if (equalizerSpinner.getSelectedItemPosition() != CUSTOM_PRESET)
                    equalizerSpinner.setSelection(CUSTOM_PRESET);
            }

            @Override
            public void onStopTrackingTouch (SeekBar seekBar) { }

        });
    }

    private int getBandProgress (int bandId) {
        // Starts from the effect's current level. In custom mode a saved value replaces it; a
        // negative one (the seeded lowest level) means none was saved.
        int progress = mEqualizer.getBandLevel((short) bandId) - lowerEqualizerBandLevel;
        if (airBeatActivity.deviceID != null && Database.getPresetPosition(airBeatActivity.deviceID) == CUSTOM_PRESET) {
            int savedProgress = Database.getBandLevel(airBeatActivity.deviceID, bandId, lowerEqualizerBandLevel);
            if (savedProgress >= 0) progress = savedProgress;
        }
        return progress;
    }

}
