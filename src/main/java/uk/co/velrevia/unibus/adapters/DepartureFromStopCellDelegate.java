/*
 * Lets a departure card holder report its tapped position.
 */
package uk.co.velrevia.unibus.adapters;

interface DepartureFromStopCellDelegate {
    void DepartureAtPositionWasSelected(int position);
}
