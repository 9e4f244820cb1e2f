// Stand-in for code-scanner (com.budiyev.android:code-scanner), which is not served here; the
// camera ends at a device.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
