/*
 * Shows a list of bus stops, each card with the stop's name and description. Each card keeps the
 * stop id as a tag on its title view. A tap reads the id back and sends it through the adapter,
 * which every holder uses as its delegate, on to the delegate passed to the constructor.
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
import uk.co.velrevia.unibus.models.BusStop;

public class BusStopsAdapter extends RecyclerView.Adapter<BusStopsAdapter.BusStopHolder> implements BusStopDelegate{

    private List<BusStop> _stops;
    private BusStopDelegate _delegate;

    public BusStopsAdapter(BusStopDelegate delegate, List<BusStop> stops){
        super();

        this._delegate = delegate;
        this._stops = stops;
    }


    @Override
    public BusStopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.card_bus_stop, parent, false);

        BusStopHolder holder = new BusStopHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(BusStopsAdapter.BusStopHolder holder, int position) {
        BusStop stop = this._stops.get(position);

        // Storing the id rather than the position lets a tap report the stop without looking back
        // into the list.
        holder.name.setTag(stop.Id);
        holder.name.setText(stop.Name);
        holder.description.setText(stop.Description);

        // Set on every bind so recycled holders report through this adapter.
        holder.delegate = this;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return _stops == null ? 0 : _stops.size();
    }

    @Override
    public void BusStopWasSelected(int stopId) {
        _delegate.BusStopWasSelected(stopId);
    }

    public static class BusStopHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView name;
        TextView description;
        BusStopDelegate delegate;

        BusStopHolder(View view)
        {
            super(view);

            name = view.findViewById(R.id.card_title);
            description = view.findViewById(R.id.card_content);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is on the card's root view, so the title is found inside it to read the
            // tag.
            name = view.findViewById(R.id.card_title);
            int stopId = (int) name.getTag();

            delegate.BusStopWasSelected(stopId);
        }
    }
}
