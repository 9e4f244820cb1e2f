/*
 * Concrete binding for the activity_alarm layout, which has no variables. The public constructor
 * gathers the root and fourteen id-tagged views with mapBindings. The private constructor casts
 * them into the superclass fields and schedules a first rebind. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the object's lock; since no data is bound, the flags
 * only track whether a rebind is pending.
 */
package com.solrito.dennpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.R;

public class ActivityAlarmBindingImpl extends ActivityAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids in this table: textView12 first, then caption,
        // time, setup and remove for groups 1, 2 and 3 in turn, with nowConnecting last at 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView12, 1);
        sViewsWithIds.put(R.id.caption1, 2);
        sViewsWithIds.put(R.id.timeTextView1, 3);
        sViewsWithIds.put(R.id.setup1, 4);
        sViewsWithIds.put(R.id.remove1, 5);
        sViewsWithIds.put(R.id.caption2, 6);
        sViewsWithIds.put(R.id.timeTextView2, 7);
        sViewsWithIds.put(R.id.setup2, 8);
        sViewsWithIds.put(R.id.remove2, 9);
        sViewsWithIds.put(R.id.caption3, 10);
        sViewsWithIds.put(R.id.timeTextView3, 11);
        sViewsWithIds.put(R.id.setup3, 12);
        sViewsWithIds.put(R.id.remove3, 13);
        sViewsWithIds.put(R.id.nowConnecting, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: index 0 for the root view plus ids 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. For example,
        // remove1 is bindings[5] while setup1 is bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so the first rebind happens after
        // construction.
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
        // The layout declares no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
