package com.solrito.dennpro.feature.visualizer;

/**
 * Source of audio frames of type T for an AudioVisualization it is linked to; it hands each
 * frame on to the visualization it was set up with.
 */
public abstract class DbmHandler<T> {

    private InnerAudioVisualization audioVisualization;

    void setUp(InnerAudioVisualization audioVisualization) {
        this.audioVisualization = audioVisualization;
    }

    protected final void onDataReceived(float[] fft, float[] waveForm, byte[] rawBytes) {
        if (audioVisualization != null) audioVisualization.onDataReceived(fft, waveForm, rawBytes);
    }
}
