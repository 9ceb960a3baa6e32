/*
 * Robolectric tests of the repositories and the date text helpers. They check that bus stops are
 * fetched only once the server can be reached, then served from a cache that outlives the
 * repository instance. They also check that user preferences round-trip with their defaults, and
 * how countdown and time strings are chosen relative to a pinned clock.
 */
package uk.co.velrevia.unibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.helpers.DateHelpers;
import uk.co.velrevia.unibus.models.UserPreferences;
import uk.co.velrevia.unibus.repositories.BusStopsRepository;
import uk.co.velrevia.unibus.repositories.UserPreferencesRepository;
import unibus.stubs.UniBusApiServer;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    private final Context _context = RuntimeEnvironment.getApplication();

    /**
     * Only CountDownAndTimeText pins Joda's clock, and resetting after every test keeps it from
     * leaking into others.
     */
    @After
    public void ReleaseClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void BusStopsAreFetchedOnceThenServedFromTheCache() throws Exception {
        // no stop is found while the server can't be reached
        UniBusApiServer.Start(UniBusApiServer.LoadTimetable()).Stop();
        // A failed fetch is not cached, since the next repository finds all ten stops once the
        // server is up.
        assertNull(RepositoryFactory.BusStops(_context).GetById(8));

        UniBusApiServer server = UniBusApiServer.Start(UniBusApiServer.LoadTimetable());
        BusStopsRepository repository = RepositoryFactory.BusStops(_context);
        assertEquals(10, repository.GetAll().size());
        // With the server stopped, the lookups below can only be answered from the cache.
        server.Stop();

        // A new repository from the factory still finds stop 8, so the cache is not tied to one
        // instance.
        assertEquals("Guildhall Square", RepositoryFactory.BusStops(_context).GetById(8).Name);
        // The ids run to 10, so 11 is absent and GetById returns null.
        assertNull(repository.GetById(11));
    }

    @Test
    public void UserPreferencesKeepWhatTheyAreGiven() {
        UserPreferencesRepository repository = RepositoryFactory.UserPreferences(_context);
        UserPreferences fresh = repository.Get();
        // A new user's defaults are stop id -1, no device id and the question unanswered.
        assertEquals(-1, fresh.HomeDepartureStopId);
        assertNull(fresh.DeviceId);
        assertFalse(fresh.SelectedAboutServiceUpdates);

        fresh.DeviceId = "device-1";
        fresh.HomeDepartureStopId = 7;
        fresh.HomeDestinationStopId = 6;
        fresh.SelectedAboutServiceUpdates = true;
        repository.Set(fresh);

        UserPreferences kept = RepositoryFactory.UserPreferences(_context).Get();
        assertEquals("device-1", kept.DeviceId);
        // Fields never set keep their defaults through Set and Get.
        assertNull(kept.DeviceToken);
        assertEquals(7, kept.HomeDepartureStopId);
        assertEquals(6, kept.HomeDestinationStopId);
        assertTrue(kept.SelectedAboutServiceUpdates);
        assertFalse(kept.OptsIntoServiceUpdates);
    }

    @Test
    public void CountDownAndTimeText() {
        DateTime now = new DateTime(2026, 12, 14, 8, 5);
        // Both helpers measure from Joda's current time, so it is pinned to 08:05.
        DateTimeUtils.setCurrentMillisFixed(now.getMillis());

        // One minute ahead and any time in the past both read "Now..".
        assertEquals("Now..", DateHelpers.FormatAsCountDown(now.plusMinutes(1)));
        assertEquals("Now..", DateHelpers.FormatAsCountDown(now.minusMinutes(30)));
        assertEquals("25 mins", DateHelpers.FormatAsCountDown(now.plusMinutes(25)));
        assertEquals("1 hour", DateHelpers.FormatAsCountDown(now.plusHours(1)));
        // 125 minutes splits into 2 hours 5 mins, and whole hours drop the minutes, as in "1
        // hour".
        assertEquals("2 hours 5 mins", DateHelpers.FormatAsCountDown(now.plusMinutes(125)));
        // Far enough ahead the countdown gives way to the clock time: 08:05 plus 7 h 5 min is
        // 15:10.
        assertEquals("15:10", DateHelpers.FormatAsCountDown(now.plusHours(7).plusMinutes(5)));

        assertEquals("08:12", DateHelpers.FormatAsTime(now.plusMinutes(7)));
        // A time on another day is prefixed with its weekday, while 08:05 plus 7 minutes on the
        // same day shows only 08:12.
        assertEquals("Tuesday at 08:05", DateHelpers.FormatAsTime(now.plusDays(1)));
    }
}
