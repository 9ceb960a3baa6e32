/*
 * Lets dashboard card holders report taps back to their adapter.
 */
package uk.co.velrevia.unibus.adapters;

interface DashboardAdapterDelegate {

    void JourneyToUniWasSelected();
    void JourneyHomeWasSelected();
    void BusStopsWasSelected();
}
