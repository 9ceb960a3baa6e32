/*
 * Callbacks that tell which home stop setting was tapped, departure or destination.
 */
package uk.co.velrevia.unibus.delegates;

public interface SettingsDelegate {
    void setHomeDepartureStopWasSelected();
    void setHomeDestinationStopWasSelected();
}
