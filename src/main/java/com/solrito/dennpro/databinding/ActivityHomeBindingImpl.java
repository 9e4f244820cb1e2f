/*
 * Builds the home binding over an activity_home tree whose root is the DrawerLayout. The id table
 * assigns slots 1 to 9, mapBindings fills a ten-slot array, and the constructor hands the cast
 * views, root included, to the base class. Without variables the binding has nothing to compute:
 * invalidateAll marks the dirty flag and requests a rebind, and executeBindings clears it.
 */
package com.solrito.dennpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no entry for the drawer, because the root takes slot 0 without an id mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sideMenuView, 1);
        sViewsWithIds.put(R.id.appLogo, 2);
        sViewsWithIds.put(R.id.currentTabTitle, 3);
        sViewsWithIds.put(R.id.additionBackgroundView, 4);
        sViewsWithIds.put(R.id.addNewDevice, 5);
        sViewsWithIds.put(R.id.nowLoading, 6);
        sViewsWithIds.put(R.id.devicesListTextView, 7);
        sViewsWithIds.put(R.id.myAirTextView, 8);
        sViewsWithIds.put(R.id.profileTextView, 9);
    }

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the drawerLayout field, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            );
        // This works only because super has already assigned drawerLayout; it clears the root's
        // layout marker before setRootTag stores the binding there.
        this.drawerLayout.setTag(null);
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
            // Stays true from construction until executeBindings runs.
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
            // Reset under the lock shared with invalidateAll, so a flag set during a rebind is
            // either seen or left for the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
