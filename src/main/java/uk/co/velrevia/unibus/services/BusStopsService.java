/*
 * Fetches the university's bus stops with a GET and turns the "stops" array into BusStop objects.
 * It returns null when the request fails or any stop cannot be parsed.
 */
package uk.co.velrevia.unibus.services;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.velrevia.unibus.models.BusStop;

public class BusStopsService extends BaseService
{
    public BusStopsService(final String serverUrl, final String universitySlug)
    {
        super(serverUrl, universitySlug);
    }

    /**
     * Expects HTTP 200; a null body from GetResponse short-circuits to null without parsing.
     */
    public List<BusStop> GetAll() throws Exception
    {
        final String endpoint = String.format("/v2/%s/stops", _universitySlug);

        final String json = GetResponse(endpoint, 200);

        return json == null ? null : ParseResponse(json);
    }

    /**
     * An empty array gives an empty list. One malformed entry discards the stops already parsed
     * and returns null.
     */
    private List<BusStop> ParseResponse(final String response)
    {
        List<BusStop> list;

        try
        {
            final JSONObject json = new JSONObject(response);

            final JSONArray stopsJson = json.getJSONArray("stops");

            list = new ArrayList<>();

            for (int i = 0; i < stopsJson.length(); i++)
            {
                final JSONObject stopJson = stopsJson.getJSONObject(i);

                final BusStop stop = ParseBusStop(stopJson);

                list.add(stop);
            }
        }
        catch (final JSONException ignored)
        {
            list = null;
        }

        return list;
    }

    /**
     * All eight keys are required; latitude and longitude are read as doubles and the three flags
     * as booleans.
     */
    private BusStop ParseBusStop(final JSONObject input) throws JSONException
    {
        final BusStop stop = new BusStop();

        stop.Id = input.getInt("id");
        stop.Name = input.getString("name");
        stop.Description = input.getString("description");
        stop.Latitude = input.getDouble("latitude");
        stop.Longitude = input.getDouble("longitude");
        stop.IsUniversity = input.getBoolean("is_university");
        stop.IsOnWayToUniversity = input.getBoolean("is_on_way_to_university");
        stop.IsOnWayHome = input.getBoolean("is_on_way_home");

        return stop;
    }
}
