/*
 * Maps the AirBeat overview layout into an eleven-slot array and passes every slot, the root
 * included, to FragmentAirBeatOverviewBinding. The views are a card, a device image and name, a
 * connection status with a reconnect icon, a battery text, three menu entries and a divider line.
 * Unlike the FrameLayout-rooted bindings in this package, it keeps no private root field. It
 * clears the tag through the base class's overviewParent field instead.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrito.dennpro.R;

/**
 * Holds the views of the AirBeat overview tab.
 * It has no expressions, so a rebind only clears the dirty flags.
 */
public class FragmentAirBeatOverviewBindingImpl extends FragmentAirBeatOverviewBinding {

    /**
     * Null, because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once per class and filled in the static block below, before any constructor can run.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The card comes first in the layout, so it takes slot 1.
        sViewsWithIds.put(R.id.overviewCardView, 1);
        sViewsWithIds.put(R.id.deviceImageView, 2);
        sViewsWithIds.put(R.id.deviceNameTextView, 3);
        sViewsWithIds.put(R.id.connectionStatusTextView, 4);
        // The reconnect icon sits in slot 5 and is cast to ImageView, like the device image in
        // slot 2.
        sViewsWithIds.put(R.id.ivConnectionReconnect, 5);
        sViewsWithIds.put(R.id.tvBattery, 6);
        sViewsWithIds.put(R.id.changeNameMenuTextView, 7);
        // viewLine is cast to a plain View, so any view type under this id passes the cast.
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.equalizerMenuTextView, 9);
        // The highest slot is 10, so the array has 11 entries.
        sViewsWithIds.put(R.id.settingsMenuTextView, 10);
    }

    /**
     * The private constructor reads bindings[0] to bindings[10].
     */
    public FragmentAirBeatOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root and the 10 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The private constructor gets the array already filled by mapBindings.
     */
    private FragmentAirBeatOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; each index comes from sViewsWithIds.
        // The root is overviewParent itself, so it takes slot 0 and is passed up with the others.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // overviewParent is the base-class field that was just set from bindings[0], so the tag is
        // cleared on the root.
        this.overviewParent.setTag(null);
        // Stores this binding on the root so the view can lead back to it.
        setRootTag(root);
        // Must come after the fields are set, because it schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told there are 0 local fields, so no field change reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically, relative to invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
