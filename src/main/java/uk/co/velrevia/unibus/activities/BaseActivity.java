package uk.co.velrevia.unibus.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.models.UserPreferences;
import uk.co.velrevia.unibus.repositories.UserPreferencesRepository;

// Every screen shows one list of cards
public abstract class BaseActivity extends Activity {
    protected RecyclerView _recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _recyclerView = new RecyclerView(this);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(_recyclerView);
    }

    // Network calls run off the main thread; their result, null on failure, reaches the screen on it
    protected <T> void RunInBackground(final Callable<T> call, final Consumer<T> show) {
        new Thread(() -> {
            T result;
            try {
                result = call.call();
            } catch (Exception ex) {
                result = null;
            }

            final T output = result;
            runOnUiThread(() -> show.accept(output));
        }).start();
    }

    // The manifest's versionName
    protected String Version() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            return null;
        }
    }

    // For the screens that open the stop chooser as its BusStopSelectorDelegate: the chosen stop becomes a home stop
    public void BusStopWasSelected(int stopId, boolean isDeparture) {
        UserPreferencesRepository repository = RepositoryFactory.UserPreferences(this);
        UserPreferences preferences = repository.Get();

        if (isDeparture) {
            preferences.HomeDepartureStopId = stopId;
        } else {
            preferences.HomeDestinationStopId = stopId;
        }

        repository.Set(preferences);
    }
}
