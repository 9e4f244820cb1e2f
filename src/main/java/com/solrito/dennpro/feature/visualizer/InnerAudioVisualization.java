/*
 * Internal visualization contract: takes FFT, waveform and raw byte data, starts or stops
 * rendering, and registers a calm-down listener.
 */
package com.solrito.dennpro.feature.visualizer;

public interface InnerAudioVisualization {
    interface CalmDownListener {
        void onCalmedDown();
    }

    void onDataReceived(float[] fft, float[] waveForm, byte[] rawBytes);

    void startRendering();

    void stopRendering();

    void calmDownListener(CalmDownListener calmedDownListener);
}
