/*
 * Screen tests of the dashboard menu's three entries: service updates, settings and about. SetUp
 * saves home stops 7 and 6 and opens a dashboard, whose menu OpenFromMenu clicks by item id before
 * building the screen the click started. The tests check each screen's cards, the empty-updates
 * case, changing the home departure stop and its effect on the dashboard, and the bug-report
 * email.
 */
package uk.co.velrevia.unibus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import uk.co.velrevia.unibus.activities.DashboardActivity;
import uk.co.velrevia.unibus.activities.ServiceUpdatesActivity;
import uk.co.velrevia.unibus.activities.SettingsActivity;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.models.UserPreferences;
import uk.co.velrevia.unibus.repositories.UserPreferencesRepository;
import unibus.stubs.UniBusApiServer;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest extends Screens {
    private UserPreferencesRepository _preferences;
    private Activity _dashboard;

    @Before
    public void SetUp() {
        ChooseHomeStops(7, 6);
        _preferences = RepositoryFactory.UserPreferences(RuntimeEnvironment.getApplication());
        _dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * clickMenuItem hands the item id to the activity's menu selection, and Next then takes the
     * intent that was started.
     */
    private Activity OpenFromMenu(int item) throws Exception {
        shadowOf(_dashboard).clickMenuItem(item);
        return Screens.Next(_dashboard);
    }

    @Test
    public void ServiceUpdatesAreListedOrNoneIsSaid() throws Exception {
        Activity updates = OpenFromMenu(0);
        assertEquals(ServiceUpdatesActivity.class, updates.getClass());
        assertEquals("Late running | Services from Langstone Campus may run up to 10 minutes late this morning. | Transport Office",
                Screens.Shown(updates).get(1));

        // Restarting the server with an empty updates array makes the screen show its single none
        // card.
        _server.Stop();
        JsonObject timetable = UniBusApiServer.LoadTimetable();
        timetable.add("updates", new JsonArray());
        _server = UniBusApiServer.Start(timetable);
        Activity none = Robolectric.buildActivity(ServiceUpdatesActivity.class).setup().get();
        assertEquals(Collections.singletonList("No Service Updates :)"), Screens.Shown(none));
    }

    @Test
    public void SettingsChangeTheHomeDepartureStop() throws Exception {
        // The started intent is taken and checked here, then SettingsActivity is built through a
        // controller so the test can pause and resume it after the chooser saves.
        shadowOf(_dashboard).clickMenuItem(1);
        assertEquals(SettingsActivity.class.getName(), shadowOf(_dashboard).getNextStartedActivity().getComponent().getClassName());
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        Activity settings = controller.get();
        assertEquals(Arrays.asList("I board the bus to uni at: | Langstone Campus | Furze Lane, beside the halls",
                "I get off the bus home at | Milton Road | Opposite the hospital"), Screens.Shown(settings));

        // Card 0 is the departure stop, and chooser position 0 is Albert Road, stop id 2.
        Screens.Tap(settings, 0);
        Screens.Tap(Screens.Next(settings), 0);
        // Pause and resume make settings show the newly saved stop.
        controller.pause().resume();

        assertEquals(2, _preferences.Get().HomeDepartureStopId);
        assertEquals("I board the bus to uni at: | Albert Road | Opposite the Kings Theatre", Screens.Shown(settings).get(0));
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // A new dashboard plans from stop 2, whose next U2 to University is close enough to 08:05
        // that the countdown reads "Now..".
        assertEquals("Next Bus to Uni: | Now.. | U2 to University", Screens.Shown(dashboard).get(0));
    }

    @Test
    public void AboutShowsTheVersionAndReportsABugByEmail() throws Exception {
        Activity about = OpenFromMenu(2);
        assertEquals(Arrays.asList("University Name | University of Portsmouth", "Application Version | 2.0",
                "Having Problems? | Report a Bug"), Screens.Shown(about));

        // Card 2 is the bug-report card; the email intent is read back from the shadow rather than
        // sent.
        Screens.Tap(about, 2);
        Intent email = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + about.getString(R.string.report_a_bug_email), email.getDataString());
        assertEquals("UniBus 2.0: bug report", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
