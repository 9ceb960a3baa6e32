/*
 * Shows two cards for the user's home trip: row 0 is the stop where they board toward uni, and row
 * 1 is the stop where they get off on the way home. Each card finds its stop by id in the given
 * stop list and shows that stop's name and description. Taps go from the holder to this adapter,
 * which forwards them to the delegate given at construction.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.delegates.SettingsDelegate;
import uk.co.velrevia.unibus.models.BusStop;
import uk.co.velrevia.unibus.models.UserPreferences;

public class SettingsAdapter
        extends RecyclerView.Adapter<SettingsAdapter.SettingsCardHolder>
        implements SettingsDelegate
{
    private final SettingsDelegate _delegate;
    private final UserPreferences _preferences;
    private final List<BusStop> _stops;

    public SettingsAdapter(SettingsDelegate delegate, UserPreferences preferences, final List<BusStop> stops) {
        _delegate = delegate;
        _preferences = preferences;
        _stops = stops;
    }

    @Override
    public SettingsCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_settings,parent,false);
        return new SettingsCardHolder(v);
    }

    @Override
    public void onBindViewHolder(SettingsCardHolder holder, int position) {
        // The row index is kept on the title view because onClick reads it from there to decide
        // which stop setting was tapped.
        holder.title.setTag(position);
        holder.title.setText(position == 0
                ? "I board the bus to uni at:"
                : "I get off the bus home at");

        int stopId = position == 0
                ? _preferences.HomeDepartureStopId
                : _preferences.HomeDestinationStopId;

        // A linear search that keeps the first stop with a matching Id; binding relies on the list
        // holding a stop for each saved id.
        BusStop stop = null;
        for (BusStop s : _stops) {
            if (s.Id == stopId) {
                stop = s;
                break;
            }
        }

        holder.firstLine.setText(stop.Name);
        holder.secondLine.setText(stop.Description);
        holder.delegate = this;
    }

    @Override
    public int getItemCount() { return 2; }

    @Override
    public void setHomeDepartureStopWasSelected() {
        _delegate.setHomeDepartureStopWasSelected();
    }

    @Override
    public void setHomeDestinationStopWasSelected() {
        _delegate.setHomeDestinationStopWasSelected();
    }

    public static class SettingsCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView firstLine;
        TextView secondLine;

        SettingsDelegate delegate;

        SettingsCardHolder(View view) {
            super(view);
            title = view.findViewById(R.id.card_title);
            firstLine = view.findViewById(R.id.card_content);
            secondLine = view.findViewById(R.id.card_description);

            // The listener is on the whole card rather than on one button, so a tap anywhere on
            // the card counts.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int tag = (int)title.getTag();
            // Tapping row 1 gives tag 1, so selectingDeparture is false and the destination
            // callback fires.
            boolean selectingDeparture = tag == 0;

            if (selectingDeparture) {
                delegate.setHomeDepartureStopWasSelected();
            } else {
                delegate.setHomeDestinationStopWasSelected();
            }
        }
    }
}
