/*
 * Maps each UserPreferences field to its own "v2."-prefixed key in the per-university preference
 * store. Get builds a new object on every call. Set writes every field back, one key at a time.
 */
package uk.co.velrevia.unibus.repositories;

import uk.co.velrevia.unibus.models.UserPreferences;

public class UserPreferencesRepository {
    private final PreferencesRepository _repository;
    public UserPreferencesRepository(PreferencesRepository repository) {
        _repository = repository;
    }

    /**
     * Missing keys come back as null strings, -1 stop ids and false flags. With -1 ids,
     * HasFinishedFirstRun is false because it needs both ids above zero.
     */
    public UserPreferences Get() {
        UserPreferences preferences = new UserPreferences();
        preferences.DeviceId = _repository.GetString("v2.device_id");
        preferences.DeviceToken = _repository.GetString("v2.device_token");
        preferences.HomeDepartureStopId = _repository.GetInteger("v2.home_departure_stop_id");
        preferences.HomeDestinationStopId = _repository.GetInteger("v2.home_destination_stop_id");
        preferences.OptsIntoServiceUpdates = _repository.GetBool("v2.opts_into_service_updates");
        preferences.SelectedAboutServiceUpdates = _repository.GetBool("v2.selected_about_service_updates");

        return preferences;
    }

    /**
     * The int and boolean fields are auto-boxed, so their setters always write a value. Only a
     * null DeviceId or DeviceToken leaves its key removed. Each key is committed separately, so a
     * failure part-way keeps the keys already written.
     */
    public void Set(UserPreferences preferences) {
        _repository.SetString("v2.device_id", preferences.DeviceId);
        _repository.SetString("v2.device_token", preferences.DeviceToken);
        _repository.SetInteger("v2.home_departure_stop_id", preferences.HomeDepartureStopId);
        _repository.SetInteger("v2.home_destination_stop_id", preferences.HomeDestinationStopId);
        _repository.SetBool("v2.opts_into_service_updates", preferences.OptsIntoServiceUpdates);
        _repository.SetBool("v2.selected_about_service_updates", preferences.SelectedAboutServiceUpdates);
    }
}
