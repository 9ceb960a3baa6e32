/*
 * Callback that carries the user's yes or no answer about service updates.
 */
package uk.co.velrevia.unibus.delegates;

public interface OptsIntoServiceUpdatesDelegate {
    void SelectedAboutServiceUpdates(boolean optingIn);
}
