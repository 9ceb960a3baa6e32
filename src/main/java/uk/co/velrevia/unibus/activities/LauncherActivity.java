/*
 * Picks the first screen from the saved preferences: the dashboard once first run has finished, or
 * the first-run screen before that. It then finishes so that it does not stay behind in the back
 * stack.
 */
package uk.co.velrevia.unibus.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import uk.co.velrevia.unibus.factories.RepositoryFactory;

public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean finishedFirstRun = RepositoryFactory.UserPreferences(this).Get().HasFinishedFirstRun();
        startActivity(new Intent(this, finishedFirstRun ? DashboardActivity.class : FirstRunActivity.class));
        finish();
    }
}
