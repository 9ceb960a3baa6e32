/*
 * Subclasses the Firebase instance ID service without adding anything, so only the inherited
 * behaviour runs.
 */
package uk.co.velrevia.unibus.notifications;

public class FirebaseInstanceIDService extends com.google.firebase.iid.FirebaseInstanceIdService {
}
