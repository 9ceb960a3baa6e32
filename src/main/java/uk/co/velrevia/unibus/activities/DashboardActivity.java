/*
 * The home screen, which plans journeys between the user's home stops and the university's stops.
 * Each onResume first shows an empty adapter and then builds a DashboardInput from the
 * preferences, the university configuration and the current time. It runs the dashboard service in
 * the background and swaps in an adapter built from the result. Tapping the bus stops item opens
 * the stop list, and tapping a departure opens that service's stops. The options menu comes from
 * two parallel arrays.
 */
package uk.co.velrevia.unibus.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import org.joda.time.DateTime;

import uk.co.velrevia.unibus.adapters.DashboardAdapter;
import uk.co.velrevia.unibus.delegates.DashboardDelegate;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.factories.ServiceFactory;
import uk.co.velrevia.unibus.factories.UniversityFactory;
import uk.co.velrevia.unibus.models.DirectJourneyPlannerResult;
import uk.co.velrevia.unibus.models.UniversityConfiguration;
import uk.co.velrevia.unibus.models.UserPreferences;
import uk.co.velrevia.unibus.services.DashboardService;

public class DashboardActivity extends BaseActivity implements DashboardDelegate {
    /**
     * MenuTitles and MenuScreens are matched by index, so each title needs a screen at the same
     * position.
     */
    private static final String[] MenuTitles = {"Service Updates", "Settings", "About"};
    private static final Class<?>[] MenuScreens = {ServiceUpdatesActivity.class, SettingsActivity.class, AboutActivity.class};

    // The home stops may have changed in settings, so the journeys are planned each time
    @Override
    protected void onResume() {
        super.onResume();

        // The adapter gets null until the planned journeys arrive.
        _recyclerView.setAdapter(new DashboardAdapter(this, null));

        UserPreferences preferences = RepositoryFactory.UserPreferences(this).Get();
        UniversityConfiguration university = UniversityFactory.Get();

        final DashboardService.DashboardInput input = new DashboardService.DashboardInput();
        input.HomeDepartureStopId = preferences.HomeDepartureStopId;
        input.HomeDestinationStopId = preferences.HomeDestinationStopId;
        input.UniversityDepartureStopId = university.UniversityDepartureStopId;
        input.UniversityDestinationStopId = university.UniversityDestinationStopId;
        // The departure time is taken at the moment the screen resumes.
        input.DepartureDate = DateTime.now();

        // When the service call throws, the result is null and the adapter gets the same null as
        // the placeholder.
        RunInBackground(() -> ServiceFactory.Dashboard().Get(input),
                result -> _recyclerView.setAdapter(new DashboardAdapter(this, result)));
    }

    @Override
    public void BusStopsWasSelected() {
        startActivity(new Intent(this, BusStopsActivity.class));
    }

    @Override
    public void DepartureWasSelected(DirectJourneyPlannerResult departure) {
        BusServiceActivity.Open(this, departure.Service);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MenuTitles.length; i++) {
            // The index i is used both as the item id and as the order, which lets
            // onOptionsItemSelected index MenuScreens directly.
            menu.add(Menu.NONE, i, i, MenuTitles[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For example, id 1 opens SettingsActivity.
        startActivity(new Intent(this, MenuScreens[item.getItemId()]));
        return true;
    }
}
