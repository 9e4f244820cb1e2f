/*
 * Builds the notifications binding by collecting the ConstraintLayout root and eighteen views
 * found by id into a nineteen-slot array. It then hands those views to the superclass in that
 * class's parameter order. No variables or observable fields are bound: the local field count is
 * 0, onFieldChange reports no change and setVariable stores nothing. mDirtyFlags, guarded by the
 * instance lock, is the only state that the binding methods share. invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings tests it against 0, and executeBindings clears it.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

/**
 * Concrete binding for activity_notifications.
 */
public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // From slot 2 onward, switches and dividers alternate: even slots 2 to 18 hold the
        // switches, and odd slots 3 to 17 hold line1 to line8.
        sViewsWithIds.put(R.id.appsListLayout, 1);
        sViewsWithIds.put(R.id.callSwitch, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.messageSwitch, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.facebookSwitch, 6);
        sViewsWithIds.put(R.id.line3, 7);
        sViewsWithIds.put(R.id.twitterSwitch, 8);
        sViewsWithIds.put(R.id.line4, 9);
        sViewsWithIds.put(R.id.whatsappSwitch, 10);
        sViewsWithIds.put(R.id.line5, 11);
        sViewsWithIds.put(R.id.instagramSwitch, 12);
        sViewsWithIds.put(R.id.line6, 13);
        sViewsWithIds.put(R.id.skypeSwitch, 14);
        sViewsWithIds.put(R.id.line7, 15);
        sViewsWithIds.put(R.id.gmailSwitch, 16);
        sViewsWithIds.put(R.id.line8, 17);
        sViewsWithIds.put(R.id.otherAppsSwitch, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be the highest slot, 18, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, not slot order. For example,
        // gmailSwitch, the fourth parameter, is read from bindings[16], and line1, the sixth, from
        // bindings[3].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the first rebind
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used as a flag, so invalidation sets exactly that bit.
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
        // Returns true for any id and value without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one step under the lock that invalidateAll uses.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
