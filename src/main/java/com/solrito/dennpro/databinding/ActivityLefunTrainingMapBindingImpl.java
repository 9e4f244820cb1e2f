/*
 * Concrete binding for activity_lefun_training_map: it finds each view by id once, passes the
 * references to the abstract parent, and then binds no data of its own. A static table gives every
 * view id a slot in an array that mapBindings fills from the root's view tree, and the private
 * constructor reads the slots back and casts each to its field type. A long of dirty flags, read
 * and written only while synchronized on the instance, records whether a rebind is pending.
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrito.dennpro.R;

public class ActivityLefunTrainingMapBindingImpl extends ActivityLefunTrainingMapBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 29 without gaps. Slot 0 is missing from the table and is read back
        // as the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * The root ConstraintLayout, taken from slot 0; it has no public field in the parent.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 30 is the array size: slot 0 plus the 29 ids in sViewsWithIds. A new table entry above 29
     * needs this count raised, or its slot falls outside the array.
     */
    public ActivityLefunTrainingMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from the slot its id got in the table, in the parent's parameter
     * order. For example, caloriesTextView, the first view parameter, comes from bindings[23]
     * because R.id.caloriesTextView maps to 23. A wrong slot either assigns the wrong view or
     * fails the cast at run time.
     */
    private ActivityLefunTrainingMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.gms.maps.MapView) bindings[13]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[29]
            , (android.widget.Spinner) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the root carried before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so a first rebind is scheduled as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the result is true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
