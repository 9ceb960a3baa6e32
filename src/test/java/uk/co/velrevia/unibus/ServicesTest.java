/*
 * Robolectric tests of the network services, each against a fresh server loaded with the
 * timetable. They check that stops and service updates parse into models, and that the dashboard
 * plans direct journeys both ways. They also check that departures from a stop come soonest first
 * and stop at the limit asked for, that push registration sends the device's details, and that an
 * error response gives null or false.
 */
package uk.co.velrevia.unibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import uk.co.velrevia.unibus.factories.ServiceFactory;
import uk.co.velrevia.unibus.models.BusStop;
import uk.co.velrevia.unibus.models.DepartureFromStop;
import uk.co.velrevia.unibus.models.DirectJourneyPlannerResult;
import uk.co.velrevia.unibus.models.ServiceUpdate;
import uk.co.velrevia.unibus.services.BusStopsService;
import uk.co.velrevia.unibus.services.DashboardService;
import uk.co.velrevia.unibus.services.DeparturesFromStopService;
import uk.co.velrevia.unibus.services.PushService;
import uk.co.velrevia.unibus.services.ServiceUpdatesService;
import unibus.stubs.UniBusApiServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The services take the time as input, so this DateTime at 08:05 stands in for the screen
     * tests' pinned clock.
     */
    private static final DateTime Monday0805 = new DateTime(2026, 12, 14, 8, 5);
    private UniBusApiServer _server;

    @Before
    public void StartServer() throws Exception {
        _server = UniBusApiServer.Start(UniBusApiServer.LoadTimetable());
    }

    @After
    public void StopServer() {
        _server.Stop();
    }

    @Test
    public void StopsAndUpdatesAreParsed() throws Exception {
        List<BusStop> stops = ServiceFactory.BusStops().GetAll();
        assertEquals(10, stops.size());
        // Stops keep the server's order, so the tenth entry has id 10.
        BusStop university = stops.get(9);
        assertEquals(10, university.Id);
        assertEquals("University (Departures)", university.Name);
        assertTrue(university.IsUniversity);
        assertFalse(university.IsOnWayHome);
        // Coordinates are doubles, compared within 1e-9.
        assertEquals(-1.0932, university.Longitude, 1e-9);

        List<ServiceUpdate> updates = ServiceFactory.ServiceUpdates().GetAll();
        assertEquals("U2 diverted", updates.get(0).Title);
        assertEquals("Transport Office", updates.get(1).PostedBy);
        // Publish dates parse to a DateTime, here at 07:15.
        assertEquals(new DateTime(2026, 12, 8, 7, 15), updates.get(1).PublishDate);
    }

    @Test
    public void DashboardPlansDirectJourneysBothWays() throws Exception {
        // Stops 7 and 6 are the user's home stops, and 10 and 9 the university's departure and
        // destination stops.
        DashboardService.DashboardInput input = new DashboardService.DashboardInput();
        input.HomeDepartureStopId = 7;
        input.HomeDestinationStopId = 6;
        input.UniversityDepartureStopId = 10;
        input.UniversityDestinationStopId = 9;
        input.DepartureDate = Monday0805;

        DashboardService.DashboardResult result = ServiceFactory.Dashboard().Get(input);

        DirectJourneyPlannerResult toUni = result.JourneyToUniversity.get(0);
        // The trip to university runs from stop 7 to stop 9 on the first U1 after 08:05, which
        // starts at 08:10 and has six stops.
        assertEquals(7, toUni.DepartureStopId);
        assertEquals(9, toUni.DestinationStopId);
        assertEquals("U1 to University", toUni.Service.Service.Name);
        assertEquals(new DateTime(2026, 12, 14, 8, 10), toUni.Service.Service.Start);
        assertEquals(6, toUni.Service.Stops.size());
        assertEquals(9, toUni.Service.Service.EndStopId);

        DirectJourneyPlannerResult home = result.JourneyHome.get(0);
        assertEquals("U1 to Langstone", home.Service.Service.Name);
        // The home bus leaves its first stop at 08:20 and reaches its fifth at 08:39.
        assertEquals(new DateTime(2026, 12, 14, 8, 20), home.Service.Stops.get(0).Departure);
        assertEquals(new DateTime(2026, 12, 14, 8, 39), home.Service.Stops.get(4).Arrival);
        // the timetable runs on into the next day, soonest first
        DirectJourneyPlannerResult last = result.JourneyHome.get(result.JourneyHome.size() - 1);
        assertEquals(new DateTime(2026, 12, 15, 23, 0), last.Service.Service.Start);
    }

    @Test
    public void DeparturesAreSoonestFirstAndLimited() throws Exception {
        DeparturesFromStopService.DeparturesFromStopInput input = new DeparturesFromStopService.DeparturesFromStopInput();
        input.StopId = 8;
        input.DepartureDate = Monday0805;
        // A cap of 3 trims the stop's longer list.
        input.MaxResults = 3;

        List<DepartureFromStop> departures = ServiceFactory.DeparturesFromStop().Get(input).Departures;

        assertEquals(3, departures.size());
        // Soonest first from 08:05: 08:12, then 08:20.
        assertEquals(new DateTime(2026, 12, 14, 8, 12), departures.get(0).DepartureTime);
        assertEquals("U2 to University", departures.get(0).Service.Service.Name);
        assertEquals(new DateTime(2026, 12, 14, 8, 20), departures.get(1).DepartureTime);
        assertEquals("U2 to Southsea", departures.get(1).Service.Service.Name);
        // Each departure carries an arrival time as well as a departure time.
        assertEquals(new DateTime(2026, 12, 14, 8, 42), departures.get(2).ArrivalTime);
    }

    @Test
    public void PushRegistersTheDevice() {
        PushService.RegisterForPushInput input = new PushService.RegisterForPushInput();
        input.DeviceId = "device-1";
        input.Token = "token-1";
        input.DeviceName = "Pixel";
        input.DeviceType = "phone";
        input.ApplicationVersion = "2.0";
        input.OperatingSystemVersion = "15";

        // Register returns true when the server accepts the device.
        assertTrue(ServiceFactory.Push().Register(input));

        JsonObject registration = _server.Registrations().get(0);
        assertEquals("device-1", registration.get("device_id").getAsString());
        assertEquals("token-1", registration.get("token").getAsString());
        // No platform is set on the input, yet the request carries Android.
        assertEquals("Android", registration.get("platform").getAsString());
    }

    @Test
    public void AnErrorStatusGivesNoResult() throws Exception {
        // The services are pointed at the server through the URL held in this system property.
        String url = System.getProperty(UniBusApiServer.UrlProperty);
        // Built with the real URL but "elsewhere" as the second argument, the calls get an error
        // status and return null rather than throwing.
        assertNull(new BusStopsService(url, "elsewhere").GetAll());
        assertNull(new ServiceUpdatesService(url, "elsewhere").GetAll());

        DashboardService.DashboardInput input = new DashboardService.DashboardInput();
        input.DepartureDate = Monday0805;
        assertNull(new DashboardService(url, "elsewhere").Get(input));

        // the stand-in refuses a registration without a token
        assertFalse(ServiceFactory.Push().Register(new PushService.RegisterForPushInput()));
        // The refused request leaves no registration recorded.
        assertTrue(_server.Registrations().isEmpty());
    }
}
