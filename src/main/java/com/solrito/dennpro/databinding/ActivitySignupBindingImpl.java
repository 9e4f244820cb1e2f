/*
 * Builds the sign-up screen binding. The runtime maps a FrameLayout root and ten ids into eleven
 * slots. The private constructor passes the ten mapped views to ActivitySignupBinding and keeps
 * the root. Those views are a back-action row, a title, email, phone, password and
 * confirm-password fields, a country code picker, a sign-up button, a sign-in link and a loading
 * spinner. With no variables, each rebind only clears the one dirty bit set by invalidateAll.
 */
package com.solrito.dennpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots from 1 to 10 follow the order in which these ids appear in the layout; slot 0
        // is the root.
        sViewsWithIds.put(R.id.backActionLayout, 1);
        sViewsWithIds.put(R.id.tvRegister, 2);
        sViewsWithIds.put(R.id.emailEditText, 3);
        sViewsWithIds.put(R.id.countryCodePicker, 4);
        sViewsWithIds.put(R.id.phoneEditText, 5);
        sViewsWithIds.put(R.id.passwordEditText, 6);
        sViewsWithIds.put(R.id.confirmPasswordEditText, 7);
        sViewsWithIds.put(R.id.signUpButton, 8);
        sViewsWithIds.put(R.id.signInTextView, 9);
        // nowLoading takes the highest slot, 10, which fixes the array size of 11 used at
        // construction.
        sViewsWithIds.put(R.id.nowLoading, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads up to bindings[10], so the array needs at least 11
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's field-name order, not slot order. The second
        // argument, confirmPasswordEditText, comes from slot 7, and the last, tvRegister, from
        // slot 2. A wrong index here gives a ClassCastException, or silently swaps two views of
        // the same type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The root FrameLayout is kept privately, since the base class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer's all-ones value is replaced by the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id reports success and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock, pairing with invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
