/*
 * Dashboard callbacks: one for opening bus stops, one carrying a chosen journey result.
 */
package uk.co.velrevia.unibus.delegates;

import uk.co.velrevia.unibus.models.DirectJourneyPlannerResult;

public interface DashboardDelegate {
    void BusStopsWasSelected();
    void DepartureWasSelected(DirectJourneyPlannerResult departure);
}
