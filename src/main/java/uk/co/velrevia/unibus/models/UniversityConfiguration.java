/*
 * Per-university settings. PreferencesRepository uses ApiSlug to name the preference store it
 * reads and writes.
 */
package uk.co.velrevia.unibus.models;

public class UniversityConfiguration {
    public String ApiSlug;
    public String DisplayName;
    public int ThemeForegroundColour;
    public int ThemeBackgroundColour;
    public int UniversityDepartureStopId;
    public int UniversityDestinationStopId;
}
