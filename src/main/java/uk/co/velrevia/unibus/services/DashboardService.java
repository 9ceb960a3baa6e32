/*
 * Sends four stop ids and a date to the dashboard endpoint and parses the two journey lists that
 * come back. Get serialises the input, and PostAndGetResponse returns the body on HTTP 200.
 * ParseResponse, ParseDashboard and ParseJourneys then unwrap the body layer by layer, and each
 * journey's service is built by the shared ParseBusServiceDetails.
 */
package uk.co.velrevia.unibus.services;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.velrevia.unibus.helpers.DateHelpers;
import uk.co.velrevia.unibus.models.DirectJourneyPlannerResult;

public class DashboardService extends BaseService
{
    public DashboardService(final String serverUrl, final String universitySlug)
    {
        super(serverUrl, universitySlug);
    }

    /**
     * A JSONException while building the request escapes to the caller; a failed request or
     * non-200 status returns null.
     */
    public DashboardResult Get(final DashboardInput input) throws Exception
    {
        final JSONObject json = new JSONObject();

        json.put("home_departure_stop_id", input.HomeDepartureStopId);
        json.put("home_destination_stop_id", input.HomeDestinationStopId);
        json.put("university_departure_stop_id", input.UniversityDepartureStopId);
        json.put("university_destination_stop_id", input.UniversityDestinationStopId);
        json.put("departure_date", DateHelpers.FormatForApi(input.DepartureDate));

        final String jsonString = json.toString();

        final String endpoint = String.format("/v2/%s/dashboard", _universitySlug);

        final String result = PostAndGetResponse(endpoint, jsonString, 200);

        return result == null ? null : ParseResponse(result);
    }

    /**
     * Unparseable text, or a body without a "dashboard" object, yields null.
     */
    private DashboardResult ParseResponse(final String response)
    {
        DashboardResult result = null;

        try
        {
            final JSONObject json = new JSONObject(response);

            final JSONObject dashboardJson = json.getJSONObject("dashboard");

            result = ParseDashboard(dashboardJson);
        }
        catch (final JSONException ignored)
        {
        }

        return result;
    }

    /**
     * Catches any Exception, so a missing array key makes the whole result null. ParseJourneys
     * returns null instead of throwing, so one bad journey list leaves only that field null while
     * the other may still be filled.
     */
    private DashboardResult ParseDashboard(final JSONObject json)
    {
        DashboardResult result;

        try
        {
            result = new DashboardResult();

            final JSONArray journeysToUniversityJson = json.getJSONArray("journey_to_university");
            final List<DirectJourneyPlannerResult> journeysToUniversity = ParseJourneys(journeysToUniversityJson);
            result.JourneyToUniversity = journeysToUniversity;

            final JSONArray journeysHomeJson = json.getJSONArray("journey_home");
            final List<DirectJourneyPlannerResult> journeysHome = ParseJourneys(journeysHomeJson);
            result.JourneyHome = journeysHome;
        }
        catch (final Exception ignored)
        {
            result = null;
        }

        return result;
    }

    /**
     * Each item needs a "service" object plus departure and destination stop ids. A JSONException
     * on any item discards the whole list and returns null.
     */
    private List<DirectJourneyPlannerResult> ParseJourneys(final JSONArray input)
    {
        List<DirectJourneyPlannerResult> list;

        try
        {
            list = new ArrayList<>();

            for (int i = 0; i < input.length(); i++)
            {
                final JSONObject item = input.getJSONObject(i);

                final DirectJourneyPlannerResult result = new DirectJourneyPlannerResult();

                final JSONObject serviceJson = item.getJSONObject("service");
                result.Service = ParseBusServiceDetails(serviceJson);

                result.DepartureStopId = item.getInt("departure_stop_id");
                result.DestinationStopId = item.getInt("destination_stop_id");

                list.add(result);
            }
        }
        catch (final JSONException ignored)
        {
            list = null;
        }

        return list;
    }

    /**
     * Request fields; any int left unset stays 0 and is sent as 0.
     */
    public static class DashboardInput
    {
        public int HomeDepartureStopId;
        public int HomeDestinationStopId;
        public int UniversityDepartureStopId;
        public int UniversityDestinationStopId;
        public DateTime DepartureDate;
    }

    /**
     * Either list may be null, depending on how ParseDashboard and ParseJourneys fared.
     */
    public static class DashboardResult
    {
        public List<DirectJourneyPlannerResult> JourneyToUniversity;
        public List<DirectJourneyPlannerResult> JourneyHome;
    }
}
