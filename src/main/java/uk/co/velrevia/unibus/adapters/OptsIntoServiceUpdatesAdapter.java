/*
 * Shows a fixed three-row list: row 0 is a question asking whether to receive service updates by
 * push notification, and rows 1 and 2 are the accept and decline buttons. The adapter makes itself
 * each holder's delegate when binding and passes every button answer on to the delegate given to
 * its constructor, so a click goes from holder to adapter to the outer delegate.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.delegates.OptsIntoServiceUpdatesDelegate;

public class OptsIntoServiceUpdatesAdapter
        extends RecyclerView.Adapter<OptsIntoServiceUpdatesAdapter.OptsIntoServiceUpdateHolder>
        implements OptsIntoServiceUpdatesDelegate
{
    private OptsIntoServiceUpdatesDelegate _delegate;

    public OptsIntoServiceUpdatesAdapter(OptsIntoServiceUpdatesDelegate delegate) {
        _delegate = delegate;
    }

    @Override
    public void SelectedAboutServiceUpdates(boolean optingIn) {
        _delegate.SelectedAboutServiceUpdates(optingIn);
    }

    @Override
    public OptsIntoServiceUpdateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_opts_into_service_updates,parent,false);
        OptsIntoServiceUpdateHolder holder = new OptsIntoServiceUpdateHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(OptsIntoServiceUpdateHolder holder, int position) {
        holder.delegate = this;
        // Each branch sets the visibility of both views, so a recycled holder that showed a button
        // before does not keep it when it is rebound as the question row.
        if (position == 0) {
            holder.button.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText("Do you want to receive updates about the Uni Bus (such as delays) via Push Notifications?");
        }

        if (position == 1 || position == 2) {
            holder.button.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.GONE);

            // The row is stored on the button so that onClick can tell the two buttons apart
            // without asking the adapter for a position.
            holder.button.setTag(position);

            holder.button.setText(position == 1 ? "Go on then!" : "No thanks!");
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public static class OptsIntoServiceUpdateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button button;
        TextView content;

        OptsIntoServiceUpdatesDelegate delegate;

        OptsIntoServiceUpdateHolder(View view) {
            super(view);

            button = view.findViewById(R.id.card_button);
            content = view.findViewById(R.id.card_content);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.card_button) {
                int position = (int) view.getTag();
                // Tapping "No thanks!" on row 2 reads tag 2 and reports false; only row 1 reports
                // true.
                delegate.SelectedAboutServiceUpdates(position == 1);
            }
        }
    }
}
