/*
 * Data holder for one departure of a service, with its departure and arrival times.
 */
package uk.co.velrevia.unibus.models;

import org.joda.time.DateTime;

public class DepartureFromStop {
    public BusServiceDetails Service;
    public DateTime DepartureTime;
    public DateTime ArrivalTime;
}
