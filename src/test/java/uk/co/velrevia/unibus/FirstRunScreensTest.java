/*
 * Robolectric tests of the first-run path and of the service-updates question, using the pinned
 * clock and timetable server from Screens. One test walks a new user from the launcher through
 * choosing both home stops and declining updates to the dashboard, checking the step icons, the
 * Get Started button and the saved preferences on the way. The other presses the opt-in answer and
 * checks what the device registers with the push server.
 */
package uk.co.velrevia.unibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import uk.co.velrevia.unibus.activities.DashboardActivity;
import uk.co.velrevia.unibus.activities.FirstRunActivity;
import uk.co.velrevia.unibus.activities.LauncherActivity;
import uk.co.velrevia.unibus.activities.OptsIntoServiceUpdatesActivity;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.models.UserPreferences;

/**
 * Native graphics makes View.draw paint real pixels into the bitmap, which IconAlpha reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FirstRunScreensTest extends Screens {
    /**
     * A fresh repository each call, so assertions see what the screens last saved.
     */
    private UserPreferences Preferences() {
        return RepositoryFactory.UserPreferences(RuntimeEnvironment.getApplication()).Get();
    }

    /**
     * Card 3 holds Get Started, which stays disabled until both stops are chosen and the updates
     * question is answered.
     */
    private static boolean GetStartedEnabled(Activity firstRun) throws InterruptedException {
        return Screens.Card(firstRun, 3).findViewById(R.id.card_button).isEnabled();
    }

    // A step's icon is drawn in the university's colour once it is done, faded before
    private static int IconAlpha(Activity firstRun, int position) throws InterruptedException {
        View icon = Screens.Card(firstRun, position).findViewById(R.id.card_icon);
        // The icon is drawn at its laid-out size, and the alpha of its centre pixel is sampled.
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void ChoosingStopsAndAnAnswerLeadsToTheDashboard() throws Exception {
        // With fresh preferences the launcher starts first run, not the dashboard.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(FirstRunActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        ActivityController<FirstRunActivity> controller = Robolectric.buildActivity(FirstRunActivity.class).setup();
        Activity firstRun = controller.get();
        assertEquals("Select Departure Stop | Which stop do you depart from?", Screens.Shown(firstRun).get(0));
        assertFalse(GetStartedEnabled(firstRun));

        Screens.Tap(firstRun, 0);
        Activity chooser = Screens.Next(firstRun);
        assertEquals("Langstone Campus | Furze Lane, beside the halls", Screens.Shown(chooser).get(5));
        // Chooser positions follow its sorted list, not stop ids: position 5 saves stop 7, as the
        // check on HomeDepartureStopId shows.
        Screens.Tap(chooser, 5);
        assertTrue(chooser.isFinishing());
        // Pausing and resuming lets first run pick up the stop the chooser saved.
        controller.pause().resume();
        // The finished step's icon is fully opaque (255), while the next one is faded to 77.
        assertEquals(255, IconAlpha(firstRun, 0));
        assertEquals(77, IconAlpha(firstRun, 1));
        Screens.Tap(firstRun, 1);
        // Position 6 in the chooser saves destination stop 6.
        Screens.Tap(Screens.Next(firstRun), 6);
        controller.pause().resume();
        assertEquals(7, Preferences().HomeDepartureStopId);
        assertEquals(6, Preferences().HomeDestinationStopId);
        // Choosing both stops is not enough to enable the button while the updates question is
        // unanswered.
        assertFalse(GetStartedEnabled(firstRun));

        Screens.Tap(firstRun, 2);
        Activity opts = Screens.Next(firstRun);
        // Card 2's button is the No thanks answer.
        Screens.Card(opts, 2).findViewById(R.id.card_button).performClick();
        assertTrue(opts.isFinishing());
        assertTrue(Preferences().SelectedAboutServiceUpdates);
        assertFalse(Preferences().OptsIntoServiceUpdates);
        controller.pause().resume();

        Screens.Card(firstRun, 3).findViewById(R.id.card_button).performClick();
        assertTrue(firstRun.isFinishing());
        Activity dashboard = Screens.Next(firstRun);
        assertTrue(dashboard instanceof DashboardActivity);
        // At 08:05, "5 mins" is the 08:10 U1 from stop 7 and "15 mins" is the 08:20 U1 home.
        assertEquals(Arrays.asList("Next Bus to Uni: | 5 mins | U1 to University",
                "Next Bus Home: | 15 mins | U1 to Langstone",
                "The Journey | Bus Stops"), Screens.Shown(dashboard));
        // Declining sends no push registration.
        assertTrue(_server.Registrations().isEmpty());
    }

    @Test
    public void OptingInRegistersThePhoneForPush() throws Exception {
        Activity opts = Robolectric.buildActivity(OptsIntoServiceUpdatesActivity.class).setup().get();
        assertEquals(Arrays.asList("Do you want to receive updates about the Uni Bus (such as delays) via Push Notifications?",
                "Go on then!", "No thanks!"), Screens.Shown(opts));

        // Card 1's button is the Go on then! answer.
        Screens.Card(opts, 1).findViewById(R.id.card_button).performClick();
        // Registration runs on a background thread, so the server is polled up to 250 times 20 ms
        // apart, about 5 s.
        for (int tries = 0; _server.Registrations().isEmpty() && tries < 250; tries++) {
            Thread.sleep(20);
        }

        UserPreferences preferences = Preferences();
        assertTrue(preferences.OptsIntoServiceUpdates);
        assertTrue(preferences.SelectedAboutServiceUpdates);
        // The token is whatever FirebaseInstanceId returns in the test environment.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), preferences.DeviceToken);

        JsonObject registration = _server.Registrations().get(0);
        assertEquals(preferences.DeviceId, registration.get("device_id").getAsString());
        assertEquals(preferences.DeviceToken, registration.get("token").getAsString());
        // 2.0 is the versionName that Version() reads from the package.
        assertEquals("2.0", registration.get("application_version").getAsString());
        assertEquals(android.os.Build.VERSION.RELEASE, registration.get("os_version").getAsString());
    }
}
