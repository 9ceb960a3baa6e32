/*
 * Builds a three-card dashboard: the next bus to the university, the next bus home, and a card
 * whose button opens the bus stops list. The first two cards show a spinner while the dashboard
 * result is null. Once a result is set, they show a countdown to the first journey's departure
 * from its boarding stop and the service name. Taps on those cards are mapped by position to this
 * adapter, which passes the first journey of the matching list to the outer delegate; the button
 * tap is forwarded as is.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.delegates.DashboardDelegate;
import uk.co.velrevia.unibus.helpers.DateHelpers;
import uk.co.velrevia.unibus.models.BusServiceStop;
import uk.co.velrevia.unibus.models.DirectJourneyPlannerResult;
import uk.co.velrevia.unibus.services.DashboardService;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardHolder> implements DashboardAdapterDelegate{

    private final DashboardDelegate _delegate;
    /**
     * Null means still loading, and onBindViewHolder then shows spinners on the first two cards.
     */
    private DashboardService.DashboardResult _dashboardResult;

    public DashboardAdapter(DashboardDelegate delegate, DashboardService.DashboardResult dashboardResult){
        super();

        this._delegate = delegate;
        this._dashboardResult = dashboardResult;
    }

    @Override
    public DashboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.card_dashboard, parent, false);

        DashboardHolder holder = new DashboardHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(DashboardHolder holder, int position) {
        // The position is stored so the holder's click handler can tell the two journey cards
        // apart.
        holder.title.setTag(position);
        holder.delegate = this;

        if(position == 0 || position == 1){

            holder.title.setText(position == 0 ? "Next Bus to Uni:" : "Next Bus Home:");
            holder.button.setVisibility(View.GONE);

            if(this._dashboardResult == null){
                holder.loadingSpinner.setVisibility(View.VISIBLE);
                holder.firstLine.setVisibility(View.GONE);
                holder.secondLine.setVisibility(View.GONE);

                // Returning here skips RenderDeparture, so the text lines stay hidden until a
                // result is bound.
                return;
            }

            // Card 0 uses the journeys to the university and card 1 the journeys home.
            List<DirectJourneyPlannerResult> departures = position == 0 ? this._dashboardResult.JourneyToUniversity : this._dashboardResult.JourneyHome;
            this.RenderDeparture(holder, departures);
        }

        if(position == 2){
            holder.button.setVisibility(View.VISIBLE);
            holder.firstLine.setVisibility(View.GONE);
            holder.secondLine.setVisibility(View.GONE);

            holder.title.setText("The Journey");
            holder.button.setText("Bus Stops");
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Shows the text lines and hides the spinner before checking the list, so a null or empty list
     * leaves visible lines with no new text.
     */
    private void RenderDeparture(DashboardHolder holder, List<DirectJourneyPlannerResult> results)
    {
        holder.firstLine.setVisibility(View.VISIBLE);
        holder.secondLine.setVisibility(View.VISIBLE);
        holder.loadingSpinner.setVisibility(View.GONE);

        if(results == null || results.isEmpty()){
            return;
        }

        // Only the first result is shown, the same one that is passed on when the card is tapped.
        DirectJourneyPlannerResult result = results.get(0);

        BusServiceStop serviceStop = null;

        // Finds the service stop matching the journey's departure stop, so the countdown is to
        // when the bus leaves that stop, not the start of its route.
        for(BusServiceStop stop : result.Service.Stops){
            if(stop.StopId == result.DepartureStopId){
                serviceStop = stop;
                break;
            }
        }

        holder.firstLine.setText(DateHelpers.FormatAsCountDown(serviceStop.Departure));
        holder.secondLine.setText(result.Service.Service.Name);

    }

    @Override
    public void JourneyToUniWasSelected() {
        // Taps while loading, or with no journeys, do nothing.
        if(this._dashboardResult == null || this._dashboardResult.JourneyToUniversity == null || this._dashboardResult.JourneyToUniversity.size() == 0)
        {
            return;
        }

        DirectJourneyPlannerResult result = this._dashboardResult.JourneyToUniversity.get(0);
        _delegate.DepartureWasSelected(result);
    }

    @Override
    public void JourneyHomeWasSelected() {
        if(this._dashboardResult == null || this._dashboardResult.JourneyHome == null || this._dashboardResult.JourneyHome.size() == 0)
        {
            return;
        }

        DirectJourneyPlannerResult result = this._dashboardResult.JourneyHome.get(0);
        _delegate.DepartureWasSelected(result);
    }

    @Override
    public void BusStopsWasSelected() {
        _delegate.BusStopsWasSelected();
    }

    public static class DashboardHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView title;
        TextView firstLine;
        TextView secondLine;
        Button button;
        ProgressBar loadingSpinner;
        DashboardAdapterDelegate delegate;

        DashboardHolder(View view)
        {
            super(view);

            title = view.findViewById(R.id.card_title);
            firstLine = view.findViewById(R.id.card_content);
            secondLine = view.findViewById(R.id.card_description);
            button = view.findViewById(R.id.card_button);
            loadingSpinner = view.findViewById(R.id.card_loading);

            view.setOnClickListener(this);
            // Card and button share this listener, and onClick tells them apart by view id.
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The button is checked first, since the tag lookup below expects the card's root
            // view.
            if(view.getId() == R.id.card_button){
                delegate.BusStopsWasSelected();
                return;
            }

            title = view.findViewById(R.id.card_title);
            int position = (int) title.getTag();

            // Position 2 matches no case, so tapping that card outside its button does nothing.
            switch (position){
                case 0:
                    delegate.JourneyToUniWasSelected();
                    break;
                case 1:
                    delegate.JourneyHomeWasSelected();
                    break;
            }
        }
    }
}
