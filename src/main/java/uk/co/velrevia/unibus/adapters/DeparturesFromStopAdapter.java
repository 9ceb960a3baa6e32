/*
 * Lists the departures from one stop, each card showing the departure time and the service name,
 * with " (Terminates Here)" added when the service ends at that stop. A card's position is stored
 * as a tag. A tap sends it through DepartureFromStopCellDelegate to this adapter, which turns it
 * back into the DepartureFromStop at that index for the outer delegate.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.delegates.DepartureFromStopDelegate;
import uk.co.velrevia.unibus.helpers.DateHelpers;
import uk.co.velrevia.unibus.models.DepartureFromStop;
import uk.co.velrevia.unibus.services.DeparturesFromStopService;

public class DeparturesFromStopAdapter extends RecyclerView.Adapter<DeparturesFromStopAdapter.DeparturesHolder> implements DepartureFromStopCellDelegate{

    /**
     * The stop this list belongs to, compared against each service's end stop.
     */
    private final int _stopId;
    private DeparturesFromStopService.DeparturesFromStopResult _departures;
    private final DepartureFromStopDelegate _delegate;

    public DeparturesFromStopAdapter(DepartureFromStopDelegate delegate, DeparturesFromStopService.DeparturesFromStopResult departures, int stopId){
        super();

        this._delegate = delegate;
        this._departures = departures;
        this._stopId = stopId;
    }


    @Override
    public DeparturesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.card_departure_from_stop, parent, false);

        DeparturesHolder holder = new DeparturesHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeparturesFromStopAdapter.DeparturesHolder holder, int position) {

        // The position indexes the result's Departures list directly, so card order follows that
        // list.
        DepartureFromStop departure = _departures.Departures.get(position);

        String title = DateHelpers.FormatAsTime(departure.DepartureTime);

        holder.name.setTag(position);
        holder.name.setText(title);

        holder.delegate = this;

        // For example, a service named X1 that ends at this stop reads "X1 (Terminates Here)".
        if(departure.Service.Service.EndStopId == this._stopId){
            holder.description.setText(departure.Service.Service.Name + " (Terminates Here)");
        }else{
            holder.description.setText(departure.Service.Service.Name);
        }
    }

    @Override
    public int getItemCount() {
        // Counts zero when either the result or its list is null.
        return this._departures == null || this._departures.Departures == null ? 0 : this._departures.Departures.size();
    }


    @Override
    public void DepartureAtPositionWasSelected(int position) {

        // The list is read at tap time, so the position must still match the list the card was
        // bound from.
        DepartureFromStop departure = _departures.Departures.get(position);
        _delegate.DepartureWasSelected(departure);
    }

    public static class DeparturesHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView name;
        TextView description;
        DepartureFromStopCellDelegate delegate;

        DeparturesHolder(View view)
        {
            super(view);

            name = view.findViewById(R.id.card_title);
            description = view.findViewById(R.id.card_content);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            name = view.findViewById(R.id.card_title);
            int position = (int) name.getTag();

            delegate.DepartureAtPositionWasSelected(position);
        }
    }
}
