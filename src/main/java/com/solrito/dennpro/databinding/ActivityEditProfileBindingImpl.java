/*
 * Connects the edit-profile layout to its abstract binding. A static table maps ten view ids to
 * array slots, and the constructor has mapBindings fill an 11-slot array from the inflated tree.
 * It then passes those views, cast to their widget types, to the base constructor. There are no
 * variables or observable fields, so the dirty flag only records that a rebind is pending:
 * invalidateAll sets it, and executeBindings clears it.
 */
package com.solrito.dennpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads; slot 0 is left for
        // the root, which has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameEditText, 1);
        sViewsWithIds.put(R.id.lastNameEditText, 2);
        sViewsWithIds.put(R.id.thirdNameEditText, 3);
        sViewsWithIds.put(R.id.dateOfBirthEditText, 4);
        sViewsWithIds.put(R.id.emailEditText, 5);
        sViewsWithIds.put(R.id.phoneEditText, 6);
        sViewsWithIds.put(R.id.maleRadioButton, 7);
        sViewsWithIds.put(R.id.femaleRadioButton, 8);
        sViewsWithIds.put(R.id.saveButton, 9);
        sViewsWithIds.put(R.id.nowLoading, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the top slot, 10 for nowLoading, plus one; a smaller size would put slot
        // 10 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which tracks nothing. Each cast must
        // match the layout's widget type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's own tag above removes the layout marker used during mapping;
        // setRootTag then stores this binding on the root so it can be found again from that view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since this binding keeps no variables.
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
            // Cleared under the same lock invalidateAll uses, so hasPendingBindings turns false
            // once a rebind has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
