/*
 * Shared HTTP and JSON plumbing for the API clients. Subclasses build an endpoint path from the
 * university slug, call GetResponse or one of the POST helpers, and pass the returned body to the
 * protected parsers. Each request opens a fresh OkHttpClient against the stored server URL. I/O
 * errors and status mismatches come back as null or false rather than as exceptions. The parsers
 * nest: ParseBusServiceDetails uses ParseBusService and ParseBusServiceStop, and all timestamps go
 * through ParseDateTime.
 */
package uk.co.velrevia.unibus.services;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.velrevia.unibus.models.BusService;
import uk.co.velrevia.unibus.models.BusServiceDetails;
import uk.co.velrevia.unibus.models.BusServiceStop;

public abstract class BaseService
{
    /**
     * Every endpoint is appended to this by plain string concatenation with no separator added,
     * e.g. the server URL followed by "/v2/slug/stops".
     */
    protected final String _serverUrl;
    /**
     * Inserted into each subclass endpoint path right after "/v2/".
     */
    protected final String _universitySlug;
    /**
     * Content type for every POST body built in GetPostResponse.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected BaseService(final String serverUrl, final String universitySlug)
    {
        _serverUrl = serverUrl;
        _universitySlug = universitySlug;
    }

    /**
     * Performs a GET and returns the body text only when the status equals expectedStatusCode. Any
     * other status and an IOException both yield null, so callers cannot tell the two apart.
     */
    protected String GetResponse(final String endpoint, final int expectedStatusCode)
    {
        String responseBody = null;

        try
        {
            final String url = _serverUrl + endpoint;

            final OkHttpClient client = new OkHttpClient();

            final Request request = new Request.Builder().url(url).build();

            final Response response = client.newCall(request).execute();

            // For example, a 404 when 200 is expected skips reading the body and falls through to
            // return null.
            if (response.code() == expectedStatusCode)
            {
                responseBody = response.body().string();
            }

            // Closing releases the connection whether or not the body was read.
            response.close();
        }
        catch (final IOException ignored)
        {
        }

        return responseBody;
    }

    /**
     * Returns true only when a response arrived with the expected status; the body is never read.
     */
    protected boolean Post(final String endpoint, final String json, final int expectedStatusCode)
    {
        // try-with-resources skips close on a null resource, so a failed request reaches the null
        // check instead of throwing.
        try (final Response response = GetPostResponse(endpoint, json))
        {
            return response != null && response.code() == expectedStatusCode;
        }
    }

    /**
     * Works like GetResponse but for POST. Reading the body can still throw IOException, which is
     * swallowed and leaves null.
     */
    protected String PostAndGetResponse(final String endpoint, final String json, final int expectedStatusCode)
    {
        String responseBody = null;

        try (final Response response = GetPostResponse(endpoint, json))
        {
            if (response != null && response.code() == expectedStatusCode)
            {
                responseBody = response.body().string();
            }

        }
        catch (final IOException ignored)
        {
        }

        return responseBody;
    }

    /**
     * Sends the JSON as the POST body and returns the open Response, or null on IOException. The
     * caller owns the response and must close it, as both callers do with try-with-resources.
     */
    private Response GetPostResponse(final String endpoint, final String json)
    {
        Response response = null;

        try
        {
            final String url = _serverUrl + endpoint;

            final RequestBody body = RequestBody.create(JSON, json);

            final OkHttpClient client = new OkHttpClient();

            final Request request = new Request.Builder().url(url).post(body).build();

            response = client.newCall(request).execute();
        }
        catch (final IOException ignored)
        {
        }

        return response;
    }

    /**
     * Builds a service and its stop list, kept in array order, from the "service" object and the
     * "stops" array. Any missing key or wrong type throws JSONException to the caller, which
     * decides whether the whole result is dropped.
     */
    protected BusServiceDetails ParseBusServiceDetails(final JSONObject json) throws JSONException
    {
        final BusServiceDetails details = new BusServiceDetails();

        final JSONObject serviceJson = json.getJSONObject("service");
        details.Service = ParseBusService(serviceJson);

        final JSONArray stopsJson = json.getJSONArray("stops");

        final List<BusServiceStop> stops = new ArrayList<>();

        for (int i = 0; i < stopsJson.length(); i++)
        {
            final JSONObject stopJson = stopsJson.getJSONObject(i);

            final BusServiceStop stop = ParseBusServiceStop(stopJson);

            stops.add(stop);
        }

        details.Stops = stops;

        return details;
    }

    /**
     * All six keys are required; start and end are timestamps converted by ParseDateTime.
     */
    protected BusService ParseBusService(final JSONObject json) throws JSONException
    {
        final BusService service = new BusService();

        service.Id = json.getInt("id");
        service.Name = json.getString("name");
        service.StartStopId = json.getInt("start_stop_id");
        service.EndStopId = json.getInt("end_stop_id");

        final String start = json.getString("start");
        service.Start = ParseDateTime(start);

        final String end = json.getString("end");
        service.End = ParseDateTime(end);

        return service;
    }

    /**
     * Arrival and departure go through ParseDateTime like the service times, so they share the
     * same zone handling.
     */
    protected BusServiceStop ParseBusServiceStop(final JSONObject json) throws JSONException
    {
        final BusServiceStop stop = new BusServiceStop();

        stop.Id = json.getInt("id");
        stop.BusServiceId = json.getInt("bus_service_id");
        stop.StopId = json.getInt("stop_id");

        final String arrival = json.getString("arrival");
        stop.Arrival = ParseDateTime(arrival);

        final String departure = json.getString("departure");
        stop.Departure = ParseDateTime(departure);

        return stop;
    }

    protected DateTime ParseDateTime(final String input)
    {
        // Drop the UTC designator so the timestamp is read in the device's local zone.
        final String time = input.replace("Z", "");

        // Resolves the JVM's current default zone, which the stripped timestamps are attached to.
        final DateTimeZone timeZone = LocalDateTime.now().toDateTime().getZone();

        // For example, a value ending in 08:15:00Z loses every Z character and is read as 08:15
        // local time, not 08:15 UTC. A malformed string throws the unchecked
        // IllegalArgumentException, which is not a JSONException.
        return ISODateTimeFormat.dateTimeParser().withZone(timeZone).parseDateTime(time);
    }
}
