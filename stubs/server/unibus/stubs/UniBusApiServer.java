// Stand-in for the UniBus API server (ServiceFactory's ServerUrl), which can't be had here: a small
// working server on 127.0.0.1 that answers the app's v2 calls from the daily timetable in
// stubs/server/timetable.json, laid onto the requested day and the next. Times are the phone's
// local wall-clock time written with a Z, as the app reads them.
package unibus.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UniBusApiServer {
    public static final String UrlProperty = "unibus.server_url";
    private static final DateTimeFormatter TimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private final JsonObject _timetable;
    private final HttpServer _server;
    private final List<JsonObject> _registrations = Collections.synchronizedList(new ArrayList<>());

    public static JsonObject LoadTimetable() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/timetable.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // Starts on a free port of 127.0.0.1 and points the app at it
    public static UniBusApiServer Start(JsonObject timetable) throws IOException {
        UniBusApiServer server = new UniBusApiServer(timetable);
        System.setProperty(UrlProperty, "http://127.0.0.1:" + server._server.getAddress().getPort());
        return server;
    }

    private UniBusApiServer(JsonObject timetable) throws IOException {
        _timetable = timetable;
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        _server.createContext("/v2/", this::Handle);
        _server.start();
    }

    public void Stop() {
        _server.stop(0);
    }

    public List<JsonObject> Registrations() {
        return new ArrayList<>(_registrations);
    }

    private void Handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            boolean post = exchange.getRequestMethod().equals("POST");
            String call = path.length == 4 && path[2].equals(_timetable.get("slug").getAsString()) ? path[3] : "";
            JsonObject request = post ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject() : null;

            if (call.equals("stops") && !post) {
                answer.add("stops", _timetable.get("stops"));
            } else if (call.equals("updates") && !post) {
                answer.add("service_updates", _timetable.get("updates"));
            } else if (call.equals("departures") && post) {
                answer.add("departures", Departures(request));
            } else if (call.equals("dashboard") && post) {
                JsonObject dashboard = new JsonObject();
                LocalDateTime date = ParseDate(request);
                List<JsonObject> services = Services(date);
                dashboard.add("journey_to_university", Journeys(services, date, request.get("home_departure_stop_id").getAsInt(), request.get("university_destination_stop_id").getAsInt()));
                dashboard.add("journey_home", Journeys(services, date, request.get("university_departure_stop_id").getAsInt(), request.get("home_destination_stop_id").getAsInt()));
                answer.add("dashboard", dashboard);
            } else if (call.equals("push") && post) {
                for (String field : new String[]{"device_id", "token", "platform", "application_version", "os_version", "device_name", "device_type"}) {
                    request.get(field).getAsString();
                }
                _registrations.add(request);
                status = 201;
            } else {
                status = 404;
            }
        } catch (RuntimeException badRequest) {
            status = 400;
            answer = new JsonObject();
            answer.addProperty("error", String.valueOf(badRequest));
        }

        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    private static LocalDateTime ParseDate(JsonObject request) {
        return OffsetDateTime.parse(request.get("departure_date").getAsString()).toLocalDateTime();
    }

    private JsonArray Departures(JsonObject request) {
        LocalDateTime date = ParseDate(request);
        int stopId = request.get("stop_id").getAsInt();

        List<Map.Entry<String, JsonObject>> departures = new ArrayList<>();
        for (JsonObject service : Services(date)) {
            for (JsonElement stop : service.getAsJsonArray("stops")) {
                JsonObject call = stop.getAsJsonObject();
                if (call.get("stop_id").getAsInt() == stopId && !Time(call).isBefore(date)) {
                    JsonObject departure = new JsonObject();
                    departure.add("service", service);
                    departure.add("departure_time", call.get("departure"));
                    departure.add("arrival_time", call.get("arrival"));
                    departures.add(new AbstractMap.SimpleEntry<>(call.get("departure").getAsString(), departure));
                }
            }
        }
        return Soonest(departures, request.get("max_results").getAsInt());
    }

    // Direct services that leave the first stop at or after the date and then call at the second
    private static JsonArray Journeys(List<JsonObject> services, LocalDateTime date, int fromStopId, int toStopId) {
        List<Map.Entry<String, JsonObject>> journeys = new ArrayList<>();
        for (JsonObject service : services) {
            String departure = null;
            for (JsonElement stop : service.getAsJsonArray("stops")) {
                JsonObject call = stop.getAsJsonObject();
                if (departure == null && call.get("stop_id").getAsInt() == fromStopId && !Time(call).isBefore(date)) {
                    departure = call.get("departure").getAsString();
                } else if (departure != null && call.get("stop_id").getAsInt() == toStopId) {
                    JsonObject journey = new JsonObject();
                    journey.add("service", service);
                    journey.addProperty("departure_stop_id", fromStopId);
                    journey.addProperty("destination_stop_id", toStopId);
                    journeys.add(new AbstractMap.SimpleEntry<>(departure, journey));
                    break;
                }
            }
        }
        return Soonest(journeys, Integer.MAX_VALUE);
    }

    // The items keyed by their departure time, soonest first, at most max of them
    private static JsonArray Soonest(List<Map.Entry<String, JsonObject>> items, int max) {
        items.sort(Map.Entry.comparingByKey());
        JsonArray array = new JsonArray();
        items.stream().limit(max).forEach(item -> array.add(item.getValue()));
        return array;
    }

    // Every run of every route on the date's day and the next, as the app's bus service details
    private List<JsonObject> Services(LocalDateTime date) {
        List<JsonObject> services = new ArrayList<>();
        for (int day = 0; day < 2; day++) {
            for (JsonElement element : _timetable.getAsJsonArray("routes")) {
                JsonObject route = element.getAsJsonObject();
                JsonArray calls = route.getAsJsonArray("stops");
                LocalDateTime start = date.toLocalDate().plusDays(day).atTime(LocalTime.parse(route.get("first").getAsString()));
                LocalDateTime last = date.toLocalDate().plusDays(day).atTime(LocalTime.parse(route.get("last").getAsString()));
                for (int run = 0; !start.isAfter(last); run++, start = start.plusMinutes(route.get("every").getAsInt())) {
                    int serviceId = day * 10000 + route.get("id").getAsInt() * 100 + run;
                    JsonArray stops = new JsonArray();
                    for (int i = 0; i < calls.size(); i++) {
                        String time = start.plusMinutes(calls.get(i).getAsJsonArray().get(1).getAsInt()).format(TimeFormat);
                        JsonObject stop = new JsonObject();
                        stop.addProperty("id", serviceId * 100 + i);
                        stop.addProperty("bus_service_id", serviceId);
                        stop.addProperty("stop_id", calls.get(i).getAsJsonArray().get(0).getAsInt());
                        stop.addProperty("arrival", time);
                        stop.addProperty("departure", time);
                        stops.add(stop);
                    }
                    JsonObject details = new JsonObject();
                    details.addProperty("id", serviceId);
                    details.addProperty("name", route.get("name").getAsString());
                    details.add("start_stop_id", stops.get(0).getAsJsonObject().get("stop_id"));
                    details.add("end_stop_id", stops.get(stops.size() - 1).getAsJsonObject().get("stop_id"));
                    details.add("start", stops.get(0).getAsJsonObject().get("departure"));
                    details.add("end", stops.get(stops.size() - 1).getAsJsonObject().get("arrival"));
                    JsonObject service = new JsonObject();
                    service.add("service", details);
                    service.add("stops", stops);
                    services.add(service);
                }
            }
        }
        return services;
    }

    private static LocalDateTime Time(JsonObject call) {
        return LocalDateTime.parse(call.get("departure").getAsString(), TimeFormat);
    }
}
