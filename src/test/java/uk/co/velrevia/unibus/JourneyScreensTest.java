/*
 * Screen tests of journey browsing for a user whose home stops are 7 and 6: the dashboard's next
 * buses, a service's stop list, the sorted list of stops, and a stop's departures. Each test reads
 * what the cards show through Screens and follows each tap to the screen it starts, so a service's
 * stop leads to that stop's departures and back.
 */
package uk.co.velrevia.unibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import uk.co.velrevia.unibus.activities.BusServiceActivity;
import uk.co.velrevia.unibus.activities.DashboardActivity;
import uk.co.velrevia.unibus.activities.DeparturesFromStopActivity;
import uk.co.velrevia.unibus.activities.LauncherActivity;
import unibus.stubs.UniBusApiServer;

@RunWith(RobolectricTestRunner.class)
public class JourneyScreensTest extends Screens {
    @Before
    public void SetUp() {
        // Saving home stops and an answer lets the launcher open the dashboard, as the first test
        // checks.
        ChooseHomeStops(7, 6);
    }

    @Test
    public void DashboardShowsTheNextBusesAndOpensAService() throws Exception {
        Activity dashboard = Screens.Next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertTrue(dashboard instanceof DashboardActivity);

        assertEquals(Arrays.asList("Next Bus to Uni: | 5 mins | U1 to University",
                "Next Bus Home: | 15 mins | U1 to Langstone",
                "The Journey | Bus Stops"), Screens.Shown(dashboard));

        // Card 1 is Next Bus Home; tapping it opens that bus's service.
        Screens.Tap(dashboard, 1);
        Activity service = Screens.Next(dashboard);
        assertEquals("U1 to Langstone", service.getTitle());
        List<String> stops = Screens.Shown(service);
        // The service lists each stop with its time, from 08:20 at the first stop to 08:44 at
        // position 5.
        assertEquals("Cambridge Road, for the journey home | 08:20", stops.get(0));
        assertEquals("Furze Lane, beside the halls | 08:44", stops.get(5));
    }

    @Test
    public void StopListIsSortedAndShowsAStopsDepartures() throws Exception {
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Card 2's button is Bus Stops.
        Screens.Card(dashboard, 2).findViewById(R.id.card_button).performClick();
        Activity stops = Screens.Next(dashboard);

        // Stops are sorted by name, so position 5 is Langstone Campus and the last of the ten, at
        // 9, is University (Departures).
        List<String> shown = Screens.Shown(stops);
        assertEquals("Albert Road | Opposite the Kings Theatre", shown.get(0));
        assertEquals("Langstone Campus | Furze Lane, beside the halls", shown.get(5));
        assertEquals("University (Departures) | Cambridge Road, for the journey home", shown.get(9));

        Screens.Tap(stops, 5);
        Activity departures = Screens.Next(stops);
        assertEquals("Langstone Campus", departures.getTitle());
        // Departures come soonest after 08:05, and the 08:24 U1, which ends at this stop, is
        // marked as terminating here.
        assertEquals(Arrays.asList("08:10 | U1 to University",
                "08:24 | U1 to Langstone (Terminates Here)",
                "08:30 | U1 to University"), Screens.Shown(departures).subList(0, 3));
    }

    @Test
    public void DepartureOpensItsServiceWhoseStopOpensItsDepartures() throws Exception {
        // The screen reads its stop from the stop_id extra that Open normally sets.
        android.content.Intent stop8 = new android.content.Intent().putExtra("stop_id", 8);
        // while the stops can't be loaded the screen keeps the app's name
        _server.Stop();
        assertEquals("UniBus", Robolectric.buildActivity(DeparturesFromStopActivity.class, stop8).setup().get().getTitle());
        // The new server is stored in _server so the shared @After stops this one.
        _server = UniBusApiServer.Start(UniBusApiServer.LoadTimetable());

        Activity departures = Robolectric.buildActivity(DeparturesFromStopActivity.class, stop8).setup().get();
        // Position 1 is the 08:20 U2 to Southsea from stop 8.
        Screens.Tap(departures, 1);

        Activity service = Screens.Next(departures);
        assertTrue(service instanceof BusServiceActivity);
        assertEquals("U2 to Southsea", service.getTitle());
        assertEquals("Stop G1, beside the Guildhall | 08:20", Screens.Shown(service).get(1));

        // Tapping a stop on the service opens that stop's departures, where this U2 ends at 08:33.
        Screens.Tap(service, 3);
        Activity southsea = Screens.Next(service);
        assertEquals("Southsea Common", southsea.getTitle());
        assertEquals("08:33 | U2 to Southsea (Terminates Here)", Screens.Shown(southsea).get(1));
    }
}
