/*
 * Callback that receives the id of the bus stop the user selected.
 */
package uk.co.velrevia.unibus.delegates;

public interface BusStopDelegate {
    void BusStopWasSelected(int stopId);
}
