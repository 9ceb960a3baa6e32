/*
 * Data holder for a bus stop's description, route flags and coordinates.
 */
package uk.co.velrevia.unibus.models;

public class BusStop implements Comparable<BusStop> {
    public int Id;
    public String Name;
    public String Description;
    public boolean IsUniversity;
    public boolean IsOnWayHome;
    public boolean IsOnWayToUniversity;
    public double Latitude;
    public double Longitude;

    /**
     * Sorts by String.compareTo on Name, which is case-sensitive, so uppercase letters sort before
     * lowercase.
     */
    @Override
    public int compareTo(BusStop busStop) {
        return Name.compareTo(busStop.Name);
    }
}
