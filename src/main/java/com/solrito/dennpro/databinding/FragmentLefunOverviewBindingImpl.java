/*
 * Concrete binding for the fragment_lefun_overview layout. A static table gives each view id a
 * slot from 1 to 27, mapBindings fills a 28-element array from the root, and the private
 * constructor casts the slots and passes them in the parent's field order, keeping the root
 * ConstraintLayout at slot 0. A synchronized dirty-flag word marks a pending rebind: invalidateAll
 * sets it and requests the rebind, hasPendingBindings tests it, and executeBindings clears it.
 * setVariable stores nothing and onFieldChange reports no change.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrito.dennpro.R;

public class FragmentLefunOverviewBindingImpl extends FragmentLefunOverviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here decide where mapBindings stores each view. They must stay below the
     * array size of 28, and slot 0 belongs to the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stepsCard, 1);
        sViewsWithIds.put(R.id.imgWalkingMan, 2);
        sViewsWithIds.put(R.id.stepsTextView, 3);
        sViewsWithIds.put(R.id.tvUnit1, 4);
        sViewsWithIds.put(R.id.pulseCard, 5);
        sViewsWithIds.put(R.id.imgPulse, 6);
        sViewsWithIds.put(R.id.pulseTextView, 7);
        sViewsWithIds.put(R.id.thermometerCard, 8);
        sViewsWithIds.put(R.id.imgThermomether, 9);
        sViewsWithIds.put(R.id.thermometerTextView, 10);
        sViewsWithIds.put(R.id.distanceCard, 11);
        sViewsWithIds.put(R.id.imgDistance, 12);
        sViewsWithIds.put(R.id.distanceTextView, 13);
        sViewsWithIds.put(R.id.tvDistanceUnit, 14);
        sViewsWithIds.put(R.id.bloodPressureCard, 15);
        sViewsWithIds.put(R.id.imgPressure, 16);
        sViewsWithIds.put(R.id.bloodPressureTextView, 17);
        sViewsWithIds.put(R.id.tvPressureUnit, 18);
        sViewsWithIds.put(R.id.oximeterCard, 19);
        sViewsWithIds.put(R.id.imgOximeter, 20);
        sViewsWithIds.put(R.id.oximeterTextView, 21);
        sViewsWithIds.put(R.id.caloriesCard, 22);
        sViewsWithIds.put(R.id.imgSPO, 23);
        sViewsWithIds.put(R.id.caloriesTextView, 24);
        sViewsWithIds.put(R.id.tvSPOUnit, 25);
        sViewsWithIds.put(R.id.editModulesButton, 26);
        // Example: R.id.lefun_auto_switch gets slot 27, the highest, so bindings[27] is cast to
        // Switch and passed as the parent's lefunAutoSwitch argument.
        sViewsWithIds.put(R.id.lefun_auto_switch, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLefunOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is 27 id slots plus the root at slot 0. Raising a slot number without raising this
        // count would place that view outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentLefunOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Slots are read out of order so each view lands
        // on its matching parent parameter; for example, bindings[15] comes first for
        // bloodPressureCard.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no id entry, so it is found at slot 0 and kept privately rather than
        // exposed as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag.
        setRootTag(root);
        // Runs last, after every field is set, so the requested rebind sees a fully built binding.
        // It also replaces the all-bits-set initial flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing them, so any earlier bits are
                // replaced by the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, read under the same lock the writers use, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock; afterwards hasPendingBindings is false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
