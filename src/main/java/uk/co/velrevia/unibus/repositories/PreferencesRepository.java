/*
 * Reads and writes typed values in an Android SharedPreferences file whose name includes the
 * university's API slug, so each university gets its own store. Getters return a fixed fallback
 * for absent keys: false, -1 or null. Setters first remove the key and commit that removal. They
 * then write a non-null value and commit again. BusStopsRepository and UserPreferencesRepository
 * use it as their storage layer.
 */
package uk.co.velrevia.unibus.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import uk.co.velrevia.unibus.models.UniversityConfiguration;

public class PreferencesRepository {
    private final Context _context;
    private final UniversityConfiguration _university;

    public PreferencesRepository(Context context, UniversityConfiguration university) {
        _context = context;
        _university = university;
    }

    /**
     * Returns false both for a missing key and for a stored false, so callers cannot tell these
     * apart.
     */
    protected Boolean GetBool(String key) {
        SharedPreferences preferences = getSharedPreferences();

        if (!preferences.contains(key)) {
            return false;
        }

        return preferences.getBoolean(key, false);
    }

    /**
     * A missing key gives -1, and a stored -1 reads back the same.
     */
    protected int GetInteger(String key) {
        SharedPreferences preferences = getSharedPreferences();

        if (!preferences.contains(key)) {
            return -1;
        }

        return preferences.getInt(key, -1);
    }

    protected String GetString(String key) {
        SharedPreferences preferences = getSharedPreferences();

        if (!preferences.contains(key)) {
            return null;
        }

        return preferences.getString(key, null);
    }

    protected void SetBool(String key, Boolean value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();

        // The first commit saves the removal on its own. With a null value, the key stays absent
        // and later getters return their fallback.
        editor.remove(key);
        editor.commit();

        if (value != null) {
            editor.putBoolean(key, value);
        }

        editor.commit();
    }

    protected void SetInteger(String key, Integer value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();

        editor.remove(key);
        editor.commit();

        if (value != null) {
            editor.putInt(key, value);
        }

        editor.commit();
    }

    protected void SetString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();

        editor.remove(key);
        editor.commit();

        if (value != null) {
            editor.putString(key, value);
        }

        editor.commit();
    }

    /**
     * Each call asks the Context afresh for the same private, per-university file that the editor
     * helper below opens.
     */
    private SharedPreferences getSharedPreferences() {
        String appStorageKey = getAppStorageKey();
        return _context.getSharedPreferences(appStorageKey, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getSharedPreferencesEditor() {
        String appStorageKey = getAppStorageKey();
        SharedPreferences preferences = _context.getSharedPreferences(appStorageKey, Context.MODE_PRIVATE);

        return preferences.edit();
    }

    // Preferences are kept per university
    private String getAppStorageKey() {
        // An ApiSlug of "abc" gives the file name "uk.co.velrevia.unibus.abc".
        return String.format("uk.co.velrevia.unibus.%s", _university.ApiSlug);
    }
}
