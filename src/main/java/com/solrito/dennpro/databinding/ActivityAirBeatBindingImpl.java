/*
 * Binds the AirBeat host layout: a constraint-layout root and eight views found by id, from the
 * top bar's back, logo, devices, side-menu and title views down to a bottom navigation view and a
 * loading spinner. The public constructor has mapBindings fill a nine-slot array. The private one
 * casts each slot into the base class's view fields, tags the root and calls invalidateAll, which
 * sets one dirty bit and asks for a rebind. mDirtyFlags is the one mutable field; invalidateAll,
 * hasPendingBindings and executeBindings read and write it under the instance lock.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrito.dennpro.R;

/**
 * Holds the views of the AirBeat host screen: top bar, bottom navigation, loading overlay.
 * It has no expressions, so a rebind only clears the dirty flags.
 */
public class ActivityAirBeatBindingImpl extends ActivityAirBeatBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. mapBindings finds views by these ids,
     * so each slot index here must match the index cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.appLogo, 3);
        sViewsWithIds.put(R.id.devices, 4);
        sViewsWithIds.put(R.id.sideMenuView, 5);
        sViewsWithIds.put(R.id.currentTabTitle, 6);
        sViewsWithIds.put(R.id.bottomNavigationView, 7);
        sViewsWithIds.put(R.id.nowLoading, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAirBeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the 8 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAirBeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; each index comes from sViewsWithIds.
        // The root sits in slot 0 and is kept only to clear its tag.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules executeBindings, which resets it to 0;
        // hasPendingBindings returns true between the two.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
