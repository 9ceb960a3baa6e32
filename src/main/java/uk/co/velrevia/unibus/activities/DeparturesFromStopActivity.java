/*
 * Lists the next departures from one stop under the stop's name, and opens a departure's bus
 * service when one is picked. Open passes the stop id as an extra. onCreate reads it back, looks
 * the stop up for the title, and sends the id, the current time and a cap of 20 results to the
 * departures service on a background thread.
 */
package uk.co.velrevia.unibus.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.joda.time.DateTime;

import uk.co.velrevia.unibus.adapters.DeparturesFromStopAdapter;
import uk.co.velrevia.unibus.delegates.DepartureFromStopDelegate;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.factories.ServiceFactory;
import uk.co.velrevia.unibus.models.BusStop;
import uk.co.velrevia.unibus.models.DepartureFromStop;
import uk.co.velrevia.unibus.services.DeparturesFromStopService;

public class DeparturesFromStopActivity extends BaseActivity implements DepartureFromStopDelegate {
    private static final String StopIdExtra = "stop_id";
    private static final int MaxResults = 20;

    public static void Open(Context context, int stopId) {
        context.startActivity(new Intent(context, DeparturesFromStopActivity.class).putExtra(StopIdExtra, stopId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives -1; GetById then finds no stop, so the title stays the app's
        // default.
        final int stopId = getIntent().getIntExtra(StopIdExtra, -1);
        BusStop stop = RepositoryFactory.BusStops(this).GetById(stopId);
        if (stop != null) {
            setTitle(stop.Name);
        }

        final DeparturesFromStopService.DeparturesFromStopInput input = new DeparturesFromStopService.DeparturesFromStopInput();
        input.StopId = stopId;
        input.DepartureDate = DateTime.now();
        input.MaxResults = MaxResults;

        // The adapter is set only when the call returns, on the UI thread; a failed call hands it
        // null.
        RunInBackground(() -> ServiceFactory.DeparturesFromStop().Get(input),
                result -> _recyclerView.setAdapter(new DeparturesFromStopAdapter(this, result, stopId)));
    }

    @Override
    public void DepartureWasSelected(DepartureFromStop departure) {
        BusServiceActivity.Open(this, departure.Service);
    }
}
