/*
 * Walks a new user through choosing home stops and opting into service updates, then moves on to
 * the dashboard. The activity is its own BusStopSelectorDelegate, so a stop chosen in
 * BusStopsActivity is saved by BaseActivity's BusStopWasSelected, and onResume reads the
 * preferences again when the user comes back.
 */
package uk.co.velrevia.unibus.activities;

import android.content.Intent;

import uk.co.velrevia.unibus.adapters.FirstRunAdapter;
import uk.co.velrevia.unibus.delegates.BusStopSelectorDelegate;
import uk.co.velrevia.unibus.delegates.FirstRunDelegate;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.factories.UniversityFactory;

public class FirstRunActivity extends BaseActivity implements FirstRunDelegate, BusStopSelectorDelegate {

    // Shows each step ticked once it is done on the screen that it opened
    @Override
    protected void onResume() {
        super.onResume();

        _recyclerView.setAdapter(new FirstRunAdapter(this, RepositoryFactory.UserPreferences(this).Get(), UniversityFactory.Get()));
    }

    @Override
    public void GetStartedWasPressed() {
        startActivity(new Intent(this, DashboardActivity.class));
        // Finishing removes this screen from the back stack, so Back from the dashboard does not
        // return here.
        finish();
    }

    @Override
    public void SelectStopWasPressed(boolean isDeparture) {
        BusStopsActivity.Choose(this, this, isDeparture);
    }

    @Override
    public void SelectPushNotificationsWasPressed() {
        startActivity(new Intent(this, OptsIntoServiceUpdatesActivity.class));
    }
}
