// Stand-in for the Croller dial library's change listener (not served here): onProgressChanged on each progress
// change, onStartTrackingTouch when a touch starts, onStopTrackingTouch when it stops.
package com.sdsmdg.harjot.crollerTest;

public interface OnCrollerChangeListener {
    void onProgressChanged(Croller croller, int progress);

    void onStartTrackingTouch(Croller croller);

    void onStopTrackingTouch(Croller croller);
}
