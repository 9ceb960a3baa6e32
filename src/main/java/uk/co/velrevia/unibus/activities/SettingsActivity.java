/*
 * Lets the user change the home departure and destination stops. Each option opens
 * BusStopsActivity as a chooser with this activity as the selector, and the true or false flag
 * decides which home stop BaseActivity saves. onResume then rebuilds the list from fresh
 * preferences and stops.
 */
package uk.co.velrevia.unibus.activities;

import uk.co.velrevia.unibus.adapters.SettingsAdapter;
import uk.co.velrevia.unibus.delegates.BusStopSelectorDelegate;
import uk.co.velrevia.unibus.delegates.SettingsDelegate;
import uk.co.velrevia.unibus.factories.RepositoryFactory;

public class SettingsActivity extends BaseActivity implements SettingsDelegate, BusStopSelectorDelegate {

    // Shows the stop chosen on the stop chooser when it closes
    @Override
    protected void onResume() {
        super.onResume();

        _recyclerView.setAdapter(new SettingsAdapter(this, RepositoryFactory.UserPreferences(this).Get(), RepositoryFactory.BusStops(this).GetAll()));
    }

    @Override
    public void setHomeDepartureStopWasSelected() {
        BusStopsActivity.Choose(this, this, true);
    }

    @Override
    public void setHomeDestinationStopWasSelected() {
        BusStopsActivity.Choose(this, this, false);
    }
}
