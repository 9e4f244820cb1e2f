/*
 * Concrete binding for activity_modules_edit that resolves every view once and hands the
 * references to the abstract parent; it binds no data afterwards. The static table assigns each
 * view id a slot, mapBindings fills an array of those slots from the root's view tree, and the
 * private constructor casts each slot to the matching parameter type. A long of dirty flags,
 * guarded by synchronizing on the instance, tracks whether a rebind is pending. invalidateAll sets
 * it and executeBindings resets it without changing any view.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrito.dennpro.R;

public class ActivityModulesEditBindingImpl extends ActivityModulesEditBinding  {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 24 are used without gaps. Slot 0 is reserved for the root
        // ConstraintLayout and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvActiveModules, 1);
        sViewsWithIds.put(R.id.enabledModulesLayout, 2);
        sViewsWithIds.put(R.id.stepsCard, 3);
        sViewsWithIds.put(R.id.imgWalkingMan, 4);
        sViewsWithIds.put(R.id.stepsTextView, 5);
        sViewsWithIds.put(R.id.tvUnit1, 6);
        sViewsWithIds.put(R.id.pulseCard, 7);
        sViewsWithIds.put(R.id.imgPulse, 8);
        sViewsWithIds.put(R.id.pulseTextView, 9);
        sViewsWithIds.put(R.id.distanceCard, 10);
        sViewsWithIds.put(R.id.imgDistance, 11);
        sViewsWithIds.put(R.id.distanceTextView, 12);
        sViewsWithIds.put(R.id.tvDistanceUnit, 13);
        sViewsWithIds.put(R.id.bloodPressureCard, 14);
        sViewsWithIds.put(R.id.imgPressure, 15);
        sViewsWithIds.put(R.id.bloodPressureTextView, 16);
        sViewsWithIds.put(R.id.tvPressureUnit, 17);
        sViewsWithIds.put(R.id.caloriesCard, 18);
        sViewsWithIds.put(R.id.imgSPO, 19);
        sViewsWithIds.put(R.id.caloriesTextView, 20);
        sViewsWithIds.put(R.id.tvSPOUnit, 21);
        sViewsWithIds.put(R.id.tvTurnOffModules, 22);
        sViewsWithIds.put(R.id.disabledModulesLayout, 23);
        sViewsWithIds.put(R.id.nowLoading, 24);
    }
    /**
     * The root ConstraintLayout from slot 0, not exposed as a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 25 equals slot 0 plus the 24 ids in the table. A new id needs a larger count, or its slot
     * lies past the end of the array.
     */
    public ActivityModulesEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read in the parent's parameter order. For example, bloodPressureCard, the first
     * view parameter, is bindings[14] because R.id.bloodPressureCard was given 14. Pairing a slot
     * with the wrong parameter misassigns a view or throws ClassCastException.
     */
    private ActivityModulesEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's existing tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first rebind is scheduled at once.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept; every id and value yields true.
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
