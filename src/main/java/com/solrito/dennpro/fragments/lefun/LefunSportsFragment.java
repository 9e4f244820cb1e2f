/*
 * Builds the sports tab of the tracker screen. It registers itself on the host activity and in a
 * static field, and tapping the card opens the training map for the current device. It also shows
 * the elapsed training time as two-digit hours, minutes and seconds derived from the activity's
 * timeInterval. That display is refreshed when the view is created and on every resume while a
 * training is running, and updateTrainingTime is public so other code can refresh it too.
 */
package com.solrito.dennpro.fragments.lefun;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunTrainingMapActivity;
import com.solrito.dennpro.utils.InfoSnackbar;

import java.util.Date;

public class LefunSportsFragment extends Fragment {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    public static LefunSportsFragment shared;

    private View mainView;
    private LefunActivity lefunActivity;

    /**
     * These are assigned in onViewCreated and stay null until then, so updateTrainingTime must not
     * run before the view exists.
     */
    public TextView hoursTextView;
    public TextView minutesTextView;
    public TextView secondsTextView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mainView = inflater.inflate(R.layout.fragment_lefun_sports, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lefunActivity = (LefunActivity) getActivity();
        if (lefunActivity != null) {
            lefunActivity.sportsFragment = this;
            shared = this;

            lefunActivity.binding.currentTabTitle.setText(R.string.sports);
            CardView sportsCard = mainView.findViewById(R.id.sportsCard);
            sportsCard.setOnClickListener(v-> {
                // Without a device id the tap does nothing.
                if (lefunActivity.deviceID != null) {
                    Intent trainingMapIntent = new Intent(lefunActivity, LefunTrainingMapActivity.class);
                    trainingMapIntent.putExtra("deviceID", lefunActivity.deviceID);
                    startActivity(trainingMapIntent);
                }
            });

            hoursTextView = mainView.findViewById(R.id.tvTimeCount);
            minutesTextView = mainView.findViewById(R.id.tvTimeMinuteCount);
            secondsTextView = mainView.findViewById(R.id.tvTimeSecondsCount);
            if (lefunActivity.isTrainingStarted()) {
                updateTrainingTime();
            }
        } else {
            InfoSnackbar.showSnackBar(requireActivity(), "Ошибка настройки элементов экрана");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This refreshes the display on return to the tab, because the shown time went stale while
        // the fragment was paused.
        if (lefunActivity.isTrainingStarted()) {
            updateTrainingTime();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lefunActivity.sportsFragment = null;
        shared = null;
    }

    /**
     * timeInterval is treated as a start time in epoch milliseconds and elapsed whole seconds are
     * split into units. For example, 3725 s gives hour 1, minute 2, second 5, shown as "01", "02",
     * "05". Hours are not wrapped, so 100 hours shows as "100".
     */
    public void updateTrainingTime() {
        final long now =  new Date().getTime();
        long diff = (now - lefunActivity.timeInterval)/1000;
        long second = diff % 60;
        long minute = (diff / 60) % 60;
        long hour = diff / 3600;
        hoursTextView.setText(String.format("%02d",hour));
        minutesTextView.setText(String.format("%02d",minute));
        secondsTextView.setText(String.format("%02d",second));
    }
}
