package uk.co.velrevia.unibus.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.models.UserPreferences;

public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First run until the home stops and the service-updates choice are made, as for Get Started
        UserPreferences preferences = RepositoryFactory.UserPreferences(this).Get();
        boolean chosen = preferences.HomeDepartureStopId > 0 && preferences.HomeDestinationStopId > 0 && preferences.SelectedAboutServiceUpdates;

        startActivity(new Intent(this, chosen ? DashboardActivity.class : FirstRunActivity.class));
        finish();
    }
}
