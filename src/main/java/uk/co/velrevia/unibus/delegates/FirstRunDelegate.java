/*
 * First-run callbacks for getting started, picking either stop, and push notifications.
 */
package uk.co.velrevia.unibus.delegates;

public interface FirstRunDelegate {
    void GetStartedWasPressed();
    void SelectStopWasPressed(boolean isDeparture);
    void SelectPushNotificationsWasPressed();
}
