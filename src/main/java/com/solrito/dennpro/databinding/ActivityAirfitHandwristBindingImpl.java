/*
 * Concrete binding for activity_airfit_handwrist. It walks the inflated tree once, places the
 * views into numbered slots, and hands them to ActivityAirfitHandwristBinding. The dirty-flag
 * methods follow the ViewDataBinding cycle: invalidateAll marks work pending and requests a
 * rebind, executeBindings later clears the flag, and hasPendingBindings reports whether that has
 * happened yet. No observable fields or variables feed any view.
 */
package com.solrito.dennpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

/**
 * All bound views are fixed at construction. The only mutable state is mDirtyFlags, guarded by
 * this object's monitor.
 */
public class ActivityAirfitHandwristBindingImpl extends ActivityAirfitHandwristBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is reserved for
        // the root, so ids start at 1 and the highest slot, 11, fits the array of 12 requested
        // below.
        sViewsWithIds = new SparseIntArray();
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

    public ActivityAirfitHandwristBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 12 slots, filling each from sViewsWithIds.
        // R.id.saveButton, for example, lands in bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAirfitHandwristBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the parent's parameter order. The
        // slot indexes therefore appear out of numeric order, such as 9 for brightnessSeekBar
        // before 4 for endLayout.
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
        // Clears the tag that let mapBindings recognise the root as a binding layout.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind call on that view finds and
        // returns it.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replacing its all-ones value with 1, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked. The lock keeps this write
                // from interleaving with executeBindings' read-and-clear.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it on the calling
        // thread immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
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
        // With no observable fields registered, no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock so a concurrent invalidateAll is not lost. No
        // view receives a value here, so a pass only clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
