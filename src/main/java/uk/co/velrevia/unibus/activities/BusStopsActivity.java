/*
 * Lists every bus stop in sorted order and works either as a plain browser or as a stop chooser.
 * Choose stores a selector under SelectorKey and passes the departure or destination flag as an
 * intent extra, and onCreate reads the selector back. When a selector was read, a tapped stop is
 * reported to it and the chooser closes; otherwise the tap opens that stop's departures.
 */
package uk.co.velrevia.unibus.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import uk.co.velrevia.unibus.adapters.BusStopsAdapter;
import uk.co.velrevia.unibus.delegates.BusStopDelegate;
import uk.co.velrevia.unibus.delegates.BusStopSelectorDelegate;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.hacks.ActivityTransferHacks;
import uk.co.velrevia.unibus.models.BusStop;

public class BusStopsActivity extends BaseActivity implements BusStopDelegate {
    private static final String SelectorKey = "BusStopsActivity.Selector";
    private static final String IsDepartureExtra = "is_departure";

    private BusStopSelectorDelegate _selector;

    // Opens the list as a stop chooser that hands the tapped stop to the selector
    public static void Choose(Activity activity, BusStopSelectorDelegate selector, boolean isDeparture) {
        ActivityTransferHacks.Store(SelectorKey, selector);
        activity.startActivity(new Intent(activity, BusStopsActivity.class).putExtra(IsDepartureExtra, isDeparture));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The selector is read once here, so it stays fixed for the life of this screen.
        _selector = (BusStopSelectorDelegate) ActivityTransferHacks.Get(SelectorKey);

        List<BusStop> stops = RepositoryFactory.BusStops(this).GetAll();
        // The list is sorted only when the repository returned one, and sorting changes it in
        // place; the adapter receives null unchanged.
        if (stops != null) {
            Collections.sort(stops);
        }

        _recyclerView.setAdapter(new BusStopsAdapter(this, stops));
    }

    @Override
    public void BusStopWasSelected(int stopId) {
        if (_selector != null) {
            // A missing extra defaults to false, so the stop is then treated as the destination.
            _selector.BusStopWasSelected(stopId, getIntent().getBooleanExtra(IsDepartureExtra, false));
            // Closing the chooser returns to the screen that opened it, and that screen's onResume
            // shows the newly saved stop.
            finish();
            return;
        }

        DeparturesFromStopActivity.Open(this, stopId);
    }
}
