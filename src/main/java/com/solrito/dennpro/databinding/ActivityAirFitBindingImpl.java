/*
 * Binds the AirFit host layout: a constraint-layout root plus nine views found by id. These are
 * the same top-bar, navigation and spinner views as the AirBeat binding, with a battery level text
 * view added at slot 7, which moves bottom navigation to 8 and the spinner to 9. Construction maps
 * the views into a ten-slot array, hands them to the base class, tags the root and queues a first
 * rebind. mDirtyFlags, guarded by the instance lock, is the one mutable field, and a rebind only
 * zeroes it.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

/**
 * Concrete binding for activity_air_fit. The nav host fragment is not bound; it is found by id.
 */
public class ActivityAirFitBindingImpl extends ActivityAirFitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.appLogo, 3);
        sViewsWithIds.put(R.id.devices, 4);
        sViewsWithIds.put(R.id.sideMenuView, 5);
        sViewsWithIds.put(R.id.currentTabTitle, 6);
        sViewsWithIds.put(R.id.batteryLevelView, 7);
        sViewsWithIds.put(R.id.bottomNavigationView, 8);
        sViewsWithIds.put(R.id.nowLoading, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAirFitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 holds the root and slots 1 to 9 hold the ids in sViewsWithIds. The
        // count must be greater than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAirFitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter positions, not slot order, so slot 3
        // comes first and slot 7 third. A view of another type at that id fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called at the end of construction, this replaces the all-ones initial flags with the single
     * bit 1, so one rebind is still pending after construction.
     */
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
