/*
 * Concrete binding for activity_lefun_modules_edit. mapBindings walks the inflated tree into a
 * 31-slot array and uses sViewsWithIds to place each view with an id. The private constructor
 * hands those slots to the parent's fields and keeps slot 0 as the root ConstraintLayout. A single
 * dirty bit in mDirtyFlags tracks pending work. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. This layout binds no variables or observable fields, so the binding
 * has no values to push into the views.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public class ActivityLefunModulesEditBindingImpl extends ActivityLefunModulesEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvActiveModules, 1);
        sViewsWithIds.put(R.id.enabledModulesLayout, 2);
        sViewsWithIds.put(R.id.stepsCard, 3);
        sViewsWithIds.put(R.id.imgWalkingMan, 4);
        sViewsWithIds.put(R.id.stepsTextView, 5);
        sViewsWithIds.put(R.id.tvUnit1, 6);
        sViewsWithIds.put(R.id.pulseCard, 7);
        sViewsWithIds.put(R.id.imgPulse, 8);
        sViewsWithIds.put(R.id.pulseTextView, 9);
        sViewsWithIds.put(R.id.distanceCard, 10);
        sViewsWithIds.put(R.id.imgDistance, 11);
        sViewsWithIds.put(R.id.distanceTextView, 12);
        sViewsWithIds.put(R.id.tvDistanceUnit, 13);
        sViewsWithIds.put(R.id.bloodPressureCard, 14);
        sViewsWithIds.put(R.id.imgPressure, 15);
        sViewsWithIds.put(R.id.bloodPressureTextView, 16);
        sViewsWithIds.put(R.id.tvPressureUnit, 17);
        sViewsWithIds.put(R.id.bloodOxygenCard, 18);
        sViewsWithIds.put(R.id.bloodOxygenImage, 19);
        sViewsWithIds.put(R.id.bloodOxygenTextView, 20);
        sViewsWithIds.put(R.id.caloriesCard, 21);
        sViewsWithIds.put(R.id.imgSPO, 22);
        sViewsWithIds.put(R.id.caloriesTextView, 23);
        sViewsWithIds.put(R.id.tvSPOUnit, 24);
        sViewsWithIds.put(R.id.temperatureCard, 25);
        sViewsWithIds.put(R.id.temperatureImage, 26);
        sViewsWithIds.put(R.id.temperatureTextView, 27);
        sViewsWithIds.put(R.id.tvTurnOffModules, 28);
        sViewsWithIds.put(R.id.disabledModulesLayout, 29);
        sViewsWithIds.put(R.id.nowLoading, 30);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from creation. invalidateAll
     * narrows it to 0x1L, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLefunModulesEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: the root in slot 0 plus the 30 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityLefunModulesEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each cast reads the slot that sViewsWithIds gave that view; for
        // example, stepsCard comes from slot 3 and nowLoading from slot 30.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the root carried when it was inflated. setRootTag then records this
        // binding on root, so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run the pending bindings later instead of calling
        // executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means an invalidation has happened since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value passed in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share the lock used by invalidateAll, so an invalidation on
        // another thread cannot slip in between them and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
