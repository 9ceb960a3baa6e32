/*
 * Builds repositories on demand, and every call makes fresh objects. BusStops and UserPreferences
 * each create their own PreferencesRepository through Preferences, which pairs the context with a
 * newly built university configuration.
 */
package uk.co.velrevia.unibus.factories;

import android.content.Context;

import uk.co.velrevia.unibus.repositories.BusStopsRepository;
import uk.co.velrevia.unibus.repositories.PreferencesRepository;
import uk.co.velrevia.unibus.repositories.UserPreferencesRepository;

public class RepositoryFactory {
    public static BusStopsRepository BusStops(Context context) {
        return new BusStopsRepository(ServiceFactory.BusStops(),Preferences(context));
    }

    public static PreferencesRepository Preferences(Context context) {
        return new PreferencesRepository(context,UniversityFactory.Get());
    }

    public static UserPreferencesRepository UserPreferences(Context context) {
        return new UserPreferencesRepository(Preferences(context));
    }
}
