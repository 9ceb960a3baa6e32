/*
 * Shows the about cards and, when the bug-report card is pressed, opens an email app addressed to
 * the report address.
 */
package uk.co.velrevia.unibus.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.adapters.AboutAdapter;
import uk.co.velrevia.unibus.delegates.AboutDelegate;
import uk.co.velrevia.unibus.factories.UniversityFactory;

public class AboutActivity extends BaseActivity implements AboutDelegate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _recyclerView.setAdapter(new AboutAdapter(UniversityFactory.Get(), Version(), this));
    }

    @Override
    public void ReportABugWasPressed() {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.report_a_bug_email)));
        // With versionName 2.0 the subject reads "UniBus 2.0: bug report".
        email.putExtra(Intent.EXTRA_SUBJECT, String.format("UniBus %s: bug report", Version()));
        try {
            startActivity(email);
        } catch (ActivityNotFoundException ignored) {
            // no app on the phone sends email
        }
    }
}
