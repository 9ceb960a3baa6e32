/*
 * Flags describing a stop's position and kind for its marker.
 */
package uk.co.velrevia.unibus.views;

public class BusServiceStopIconViewModel {
    public boolean IsHome;
    public boolean IsUniversity;
    public boolean IsStart;
    public boolean IsEnd;
}
