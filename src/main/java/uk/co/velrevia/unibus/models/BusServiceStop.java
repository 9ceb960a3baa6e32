/*
 * Data holder that links one stop to one bus service, with arrival and departure times.
 */
package uk.co.velrevia.unibus.models;

import org.joda.time.DateTime;

public class BusServiceStop {
    public int Id;
    public int StopId;
    public int BusServiceId;
    public DateTime Departure;
    public DateTime Arrival;
}
