/*
 * Sports tab of the AirFit screen: its card opens TrainingMapActivity for the current device ID,
 * and updateTrainingTime shows how long a training has run as hours, minutes and seconds. The
 * fragment registers itself with the activity and in the static shared field while its view
 * exists, and clears both in onDestroyView.
 */
package com.solrito.dennpro.fragments.airfit;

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
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.training.TrainingMapActivity;
import com.solrito.dennpro.utils.InfoSnackbar;

import java.util.Date;

public class AirFitSportsFragment extends Fragment {

    private View mainView;
    private AirFitActivity airFitActivity;
    public static AirFitSportsFragment shared;

    public TextView hoursTextView, minutesTextView, secondsTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_air_fit_sports, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        airFitActivity = (AirFitActivity) getActivity();

        if (airFitActivity != null) {
            airFitActivity.sportsFragment = this;
            shared = this;

            airFitActivity.binding.currentTabTitle.setText(R.string.sports);

            CardView sportsCard = mainView.findViewById(R.id.sportsCard);
            sportsCard.setOnClickListener(view1 -> {
                Intent trainingMapIntent = new Intent(airFitActivity, TrainingMapActivity.class);
                // The device ID is forwarded so the training screen knows which device the session
                // belongs to.
                trainingMapIntent.putExtra("deviceID", airFitActivity.deviceID);
                startActivity(trainingMapIntent);
            });

            hoursTextView = mainView.findViewById(R.id.tvTimeCount);
            minutesTextView = mainView.findViewById(R.id.tvTimeMinuteCount);
            secondsTextView = mainView.findViewById(R.id.tvTimeSecondsCount);

            // The time is drawn at once only while a training runs; otherwise the layout's own
            // text stays.
            if (airFitActivity.isTrainingStarted()) {
                updateTrainingTime();
            }

        } else {
            InfoSnackbar.showSnackBar(requireActivity(), "Ошибка настройки элементов экрана");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both references so nothing calls updateTrainingTime on views that are gone.
        airFitActivity.sportsFragment = null;
        shared = null;
    }

    public void updateTrainingTime() {
        // timeInterval is used as the training start time in epoch milliseconds, and the
        // difference from now is the elapsed time.
        long elapsedMillis = new Date().getTime() - airFitActivity.timeInterval;

        // Example: 3,725,000 ms is 3725 s, which gives 5 seconds, 2 minutes and 1 hour, shown as
        // "01", "02", "05".
        long seconds = (elapsedMillis / 1000) % 60;
        long minutes = (elapsedMillis / 1000 / 60) % 60;
        // Hours are not wrapped, so a run past 99 hours prints three digits.
        long hours = (elapsedMillis / 1000 / 60 / 60);

        hoursTextView.setText(String.format("%02d", hours));
        minutesTextView.setText(String.format("%02d", minutes));
        secondsTextView.setText(String.format("%02d", seconds));
    }

}
