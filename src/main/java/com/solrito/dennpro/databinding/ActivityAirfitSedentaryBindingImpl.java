/*
 * Concrete binding for the activity_airfit_sedentary layout. The public constructor has
 * mapBindings walk the view tree and collect the root plus the eleven views whose ids are listed
 * in sViewsWithIds into a 12-slot array. The private constructor hands those slots to the
 * superclass fields. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only record and clear a pending rebind.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public class ActivityAirfitSedentaryBindingImpl extends ActivityAirfitSedentaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // indexes run from 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startLayout, 1);
        sViewsWithIds.put(R.id.startTextView, 2);
        sViewsWithIds.put(R.id.startTimeTextView, 3);
        sViewsWithIds.put(R.id.endLayout, 4);
        sViewsWithIds.put(R.id.endTextView, 5);
        sViewsWithIds.put(R.id.endTimeTextView, 6);
        sViewsWithIds.put(R.id.sensitivityLayout, 7);
        sViewsWithIds.put(R.id.sensitivityTextView, 8);
        sViewsWithIds.put(R.id.brightnessSeekBar, 9);
        sViewsWithIds.put(R.id.saveButton, 10);
        sViewsWithIds.put(R.id.nowLoading, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAirfitSedentaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the superclass parameter at that position. For example,
     * R.id.brightnessSeekBar maps to 9, so bindings[9] becomes brightnessSeekBar; a view of the
     * wrong type would throw ClassCastException here. The 0 passed first means no observable local
     * fields.
     */
    private ActivityAirfitSedentaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[11]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to root so that
        // DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so that hasPendingBindings turns false. No
        // view is updated because nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
