/*
 * Data holder pairing a departure stop id and a destination stop id with a service's details.
 */
package uk.co.velrevia.unibus.models;

public class DirectJourneyPlannerResult {
    public int DepartureStopId;
    public int DestinationStopId;
    public BusServiceDetails Service;
}
