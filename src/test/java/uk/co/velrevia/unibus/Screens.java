/*
 * Base class and helpers for screen tests that read and drive activities through Robolectric.
 * Before each test a fresh server is loaded with the timetable and Joda's clock is pinned to
 * 08:05, and both are released after it. Shown waits out a screen's background load by idling the
 * main looper and laying the list out until no card is loading, then returns each card's visible
 * text. Card, Tap and Next build on it to press cards and open the screen a press started.
 */
package uk.co.velrevia.unibus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.models.UserPreferences;
import uk.co.velrevia.unibus.repositories.UserPreferencesRepository;
import unibus.stubs.UniBusApiServer;

// Drives the app's screens as a person would: what each card shows, taps, and the screen a tap opens.
// The screen tests run against the stand-in server on Monday 14 December 2026 at 08:05.
public abstract class Screens {
    protected UniBusApiServer _server;

    @Before
    public void StartServerAndClock() throws Exception {
        _server = UniBusApiServer.Start(UniBusApiServer.LoadTimetable());
        // Pinning Joda's clock keeps countdowns such as "5 mins" stable against the timetable.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 14, 8, 5).getMillis());
    }

    @After
    public void StopServerAndClock() {
        DateTimeUtils.setCurrentMillisSystem();
        _server.Stop();
    }

    // A user who has chosen home stops and answered about service updates
    public static void ChooseHomeStops(int departureStopId, int destinationStopId) {
        UserPreferencesRepository repository = RepositoryFactory.UserPreferences(RuntimeEnvironment.getApplication());
        UserPreferences preferences = repository.Get();
        preferences.HomeDepartureStopId = departureStopId;
        preferences.HomeDestinationStopId = destinationStopId;
        // The answer is set too, so the launcher opens the dashboard rather than first run.
        preferences.SelectedAboutServiceUpdates = true;
        repository.Set(preferences);
    }

    public static RecyclerView List(Activity activity) {
        // BaseActivity makes the RecyclerView the content view, so it is the content frame's first
        // child.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // Waits until the screen's cards have loaded, then the text that each card shows, joined by " | "
    public static List<String> Shown(Activity activity) throws InterruptedException {
        RecyclerView list = List(activity);
        for (int tries = 0; ; tries++) {
            // Idling runs the callbacks that RunInBackground posts with runOnUiThread, which set
            // the adapters.
            shadowOf(Looper.getMainLooper()).idle();
            // An exact height of 50000 lets the list lay out every card as a child, so the text
            // walk and position lookups find them all.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 50000);
            // A screen counts as loaded once an adapter is set and no card shows its card_loading
            // spinner.
            if (list.getAdapter() != null && !Loading(list)) {
                break;
            }
            // 500 tries 20 ms apart give a screen about 10 s to load before failing.
            if (tries == 500) {
                throw new AssertionError("the screen never loaded");
            }
            Thread.sleep(20);
        }

        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            Texts(list.getChildAt(i), texts);
            cards.add(String.join(" | ", texts));
        }
        return cards;
    }

    public static View Card(Activity activity, int position) throws InterruptedException {
        // Waiting and laying out first makes sure the holder for the position exists.
        Shown(activity);
        return List(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    public static void Tap(Activity activity, int position) throws InterruptedException {
        Card(activity, position).performClick();
    }

    // The screen that the activity started last, created and shown
    public static Activity Next(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the same intent keeps extras such as stop_id.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean Loading(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View spinner = list.getChildAt(i).findViewById(R.id.card_loading);
            if (spinner != null && spinner.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hidden views and all their children are skipped, and the texts are gathered depth first in
     * view order.
     */
    private static void Texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
