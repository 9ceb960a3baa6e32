/*
 * Drives a four-card first-run setup screen: choose a departure stop, choose an arrival stop,
 * choose about service updates, and a Get Started button. Each step card's icon reflects the
 * current user preferences. The button is enabled only once the preferences report that first run
 * is finished. Card taps are mapped by position in the holder, the button tap goes separately, and
 * both pass through this adapter to the outer delegate.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.delegates.FirstRunDelegate;
import uk.co.velrevia.unibus.models.UniversityConfiguration;
import uk.co.velrevia.unibus.models.UserPreferences;
import uk.co.velrevia.unibus.views.FirstRunIconView;

public class FirstRunAdapter extends RecyclerView.Adapter<FirstRunAdapter.FirstRunCardHolder> implements FirstRunDelegate {

    private FirstRunDelegate _delegate;
    /**
     * Read at bind time, so changed preferences show only after the cards are bound again.
     */
    private UserPreferences _preferences;
    private final UniversityConfiguration _university;

    public FirstRunAdapter(FirstRunDelegate delegate, UserPreferences preferences, UniversityConfiguration university)
    {
        super();

        this._delegate = delegate;
        this._preferences = preferences;
        this._university = university;
    }

    @Override
    public FirstRunCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.card_first_run, parent, false);

        FirstRunCardHolder holder = new FirstRunCardHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(FirstRunAdapter.FirstRunCardHolder holder, int position)
    {
        // The position tag lets the static holder map a tap to the right setup step.
        holder.name.setTag(position);
        holder.delegate = this;

        // Each branch sets the visibility of all four views, because a recycled holder may come
        // from the button card, which hides them.
        if(position == 0 || position == 1)
        {
            holder.button.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.VISIBLE);
            holder.cardIconView.setVisibility(View.VISIBLE);

            String title = position == 0 ? "Select Departure Stop" : "Select Arrival Stop";
            String description = position == 0 ? "Which stop do you depart from?" : "Which stop do you walk home from?";

            // A stop id above zero counts as chosen, so an id of 0 leaves the icon unselected.
            boolean stopSelected = position == 0 ? this._preferences.HomeDepartureStopId > 0 : this._preferences.HomeDestinationStopId > 0;

            holder.name.setText(title);
            holder.description.setText(description);
            // The icon is drawn from the choice flag in the university's theme colour.
            holder.cardIconView.configure(stopSelected, this._university.ThemeBackgroundColour);
        }

        if(position == 2){

            holder.button.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.VISIBLE);
            holder.cardIconView.setVisibility(View.VISIBLE);

            holder.name.setText("Select about Service Updates");
            holder.description.setText("Want to hear about any service updates (e.g. breakdowns/delays) about the uni buses?");

            // Reflects whether the user has already made a choice about service updates.
            holder.cardIconView.configure(this._preferences.SelectedAboutServiceUpdates, this._university.ThemeBackgroundColour);
        }

        if(position == 3)
        {
            holder.button.setVisibility(View.VISIBLE);

            holder.name.setVisibility(View.GONE);
            holder.description.setVisibility(View.GONE);
            holder.cardIconView.setVisibility(View.GONE);

            // The button stays disabled until HasFinishedFirstRun returns true, and it changes
            // only when this card is bound again.
            holder.button.setEnabled(this._preferences.HasFinishedFirstRun());
            holder.button.setText("Get Started");
        }
    }

    @Override
    public int getItemCount() {
        // Matches the four position branches in onBindViewHolder.
        return 4;
    }

    @Override
    public void GetStartedWasPressed() {
        this._delegate.GetStartedWasPressed();
    }

    @Override
    public void SelectPushNotificationsWasPressed() {
        this._delegate.SelectPushNotificationsWasPressed();
    }

    @Override
    public void SelectStopWasPressed(boolean isDepartureStop) {
        this._delegate.SelectStopWasPressed(isDepartureStop);
    }

    public static class FirstRunCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView name;
        TextView description;
        Button button;
        FirstRunIconView cardIconView;
        FirstRunDelegate delegate;

        FirstRunCardHolder(View view)
        {
            super(view);

            name = view.findViewById(R.id.card_title);
            description = view.findViewById(R.id.card_content);
            button = view.findViewById(R.id.card_button);
            cardIconView = view.findViewById(R.id.card_icon);

            view.setOnClickListener(this);

            // The button has its own listener, so pressing it calls GetStartedWasPressed without
            // reading the position tag.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delegate.GetStartedWasPressed();
                }
            });
        }

        @Override
        public void onClick(View view) {
            name = view.findViewById(R.id.card_title);
            int position = (int) name.getTag();

            // Position 0 asks for the departure stop and position 1 for the arrival stop, passed
            // as true and false.
            if(position == 0 || position == 1){
                delegate.SelectStopWasPressed(position == 0);
                return;
            }

            // Position 3 matches no branch, so that card responds only through its button.
            if(position == 2){
                delegate.SelectPushNotificationsWasPressed();
            }
        }
    }
}
