/*
 * Contract for a visualization's lifecycle and for linking it to a DbmHandler.
 */
package com.solrito.dennpro.feature.visualizer;

public interface AudioVisualization {
    void onPause();

    void onResume();

    <T> void linkTo(DbmHandler<T> dbmHandler);

    void release();
}
