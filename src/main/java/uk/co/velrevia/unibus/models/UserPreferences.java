package uk.co.velrevia.unibus.models;

public class UserPreferences {
    public String DeviceId;
    public String DeviceToken;
    public int HomeDepartureStopId;
    public int HomeDestinationStopId;
    public boolean OptsIntoServiceUpdates;
    public boolean SelectedAboutServiceUpdates;
}
