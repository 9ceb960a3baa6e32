/*
 * Asks whether the user wants push updates about the bus, saves the answer in user preferences and
 * closes. A yes also keeps or creates a device id, reads the Firebase token and registers the
 * device with the push service in the background. A registration that does not return true later
 * switches the stored opt-in back off.
 */
package uk.co.velrevia.unibus.activities;

import android.os.Build;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.UUID;

import uk.co.velrevia.unibus.adapters.OptsIntoServiceUpdatesAdapter;
import uk.co.velrevia.unibus.delegates.OptsIntoServiceUpdatesDelegate;
import uk.co.velrevia.unibus.factories.RepositoryFactory;
import uk.co.velrevia.unibus.factories.ServiceFactory;
import uk.co.velrevia.unibus.models.UserPreferences;
import uk.co.velrevia.unibus.repositories.UserPreferencesRepository;
import uk.co.velrevia.unibus.services.PushService;

public class OptsIntoServiceUpdatesActivity extends BaseActivity implements OptsIntoServiceUpdatesDelegate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _recyclerView.setAdapter(new OptsIntoServiceUpdatesAdapter(this));
    }

    @Override
    public void SelectedAboutServiceUpdates(boolean optingIn) {
        UserPreferencesRepository repository = RepositoryFactory.UserPreferences(this);
        UserPreferences preferences = repository.Get();
        preferences.OptsIntoServiceUpdates = optingIn;
        // Either answer sets this, which is what first run waits for before it enables Get
        // Started.
        preferences.SelectedAboutServiceUpdates = true;

        if (optingIn) {
            // An existing id is kept, so answering yes again registers under the same id.
            if (preferences.DeviceId == null) {
                preferences.DeviceId = UUID.randomUUID().toString();
            }
            preferences.DeviceToken = FirebaseInstanceId.getInstance().getToken();

            final PushService.RegisterForPushInput input = new PushService.RegisterForPushInput();
            input.DeviceId = preferences.DeviceId;
            input.Token = preferences.DeviceToken;
            input.ApplicationVersion = Version();
            input.OperatingSystemVersion = Build.VERSION.RELEASE;
            input.DeviceName = Build.MODEL;
            input.DeviceType = Build.DEVICE;

            // The phone stays opted in only once the server has registered it
            RunInBackground(() -> ServiceFactory.Push().Register(input), registered -> {
                // A failed call yields null, which Boolean.TRUE.equals treats as not registered.
                if (!Boolean.TRUE.equals(registered)) {
                    // Preferences are read again so that only the opt-in flag is reset, not the
                    // other saved fields.
                    UserPreferences saved = repository.Get();
                    saved.OptsIntoServiceUpdates = false;
                    repository.Set(saved);
                }
            });
        }

        // This runs on the UI thread before the posted result can, so the callback's reset is
        // never overwritten by this save.
        repository.Set(preferences);
        // The answer is saved before closing, so the screen underneath sees it when it resumes.
        finish();
    }
}
