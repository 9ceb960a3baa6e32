/*
 * Shows the stops of one bus service that was chosen on another screen, and opens the departures
 * for a stop the user taps. Open stores the service details under ServiceKey and then starts the
 * activity, and onCreate reads them back under the same key, so the screen must be started through
 * Open.
 */
package uk.co.velrevia.unibus.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import uk.co.velrevia.unibus.adapters.BusServiceAdapter;
import uk.co.velrevia.unibus.delegates.BusStopDelegate;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.factories.UniversityFactory;
import uk.co.velrevia.unibus.hacks.ActivityTransferHacks;
import uk.co.velrevia.unibus.models.BusServiceDetails;

public class BusServiceActivity extends BaseActivity implements BusStopDelegate {
    private static final String ServiceKey = "BusServiceActivity.Service";

    public static void Open(Context context, BusServiceDetails service) {
        ActivityTransferHacks.Store(ServiceKey, service);
        context.startActivity(new Intent(context, BusServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast holds only while the value stored under ServiceKey is a BusServiceDetails,
        // which Open guarantees.
        BusServiceDetails service = (BusServiceDetails) ActivityTransferHacks.Get(ServiceKey);
        setTitle(service.Service.Name);

        // The adapter receives the service's own stops and also every known stop, the university
        // configuration and the saved preferences.
        _recyclerView.setAdapter(new BusServiceAdapter(this, service.Stops,
                RepositoryFactory.BusStops(this).GetAll(),
                UniversityFactory.Get(),
                RepositoryFactory.UserPreferences(this).Get()));
    }

    /**
     * This is BusStopDelegate's one-argument callback, separate from BaseActivity's two-argument
     * method that saves a home stop.
     */
    @Override
    public void BusStopWasSelected(int stopId) {
        DeparturesFromStopActivity.Open(this, stopId);
    }
}
