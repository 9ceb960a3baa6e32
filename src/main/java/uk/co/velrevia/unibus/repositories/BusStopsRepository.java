/*
 * Supplies the list of bus stops. It reads a JSON copy from preferences first and calls the remote
 * service only when no usable copy exists. A successful fetch is written back to preferences, so
 * later calls read it locally. Looking up a stop by id loads the whole list and scans it.
 */
package uk.co.velrevia.unibus.repositories;

import android.os.StrictMode;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import uk.co.velrevia.unibus.models.BusStop;
import uk.co.velrevia.unibus.services.BusStopsService;

public class BusStopsRepository {
    private final BusStopsService _service;
    private final PreferencesRepository _preferences;

    public BusStopsRepository(BusStopsService service, PreferencesRepository preferences) {
        _service = service;
        _preferences = preferences;
    }

    /**
     * Scans the full list in order. It returns null when no list could be loaded or when no stop
     * has the id.
     */
    public BusStop GetById(int stopId) {
        List<BusStop> stops = GetAll();

        if (stops == null) {
            return null;
        }

        for (BusStop stop : stops) {
            if (stop.Id == stopId) {
                return stop;
            }
        }

        return null;
    }

    /**
     * A null from the cache, whether the cache is absent or cannot be parsed, triggers the service
     * fetch. A null fetch caches nothing, so the next call tries the service again.
     */
    public List<BusStop> GetAll() {
        List<BusStop> stops = LoadFromLocalCache();

        if (stops == null) {
            stops = LoadFromAPI();

            if (stops != null) {
                Set(stops);
            }
        }

        return stops;
    }

    /**
     * The flag is written after the JSON, and LoadFromLocalCache checks the flag before reading
     * the string.
     */
    public void Set(List<BusStop> stops) {
        Gson gson = new Gson();
        String output = gson.toJson(stops);

        _preferences.SetString("BUS_STOPS_CACHE", output);
        _preferences.SetBool("HAS_BUS_STOPS_IN_CACHE", true);
    }

    private List<BusStop> LoadFromLocalCache() {
        boolean hasCache = _preferences.GetBool("HAS_BUS_STOPS_IN_CACHE");

        if (!hasCache) {
            return null;
        }

        List<BusStop> stops;

        // Any parse or conversion failure is caught below and becomes null, which GetAll treats as
        // having no cache.
        try {
            String json = _preferences.GetString("BUS_STOPS_CACHE");

            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray arr = parser.parse(json).getAsJsonArray();

            stops = new ArrayList<BusStop>();
            for (JsonElement jsonElement : arr) {
                BusStop stop = gson.fromJson(jsonElement, BusStop.class);
                stops.add(stop);
            }
        } catch (Exception ex) {
            ex.toString();

            stops = null;
        }

        return stops;
    }

    private List<BusStop> LoadFromAPI() {
        List<BusStop> stops;

        try {
            // The service call runs on the calling thread, so network-on-main-thread checks are lifted
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);

            // Any exception from the service is swallowed and reported as null.
            stops = _service.GetAll();
        } catch (Exception ex) {
            stops = null;
        }

        return stops;
    }
}
