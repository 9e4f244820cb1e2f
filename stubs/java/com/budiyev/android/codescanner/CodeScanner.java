// Stand-in for code-scanner (com.budiyev.android:code-scanner), which is not served here; the
// camera ends at a device. While previewing, the scanner is `active`; a run hands it decoded
// text with decode(text), which reaches the DecodeCallback as a zxing Result.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public final class CodeScanner {
    public static volatile CodeScanner active;

    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        scannerView = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        previewActive = true;
        active = this;
    }

    /** Stops the preview and lets the camera go; a later startPreview takes it again. */
    public void releaseResources() {
        previewActive = false;
        if (active == this) active = null;
    }

    public void decode(String text) {
        if (!previewActive || decodeCallback == null) return;
        decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }
}
