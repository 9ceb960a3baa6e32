/*
 * Lists the stops of one bus service in order, each card showing the stop's description and the
 * time the service leaves it. Stop details come from a separate stop list matched by id. A route
 * icon is drawn per card from the card's place in the list and from whether the stop is a
 * university or home stop. A tap carries the stop id from the title tag through this adapter to
 * the outer delegate.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.delegates.BusStopDelegate;
import uk.co.velrevia.unibus.helpers.DateHelpers;
import uk.co.velrevia.unibus.models.BusServiceStop;
import uk.co.velrevia.unibus.models.BusStop;
import uk.co.velrevia.unibus.models.UniversityConfiguration;
import uk.co.velrevia.unibus.models.UserPreferences;
import uk.co.velrevia.unibus.views.BusServiceStopIconView;
import uk.co.velrevia.unibus.views.BusServiceStopIconViewModel;

public class BusServiceAdapter extends RecyclerView.Adapter<BusServiceAdapter.BusServiceStopHolder> implements BusStopDelegate
{

    /**
     * Ordered stops of the service; this order decides which card is drawn as the start and which
     * as the end of the route.
     */
    private final List<BusServiceStop> _serviceStops;
    /**
     * Searched by id to get each stop's description; its own order is not used.
     */
    private final List<BusStop> _stops;
    private final BusStopDelegate _delegate;
    private final UniversityConfiguration _university;
    private final UserPreferences _preferences;

    public BusServiceAdapter(BusStopDelegate delegate, List<BusServiceStop> serviceStops, List<BusStop> stops, UniversityConfiguration university, UserPreferences preferences)
    {
        super();

        _delegate = delegate;
        _serviceStops = serviceStops;
        _stops = stops;
        _university = university;
        _preferences = preferences;
    }

    @Override
    public BusServiceStopHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_bus_service_stop, parent, false);
        return new BusServiceStopHolder(v);
    }

    @Override
    public void onBindViewHolder(final BusServiceStopHolder holder, int position)
    {
        BusServiceStop serviceStop = _serviceStops.get(position);

        // Linear search over the stop list, run once for each bound card.
        BusStop stop = findBusStop(serviceStop.StopId);

        // The stop id, not the position, is stored as the tag, so a tap reports the stop itself.
        holder.name.setTag(serviceStop.StopId);
        holder.name.setText(stop.Description);

        holder.description.setText(DateHelpers.FormatAsTime(serviceStop.Departure));

        BusServiceStopIconViewModel model = new BusServiceStopIconViewModel();
        // For a service with 5 stops, position 0 is the start and position 4 the end; a one-stop
        // service marks its single card as both.
        model.IsStart = position == 0;
        model.IsEnd = position == _serviceStops.size() - 1;
        // A stop counts as a university stop if it equals either the university's departure or
        // destination stop id; home stops are tested the same way against the user's preferences.
        model.IsUniversity = _university.UniversityDepartureStopId == serviceStop.StopId || _university.UniversityDestinationStopId == serviceStop.StopId;
        model.IsHome = _preferences.HomeDepartureStopId == serviceStop.StopId || _preferences.HomeDestinationStopId == serviceStop.StopId;

        // The icon takes its colour from the university theme.
        holder.cardIconView.configure(model, _university.ThemeBackgroundColour);

        holder.delegate = this;
    }

    @Override
    public int getItemCount()
    {
        return _serviceStops == null ? 0 : _serviceStops.size();
    }

    /**
     * Returns the first stop whose Id matches, or null when none does.
     */
    private BusStop findBusStop(int stopId)
    {
        for(BusStop stop : _stops)
        {
            if(stop.Id == stopId)
            {
                return stop;
            }
        }

        return null;
    }

    @Override
    public void BusStopWasSelected(int stopId)
    {
        _delegate.BusStopWasSelected(stopId);
    }

    public static class BusServiceStopHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView name;
        TextView description;
        BusServiceStopIconView cardIconView;
        BusStopDelegate delegate;

        BusServiceStopHolder(View view)
        {
            super(view);

            cardIconView = view.findViewById(R.id.card_icon);
            name = view.findViewById(R.id.card_title);
            description = view.findViewById(R.id.card_content);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            name = view.findViewById(R.id.card_title);
            // Unboxes the Integer stop id stored as the tag by onBindViewHolder.
            int stopId = (int) name.getTag();

            delegate.BusStopWasSelected(stopId);
        }
    }
}
