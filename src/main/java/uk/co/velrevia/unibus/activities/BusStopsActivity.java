package uk.co.velrevia.unibus.activities;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import uk.co.velrevia.unibus.adapters.BusStopsAdapter;
import uk.co.velrevia.unibus.delegates.BusStopDelegate;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.models.BusStop;

public class BusStopsActivity extends BaseActivity implements BusStopDelegate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<BusStop> stops = RepositoryFactory.BusStops(this).GetAll();
        if (stops != null) {
            Collections.sort(stops);
        }

        _recyclerView.setAdapter(new BusStopsAdapter(this, stops));
    }

    @Override
    public void BusStopWasSelected(int stopId) {
        DeparturesFromStopActivity.Open(this, stopId);
    }
}
