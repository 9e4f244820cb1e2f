/*
 * Binds the settings screen's views by slot number. A static table gives each view id a slot,
 * mapBindings fills a 30-element array from the root, and the private constructor casts each slot
 * and hands it to the parent class, keeping the root ScrollView for itself. A dirty-flag word,
 * guarded by synchronizing on this object, records whether a rebind is due: invalidateAll sets it
 * and requests the rebind, hasPendingBindings tests it, and executeBindings clears it. setVariable
 * stores nothing and onFieldChange reports no change, so only invalidateAll can make the binding
 * pending again.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrito.dennpro.R;

public class FragmentAirFitSettingsBindingImpl extends FragmentAirFitSettingsBinding {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutNotification, 1);
        sViewsWithIds.put(R.id.notificationsSettingsSwitch, 2);
        sViewsWithIds.put(R.id.layoutNotificationClick, 3);
        sViewsWithIds.put(R.id.alarmTextView, 4);
        sViewsWithIds.put(R.id.tvMesurement, 5);
        sViewsWithIds.put(R.id.changeThemeTextView, 6);
        sViewsWithIds.put(R.id.brightnessTextView, 7);
        sViewsWithIds.put(R.id.tvSwitch, 8);
        sViewsWithIds.put(R.id.tvUnit, 9);
        sViewsWithIds.put(R.id.notificationsTextView, 10);
        sViewsWithIds.put(R.id.removeDeviceTextView, 11);
        sViewsWithIds.put(R.id.cameraTextView, 12);
        sViewsWithIds.put(R.id.findDeviceTextView, 13);
        sViewsWithIds.put(R.id.countdownTextView, 14);
        sViewsWithIds.put(R.id.clearDeviceTextView, 15);
        sViewsWithIds.put(R.id.screenlightTimeTextView, 16);
        sViewsWithIds.put(R.id.layoutPersonalPulse, 17);
        sViewsWithIds.put(R.id.personalPulseSwitch, 18);
        sViewsWithIds.put(R.id.layoutPersonalPulseClick, 19);
        sViewsWithIds.put(R.id.layoutPersonalBP, 20);
        sViewsWithIds.put(R.id.personalBPSwitch, 21);
        sViewsWithIds.put(R.id.layoutPersonalBPClick, 22);
        sViewsWithIds.put(R.id.layoutSedentary, 23);
        sViewsWithIds.put(R.id.sedentarySwitch, 24);
        sViewsWithIds.put(R.id.layoutSedentaryClick, 25);
        sViewsWithIds.put(R.id.layoutHandwrist, 26);
        sViewsWithIds.put(R.id.handwristSwitch, 27);
        sViewsWithIds.put(R.id.layoutHandwristClick, 28);
        sViewsWithIds.put(R.id.stopWatchSwitch, 29);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAirFitSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.alarmTextView is stored at slot 4, so mapBindings puts that TextView in
        // bindings[4], and the private constructor passes it as the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentAirFitSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. Each cast
        // must match the view's type in the layout, or construction throws ClassCastException. The
        // 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Switch) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.view.View) bindings[25]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Switch) bindings[24]
            , (android.widget.Switch) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the root view, which has no entry in the id table.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; this call narrows the
        // value to 0x1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing them, so any earlier bits are
                // replaced by the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so any nonzero value, such as the 0x1 set
            // by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so hasPendingBindings returns false
        // afterwards until the next invalidateAll. No view is written here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
