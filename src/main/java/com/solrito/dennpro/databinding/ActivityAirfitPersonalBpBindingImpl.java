/*
 * Concrete binding for activity_airfit_personal_bp. The public constructor has mapBindings collect
 * the root and thirteen id-bearing views into fourteen slots, then the private constructor casts
 * them to the parent's fields. Afterward only the dirty flag changes: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it, all under this
 * object's lock. No variables or observable fields drive any view.
 */
package com.solrito.dennpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

/**
 * View references are final after construction. mDirtyFlags is the one field that changes, always
 * inside synchronized(this).
 */
public class ActivityAirfitPersonalBpBindingImpl extends ActivityAirfitPersonalBpBinding {

    /**
     * Stays null since the layout contains no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes 1 to 13, with slot 0 kept for the root.
        // R.id.icon_left maps to 8, which the private constructor passes as iconLeft.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewA, 1);
        sViewsWithIds.put(R.id.systolicLayout, 2);
        sViewsWithIds.put(R.id.systolicLeft, 3);
        sViewsWithIds.put(R.id.systolicSeekBar, 4);
        sViewsWithIds.put(R.id.systolicRight, 5);
        sViewsWithIds.put(R.id.textViewB, 6);
        sViewsWithIds.put(R.id.diastolicLayout, 7);
        sViewsWithIds.put(R.id.icon_left, 8);
        sViewsWithIds.put(R.id.diastolicSeekBar, 9);
        sViewsWithIds.put(R.id.icon_right, 10);
        sViewsWithIds.put(R.id.summaryTextView, 11);
        sViewsWithIds.put(R.id.saveButton, 12);
        sViewsWithIds.put(R.id.nowLoading, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAirfitPersonalBpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots: one for the root plus the 13 mapped ids, so index 13, nowLoading, is
        // the last valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAirfitPersonalBpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The casts follow the parent constructor's
        // parameter order, so slots are read out of sequence, such as 7, 9, 8, 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag by which mapBindings identified this root as the binding's top-level
        // view.
        this.mboundView0.setTag(null);
        // Records the binding on the root so DataBindingUtil-based bind calls on that view return
        // this instance.
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer once super() returned. This call
        // resets it to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers all the work there is. The lock keeps this write ordered
                // against executeBindings on another thread.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to ViewDataBinding's rebind scheduling instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no property change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps an invalidateAll that arrives mid-pass
            // pending for the next one. No view is updated from these flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
