/*
 * Concrete binding for activity_training_map. A static table assigns each view id a slot, the
 * public constructor has ViewDataBinding.mapBindings walk the root into a 30-slot array, and the
 * private constructor casts those slots into the superclass fields. The layout has no variables or
 * observed fields, so the rebind cycle updates no views: invalidateAll sets a dirty bit,
 * requestRebind schedules executeBindings, and executeBindings clears the bit. That cycle only
 * keeps hasPendingBindings accurate. mDirtyFlags starts with every bit set and is reset to 1 by
 * the constructor's invalidateAll call.
 */
package com.solrito.dennpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.MapView;
import com.solrito.dennpro.R;

public class ActivityTrainingMapBindingImpl extends ActivityTrainingMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView12, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.stepsCard, 3);
        sViewsWithIds.put(R.id.imgTrainingTime, 4);
        sViewsWithIds.put(R.id.clHour, 5);
        sViewsWithIds.put(R.id.tvTimeCount, 6);
        sViewsWithIds.put(R.id.tvTimeUnit, 7);
        sViewsWithIds.put(R.id.clMinute, 8);
        sViewsWithIds.put(R.id.tvTimeMinuteCount, 9);
        sViewsWithIds.put(R.id.tvTimeMinuteUnit, 10);
        sViewsWithIds.put(R.id.tvTimeSecondsCount, 11);
        sViewsWithIds.put(R.id.tvTimeSecondsUnit, 12);
        sViewsWithIds.put(R.id.mapView, 13);
        sViewsWithIds.put(R.id.trainingButton, 14);
        sViewsWithIds.put(R.id.cardDetails, 15);
        sViewsWithIds.put(R.id.imgDistance, 16);
        sViewsWithIds.put(R.id.clDistance, 17);
        sViewsWithIds.put(R.id.distanceTextView, 18);
        sViewsWithIds.put(R.id.tvDistacneUnit, 19);
        sViewsWithIds.put(R.id.viewSep1, 20);
        sViewsWithIds.put(R.id.imgCalories, 21);
        sViewsWithIds.put(R.id.clCalories, 22);
        sViewsWithIds.put(R.id.caloriesTextView, 23);
        sViewsWithIds.put(R.id.tvCaloriesUnit, 24);
        sViewsWithIds.put(R.id.viewSep2, 25);
        sViewsWithIds.put(R.id.imgWalkingMan, 26);
        sViewsWithIds.put(R.id.stepsTextView, 27);
        sViewsWithIds.put(R.id.tvUnit, 28);
        sViewsWithIds.put(R.id.nowLoading, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The count 30 sizes the array to cover slot 0 for the root plus slots 1 through 29 from the
     * table.
     */
    public ActivityTrainingMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing is observed, then hands each slot to the
     * superclass in its parameter order; for example, bindings[23] becomes caloriesTextView.
     */
    private ActivityTrainingMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (CardView) bindings[15]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[18]
            , (ImageView) bindings[21]
            , (ImageView) bindings[16]
            , (ImageView) bindings[4]
            , (ImageView) bindings[26]
            , (MapView) bindings[13]
            , (SpinKitView) bindings[29]
            , (Spinner) bindings[2]
            , (CardView) bindings[3]
            , (TextView) bindings[27]
            , (TextView) bindings[1]
            , (Button) bindings[14]
            , (TextView) bindings[24]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[28]
            , (View) bindings[20]
            , (View) bindings[25]
            );
        // Slot 0 holds the root, cast to ConstraintLayout and kept only in this class.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Registers this binding on the root view, then invalidateAll marks everything dirty so
        // the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writing the flag under this object's lock keeps it consistent with executeBindings, which
     * reads and clears it under the same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from an invalidateAll call until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are stored here; every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass: the copy in dirtyFlags is not used, because no view
     * depends on any data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
