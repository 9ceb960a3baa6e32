/*
 * Returns a newly built, hard-coded university configuration holding the display name, theme
 * colour, API slug, and the university departure and destination stop ids.
 */
package uk.co.velrevia.unibus.factories;

import android.graphics.Color;

import uk.co.velrevia.unibus.models.UniversityConfiguration;

public class UniversityFactory {
    public static UniversityConfiguration Get() {
        UniversityConfiguration uni = new UniversityConfiguration();
        uni.DisplayName = "University of Portsmouth";
        uni.ThemeBackgroundColour = Color.rgb(62, 14, 62);
        uni.ApiSlug = "portsmouth";
        uni.UniversityDepartureStopId = 10;
        uni.UniversityDestinationStopId = 9;
        return uni;
    }
}
