/*
 * Shows one card per service update, filling in its title, body and poster text from the list
 * given to the constructor, which is kept by reference and not copied.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.models.ServiceUpdate;

public class ServiceUpdatesAdapter extends RecyclerView.Adapter<ServiceUpdatesAdapter.ServiceUpdateHolder> {

    private List<ServiceUpdate> _updates;

    public ServiceUpdatesAdapter(List<ServiceUpdate> updates) {
        _updates = updates;
    }

    @Override
    public ServiceUpdateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_service_update,parent,false);
        ServiceUpdateHolder holder = new ServiceUpdateHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ServiceUpdateHolder holder, int position) {
        // Positions come from getItemCount, so the index stays within the list's size; a null list
        // gives zero rows, and this line is then never reached.
        ServiceUpdate update = _updates.get(position);

        holder.title.setText(update.Title);
        holder.content.setText(update.Body);
        holder.posted.setText(update.PostedBy);
    }

    @Override
    public int getItemCount() {
        return _updates == null ? 0 : _updates.size();
    }

    public static class ServiceUpdateHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView posted;

        /**
         * Looks up the three text views once, so binding a recycled card only has to set their
         * text.
         */
        ServiceUpdateHolder(View view) {
            super(view);
            title = view.findViewById(R.id.card_title);
            content = view.findViewById(R.id.card_content);
            posted = view.findViewById(R.id.card_posted);
        }
    }
}
