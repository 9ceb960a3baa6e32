/*
 * Stop-selection callback; the flag tells whether the departure stop was chosen.
 */
package uk.co.velrevia.unibus.delegates;

public interface BusStopSelectorDelegate {
    void BusStopWasSelected(int stopId, boolean isDeparture);
}
