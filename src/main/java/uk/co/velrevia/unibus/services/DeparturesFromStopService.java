/*
 * Asks the server for departures from one stop on a given date, capped at a result count. Each
 * returned departure is mapped to its service details and its times. Get posts the query,
 * ParseResponse walks the "departures" array, and ParseDepartureFromStop reuses the shared service
 * and timestamp parsers.
 */
package uk.co.velrevia.unibus.services;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.velrevia.unibus.helpers.DateHelpers;
import uk.co.velrevia.unibus.models.BusServiceDetails;
import uk.co.velrevia.unibus.models.DepartureFromStop;

public class DeparturesFromStopService extends BaseService
{
    public DeparturesFromStopService(final String serverUrl, final String universitySlug)
    {
        super(serverUrl, universitySlug);
    }

    /**
     * Posts departure_date, stop_id and max_results; expects HTTP 200 and returns null otherwise.
     */
    public DeparturesFromStopResult Get(final DeparturesFromStopInput input) throws Exception
    {
        final JSONObject json = new JSONObject();

        json.put("departure_date", DateHelpers.FormatForApi(input.DepartureDate));
        json.put("stop_id", input.StopId);
        json.put("max_results", input.MaxResults);

        final String jsonString = json.toString();

        final String endpoint = String.format("/v2/%s/departures", _universitySlug);

        final String result = PostAndGetResponse(endpoint, jsonString, 200);

        return result == null ? null : ParseResponse(result);
    }

    /**
     * One malformed departure discards all of them and returns null; an empty array gives a result
     * holding an empty list.
     */
    private DeparturesFromStopResult ParseResponse(final String response)
    {
        DeparturesFromStopResult result;

        try
        {
            final JSONObject json = new JSONObject(response);
            final JSONArray departuresJson = json.getJSONArray("departures");

            final List<DepartureFromStop> departures = new ArrayList<>();

            for (int i = 0; i < departuresJson.length(); i++)
            {
                final JSONObject item = departuresJson.getJSONObject(i);
                final DepartureFromStop departure = ParseDepartureFromStop(item);

                departures.add(departure);
            }

            result = new DeparturesFromStopResult();
            result.Departures = departures;
        }
        catch (final JSONException ignored)
        {
            result = null;
        }

        return result;
    }

    /**
     * Requires "service", "departure_time" and "arrival_time"; both times are attached to the
     * local zone by ParseDateTime.
     */
    private DepartureFromStop ParseDepartureFromStop(final JSONObject json) throws JSONException
    {
        final DepartureFromStop departure = new DepartureFromStop();

        final JSONObject busServiceJson = json.getJSONObject("service");

        final BusServiceDetails busService = ParseBusServiceDetails(busServiceJson);
        departure.Service = busService;

        final String departureTime = json.getString("departure_time");
        departure.DepartureTime = ParseDateTime(departureTime);

        final String arrivalTime = json.getString("arrival_time");
        departure.ArrivalTime = ParseDateTime(arrivalTime);

        return departure;
    }

    /**
     * MaxResults is passed to the server unchanged, so an unset value is sent as 0.
     */
    public static class DeparturesFromStopInput
    {
        public int StopId;
        public DateTime DepartureDate;
        public int MaxResults;
    }

    /**
     * Declared as a non-static inner class, so each instance needs an enclosing
     * DeparturesFromStopService. ParseResponse can create one because it runs on such an instance.
     */
    public class DeparturesFromStopResult
    {
        public List<DepartureFromStop> Departures;
    }

}
