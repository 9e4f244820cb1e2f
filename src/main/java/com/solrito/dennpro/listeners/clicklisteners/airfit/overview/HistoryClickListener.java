/*
 * Turns a tap on a child row of an expandable list into a history refresh on the activity passed
 * to the constructor. Child 0 calls updateDailyEntries, child 1 calls updateWeeklyEntries and
 * child 2 calls updateMonthlyEntries.
 */
package com.solrito.dennpro.listeners.clicklisteners.airfit.overview;

import android.view.View;
import android.widget.ExpandableListView;

import com.solrito.dennpro.activities.home.devices.airfit.overview.HistoryActivity;

public class HistoryClickListener implements ExpandableListView.OnChildClickListener {

    private HistoryActivity historyActivity;

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Only the child index is used and groupPosition is not read, so children 0 to 2 of any
        // group trigger the same updates; any other child index does nothing.
        switch (childPosition) {
            case 0:
                historyActivity.updateDailyEntries();
                break;

            case 1:
                historyActivity.updateWeeklyEntries();
                break;

            case 2:
                historyActivity.updateMonthlyEntries();
                break;

            default:
                break;
        }
        // Returning false reports the click as not consumed, so the list's own default child-click
        // handling still runs after the update.
        return false;
    }

    public HistoryClickListener(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }
}
