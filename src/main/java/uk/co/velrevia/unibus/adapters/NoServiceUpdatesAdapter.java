/*
 * Shows a single fixed card saying there are no service updates; it holds no data and handles no
 * taps.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import uk.co.velrevia.unibus.R;

public class NoServiceUpdatesAdapter extends RecyclerView.Adapter<NoServiceUpdatesAdapter.NoServiceUpdateHolder>
{
    public NoServiceUpdatesAdapter(){
        super();
    }

    @Override
    public NoServiceUpdateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.card_no_service_update, parent, false);

        NoServiceUpdateHolder holder = new NoServiceUpdateHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(NoServiceUpdateHolder holder, int position) {

        // Every bind sets the same text, since the only card is position 0.
        holder.content.setText("No Service Updates :)");
    }

    @Override
    public int getItemCount() {
        // Always one card, regardless of any data.
        return 1;
    }

    public static class NoServiceUpdateHolder extends RecyclerView.ViewHolder
    {
        TextView content;

        NoServiceUpdateHolder(View view)
        {
            super(view);

            content = view.findViewById(R.id.card_content);
        }
    }
}
