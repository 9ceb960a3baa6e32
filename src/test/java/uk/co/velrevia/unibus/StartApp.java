package uk.co.velrevia.unibus;

import android.app.Activity;

import static uk.co.velrevia.unibus.Screens.ChooseHomeStops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.velrevia.unibus.activities.LauncherActivity;
import unibus.stubs.UniBusApiServer;

// Starts the app in its host Robolectric against the stand-in server, as the phone's launcher would,
// and prints the first screen's cards. -Dhome=DEPARTURE,DESTINATION starts it for a user who has
// already chosen those home stops. Not part of the test run: see the README.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void Start() throws Exception {
        // Starting the server sets the unibus.server_url system property to its free port, so this
        // has to come before the launcher is built.
        UniBusApiServer server = UniBusApiServer.Start(UniBusApiServer.LoadTimetable());

        String home = System.getProperty("home");
        if (home != null) {
            // Both ids are required. A value with no comma throws ArrayIndexOutOfBoundsException
            // and a non-number throws NumberFormatException, which ends the run.
            ChooseHomeStops(Integer.parseInt(home.split(",")[0]), Integer.parseInt(home.split(",")[1]));
        }

        Activity screen = Screens.Next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        for (String card : Screens.Shown(screen)) {
            System.out.println("[ " + card + " ]");
        }
        server.Stop();
    }
}
