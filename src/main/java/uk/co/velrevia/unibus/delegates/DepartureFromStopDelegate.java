/*
 * Callback that hands back the departure the user picked from a stop.
 */
package uk.co.velrevia.unibus.delegates;

import uk.co.velrevia.unibus.models.DepartureFromStop;

public interface DepartureFromStopDelegate {
    void DepartureWasSelected(DepartureFromStop departure);
}
