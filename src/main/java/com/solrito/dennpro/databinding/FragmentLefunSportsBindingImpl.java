/*
 * Maps the Lefun sports layout into twelve slots. Slots 1 to 11 go to FragmentLefunSportsBinding,
 * and the ConstraintLayout root in slot 0 is kept privately. The ids and slot order are the same
 * as in FragmentAirFitSportsBindingImpl: a card, a title, a time icon, and hour, minute and second
 * count-and-unit texts. The hour and minute pairs sit in their own ConstraintLayouts.
 * invalidateAll sets one dirty bit, and executeBindings clears it under the same lock.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrito.dennpro.R;

/**
 * Holds the views of the Lefun sports tab, whose card shows the training time.
 * It has no expressions, so a rebind only clears the dirty flags.
 */
public class FragmentLefunSportsBindingImpl extends FragmentLefunSportsBinding {

    /**
     * Null, since no layout is included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created once per class and filled in the static block before any instance exists.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The card comes first in the layout and takes slot 1.
        sViewsWithIds.put(R.id.sportsCard, 1);
        sViewsWithIds.put(R.id.tvSportTitle, 2);
        sViewsWithIds.put(R.id.imgTime, 3);
        // clHour in slot 4 wraps the hour count and unit in slots 5 and 6.
        sViewsWithIds.put(R.id.clHour, 4);
        sViewsWithIds.put(R.id.tvTimeCount, 5);
        sViewsWithIds.put(R.id.tvTimeUnit, 6);
        // clMinute in slot 7 wraps the minute count and unit in slots 8 and 9.
        sViewsWithIds.put(R.id.clMinute, 7);
        sViewsWithIds.put(R.id.tvTimeMinuteCount, 8);
        sViewsWithIds.put(R.id.tvTimeMinuteUnit, 9);
        // The seconds texts in slots 10 and 11 have no wrapping layout in this map.
        sViewsWithIds.put(R.id.tvTimeSecondsCount, 10);
        // Slot 11 is the highest, so the array needs twelve entries.
        sViewsWithIds.put(R.id.tvTimeSecondsUnit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The private constructor reads up to bindings[11].
     */
    public FragmentLefunSportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root and the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * This constructor receives the array that mapBindings has already filled.
     */
    private FragmentLefunSportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; each index comes from sViewsWithIds.
        // The root sits in slot 0 and is kept only to clear its tag.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // A root that is not a ConstraintLayout makes this cast throw during construction.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the root view lead back to this binding.
        setRootTag(root);
        // Comes last so that the rebind it schedules sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1 in place of the all-ones initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables, so any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed atomically with respect to invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
