/*
 * Registers a device token for push notifications by posting device details to the push endpoint.
 */
package uk.co.velrevia.unibus.services;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends BaseService
{
    public PushService(final String serverUrl, final String universitySlug)
    {
        super(serverUrl, universitySlug);
    }

    /**
     * Returns true only when the server answers HTTP 201; a JSON building error, a failed request
     * or any other status gives false. The platform field is fixed to Android rather than taken
     * from the input.
     */
    public boolean Register(final RegisterForPushInput input)
    {
        boolean registered = false;

        try
        {
            final JSONObject json = new JSONObject();

            json.put("device_name", input.DeviceName);
            json.put("device_id", input.DeviceId);
            json.put("application_version", input.ApplicationVersion);
            json.put("platform", "Android");
            json.put("os_version", input.OperatingSystemVersion);
            json.put("token", input.Token);
            json.put("device_type", input.DeviceType);

            final String jsonString = json.toString();

            final String endpoint = String.format("/v2/%s/push", _universitySlug);

            registered = Post(endpoint, jsonString, 201);
        }
        catch (final JSONException ignore)
        {
        }

        return registered;
    }

    /**
     * Every field is copied into the request JSON under its snake_case key; DeviceType is a plain
     * string.
     */
    public static class RegisterForPushInput
    {
        public String DeviceName;
        public String DeviceId;
        public String ApplicationVersion;
        public String OperatingSystemVersion;
        public String Token;
        public String DeviceType;
    }
}
