/*
 * Fetches the university's service updates with a GET and converts each entry of "service_updates"
 * to a ServiceUpdate. It returns null on a request or parse failure.
 */
package uk.co.velrevia.unibus.services;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.velrevia.unibus.models.ServiceUpdate;

public class ServiceUpdatesService extends BaseService
{
    public ServiceUpdatesService(final String serverUrl, final String universitySlug)
    {
        super(serverUrl, universitySlug);
    }

    /**
     * Expects HTTP 200; any other status or I/O error returns null without parsing.
     */
    public List<ServiceUpdate> GetAll() throws Exception
    {
        final String endpoint = String.format("/v2/%s/updates", _universitySlug);

        final String json = GetResponse(endpoint, 200);

        return json == null ? null : ParseResponse(json);
    }

    /**
     * Any malformed entry turns the whole list into null; an empty array gives an empty list.
     */
    private List<ServiceUpdate> ParseResponse(final String response)
    {
        List<ServiceUpdate> list;

        try
        {
            final JSONObject json = new JSONObject(response);
            final JSONArray service_updates = json.getJSONArray("service_updates");

            list = new ArrayList<>();

            for (int i = 0; i < service_updates.length(); i++)
            {
                final JSONObject item = service_updates.getJSONObject(i);

                final ServiceUpdate update = ParseServiceUpdate(item);
                list.add(update);
            }
        }
        catch (final JSONException ignored)
        {
            list = null;
        }

        return list;
    }

    /**
     * publish_date is converted to a local-zone DateTime, but last_modified is kept as the raw
     * string.
     */
    private ServiceUpdate ParseServiceUpdate(final JSONObject json) throws JSONException
    {
        final ServiceUpdate update = new ServiceUpdate();

        update.Id = json.getInt("id");
        update.Title = json.getString("title");
        update.Body = json.getString("body");
        update.PostedBy = json.getString("posted_by");

        final String publishDate = json.getString("publish_date");
        update.PublishDate = ParseDateTime(publishDate);

        update.LastModified = json.getString("last_modified");

        return update;
    }
}
