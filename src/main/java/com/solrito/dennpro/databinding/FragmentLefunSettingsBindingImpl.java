/*
 * Binding implementation for the Lefun settings fragment layout. The static id table tells
 * mapBindings which view goes in which slot of a 14-slot array. The private constructor then
 * passes those views, cast to their types, to the superclass constructor. The layout declares no
 * variables and no observed fields, so the binding methods only manage mDirtyFlags. mDirtyFlags is
 * shared state, and every read or write of it happens inside synchronized(this).
 */
package com.solrito.dennpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public class FragmentLefunSettingsBindingImpl extends FragmentLefunSettingsBinding  {

    /**
     * Left null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example,
        // R.id.alarmTextView maps to 4, so bindings[4] is the TextView passed first to the
        // superclass. Slot 0 has no entry because it holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNotification, 1);
        sViewsWithIds.put(R.id.notificationsSettingsSwitch, 2);
        sViewsWithIds.put(R.id.layoutNotificationClick, 3);
        sViewsWithIds.put(R.id.alarmTextView, 4);
        sViewsWithIds.put(R.id.tvMesurement, 5);
        sViewsWithIds.put(R.id.changeThemeTextView, 6);
        sViewsWithIds.put(R.id.brightnessTextView, 7);
        sViewsWithIds.put(R.id.tvSwitch, 8);
        sViewsWithIds.put(R.id.tvUnit, 9);
        sViewsWithIds.put(R.id.unitsTextView, 10);
        sViewsWithIds.put(R.id.removeDeviceTextView, 11);
        sViewsWithIds.put(R.id.cameraTextView, 12);
        sViewsWithIds.put(R.id.findDeviceTextView, 13);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLefunSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus slots 1 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLefunSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The 0 is the local
        // field count, since no observable fields are bound.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root ScrollView, which mapBindings places there without an id entry.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so later bind lookups on that view find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the lowest bit set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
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
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // while bindings run sets the flags again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll call narrows it to a single
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
