/*
 * Binds the equalizer fragment's inflated view tree to typed fields. The static table maps
 * seventeen view IDs to slots 1 to 17, mapBindings fills an 18-slot array with the root in slot 0,
 * and the private constructor casts each slot and hands it to the parent constructor. No variables
 * or observable fields are handled, so the dirty-flag methods only mark the binding as pending at
 * construction, and executeBindings just clears that mark.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrito.dennpro.R;

public class FragmentAirBeatEqualizerBindingImpl extends FragmentAirBeatEqualizerBinding {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a resource ID to an array slot. Each slot must stay below the size passed to
     * mapBindings and must match the cast made for it in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.musicWave, 2);
        sViewsWithIds.put(R.id.headerCardView, 3);
        sViewsWithIds.put(R.id.clParent, 4);
        sViewsWithIds.put(R.id.equalizerSpinner, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.seekBarLayout, 7);
        sViewsWithIds.put(R.id.seek1, 8);
        sViewsWithIds.put(R.id.hz1, 9);
        sViewsWithIds.put(R.id.seek2, 10);
        sViewsWithIds.put(R.id.hz2, 11);
        sViewsWithIds.put(R.id.seek3, 12);
        sViewsWithIds.put(R.id.hz3, 13);
        sViewsWithIds.put(R.id.seek4, 14);
        sViewsWithIds.put(R.id.hz4, 15);
        sViewsWithIds.put(R.id.seek5, 16);
        sViewsWithIds.put(R.id.hz5, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The count 18 is the 17 mapped views plus the root in slot 0, so adding a mapped view means
     * raising it.
     */
    public FragmentAirBeatEqualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAirBeatEqualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. Arguments follow the parent
        // constructor's parameter order, not slot order. For example, R.id.seek1 was put at slot
        // 8, so bindings[8] is cast to VerticalSeekBar in the twelfth view position.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.gauravk.audiovisualizer.visualizer.BarVisualizer) bindings[2]
            , (com.solrito.dennpro.widget.seekbar.VerticalSeekBar) bindings[8]
            , (com.solrito.dennpro.widget.seekbar.VerticalSeekBar) bindings[10]
            , (com.solrito.dennpro.widget.seekbar.VerticalSeekBar) bindings[12]
            , (com.solrito.dennpro.widget.seekbar.VerticalSeekBar) bindings[14]
            , (com.solrito.dennpro.widget.seekbar.VerticalSeekBar) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root
        // view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends as 0x1 rather than all bits
        // set, and a rebind is requested.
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

    /**
     * Reports success for any variable ID without storing the value anywhere.
     */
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
