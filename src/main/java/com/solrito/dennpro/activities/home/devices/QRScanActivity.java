/*
 * Shows a camera QR scanner, copies the decoded text into the serial number field of
 * SerialCheckActivity and then closes. The preview starts in onResume and the camera is released
 * in onPause and onDestroy, so the scanner holds the camera only while the screen is visible.
 */
package com.solrito.dennpro.activities.home.devices;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.solrito.dennpro.R;

public class QRScanActivity extends Activity implements DecodeCallback {
    private CodeScanner codeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_scan);

        initQRScanner();
    }

    @Override
    protected void onPause() {
        super.onPause();

        codeScanner.releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();

        codeScanner.startPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        codeScanner.releaseResources();
    }

    /**
     * The decode callback may run off the main thread, so the text update and finish are posted to
     * the main looper. SerialCheckActivity.shared must still be alive when this runs.
     */
    @Override
    public void onDecoded(Result result) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(() ->  {
            SerialCheckActivity.shared.binding.serialNumberEditText.setText(result.getText());

            finish();
        });
    }

    private void initQRScanner() {
        CodeScannerView qrScanView = findViewById(R.id.qrScanView);

        codeScanner = new CodeScanner(this, qrScanView);

        // This activity is the decode callback, so each decoded result goes to onDecoded.
        codeScanner.setDecodeCallback(this);
    }
}
