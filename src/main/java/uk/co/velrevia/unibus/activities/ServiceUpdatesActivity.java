/*
 * Loads all service updates in the background, then shows them as a list, or a single none card
 * when the server returns an empty list.
 */
package uk.co.velrevia.unibus.activities;

import android.os.Bundle;

import uk.co.velrevia.unibus.adapters.NoServiceUpdatesAdapter;
import uk.co.velrevia.unibus.adapters.ServiceUpdatesAdapter;
import uk.co.velrevia.unibus.factories.ServiceFactory;

public class ServiceUpdatesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RunInBackground(() -> ServiceFactory.ServiceUpdates().GetAll(),
                updates -> _recyclerView.setAdapter(updates != null && updates.isEmpty()
                        ? new NoServiceUpdatesAdapter()
                        : new ServiceUpdatesAdapter(updates)));
    }
}
