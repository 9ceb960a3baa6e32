/*
 * Callback a screen implements to learn that report-a-bug was pressed.
 */
package uk.co.velrevia.unibus.delegates;

public interface AboutDelegate {
    void ReportABugWasPressed();
}
