/*
 * Concrete binding for fragment_air_fit_overview. mapBindings walks the inflated tree once and
 * collects 21 ID-mapped views plus the root into a 22-slot array, and the private constructor
 * casts each slot into the parent's fields. With no binding expressions, the dirty-flag methods
 * only track whether a rebind has been requested, and executeBindings resets that state without
 * touching any view.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrito.dennpro.R;

public class FragmentAirFitOverviewBindingImpl extends FragmentAirFitOverviewBinding {

    /**
     * Null, so there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run in table order from stepsCard at 1 to airfit_auto_switch at 21, and slot 0 is kept
     * for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepsCard, 1);
        sViewsWithIds.put(R.id.imgWalkingMan, 2);
        sViewsWithIds.put(R.id.stepsTextView, 3);
        sViewsWithIds.put(R.id.tvUnit1, 4);
        sViewsWithIds.put(R.id.pulseCard, 5);
        sViewsWithIds.put(R.id.imgPulse, 6);
        sViewsWithIds.put(R.id.pulseTextView, 7);
        sViewsWithIds.put(R.id.distanceCard, 8);
        sViewsWithIds.put(R.id.imgDistance, 9);
        sViewsWithIds.put(R.id.distanceTextView, 10);
        sViewsWithIds.put(R.id.tvDistanceUnit, 11);
        sViewsWithIds.put(R.id.bloodPressureCard, 12);
        sViewsWithIds.put(R.id.imgPressure, 13);
        sViewsWithIds.put(R.id.bloodPressureTextView, 14);
        sViewsWithIds.put(R.id.tvPressureUnit, 15);
        sViewsWithIds.put(R.id.caloriesCard, 16);
        sViewsWithIds.put(R.id.imgSPO, 17);
        sViewsWithIds.put(R.id.caloriesTextView, 18);
        sViewsWithIds.put(R.id.tvSPOUnit, 19);
        sViewsWithIds.put(R.id.editModulesButton, 20);
        sViewsWithIds.put(R.id.airfit_auto_switch, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The 22 is the highest slot, 21, plus one. A new ID at slot 22 would need 23 here, or the
     * array would be too small.
     */
    public FragmentAirFitOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAirFitOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot. bindings[21], filled from R.id.airfit_auto_switch, goes first because
        // the parent's first view parameter is the Switch. bindings[1], from R.id.stepsCard, goes
        // sixteenth as the stepsCard CardView. A slot holding another view type makes the cast
        // throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root tag is cleared after mapping and replaced with this binding through setRootTag,
        // so the root view leads back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set all flag bits. This narrows them to 0x1 and
        // schedules a rebind, so hasPendingBindings returns true until executeBindings runs.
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
