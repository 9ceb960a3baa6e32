/*
 * Pairs a bus service with its list of per-stop entries.
 */
package uk.co.velrevia.unibus.models;

import java.util.List;

public class BusServiceDetails {
    public BusService Service;
    public List<BusServiceStop> Stops;
}
