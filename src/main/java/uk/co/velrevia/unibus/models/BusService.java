/*
 * Plain data holder for a bus service's timing and the stop ids it runs between.
 */
package uk.co.velrevia.unibus.models;

import org.joda.time.DateTime;

public class BusService {
    public int Id;
    public DateTime Start;
    public DateTime End;
    public int StartStopId;
    public int EndStopId;
    public String Name;
}
