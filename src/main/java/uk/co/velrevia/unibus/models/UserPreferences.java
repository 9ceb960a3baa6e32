package uk.co.velrevia.unibus.models;

/**
 * Stop ids read back as -1 when unset, so "greater than zero" means chosen.
 */
public class UserPreferences {
    public String DeviceId;
    public String DeviceToken;
    public int HomeDepartureStopId;
    public int HomeDestinationStopId;
    public boolean OptsIntoServiceUpdates;
    public boolean SelectedAboutServiceUpdates;

    // First run is done once both home stops and the service-updates choice are made
    public boolean HasFinishedFirstRun() {
        return HomeDepartureStopId > 0 && HomeDestinationStopId > 0 && SelectedAboutServiceUpdates;
    }
}
