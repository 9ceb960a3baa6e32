/*
 * Shows a fixed three-card about list: the university name, the app version and a bug report card.
 * Each card is bound by position, with that position stored as a tag on its title view and the
 * adapter set as the holder's delegate. A tap on a card reads the tag back, and only the third
 * card goes on through the adapter to the delegate given to the constructor.
 */
package uk.co.velrevia.unibus.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.delegates.AboutDelegate;
import uk.co.velrevia.unibus.models.UniversityConfiguration;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutHolder> implements AboutDelegate
{

    /**
     * Outer receiver of the bug report tap; holders reach it only through this adapter, never
     * directly.
     */
    private AboutDelegate _delegate;
    private UniversityConfiguration _university;
    private String _version;

    public AboutAdapter(UniversityConfiguration university, String version, AboutDelegate delegate)
    {
        super();

        this._delegate = delegate;
        this._university = university;
        this._version = version;
    }


    @Override
    public AboutHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.card_about, parent, false);

        AboutHolder holder = new AboutHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(AboutAdapter.AboutHolder holder, int position)
    {
        // Every bind points the holder back at this adapter, so a recycled holder always reports
        // here.
        holder.delegate = this;
        // The static holder has no other record of which card it shows, so the position rides
        // along as a tag and is unboxed again in onClick.
        holder.title.setTag(position);

        switch (position)
        {
            case 0:
                holder.title.setText("University Name");
                holder.content.setText(_university.DisplayName);
                break;
            case 1:
                holder.title.setText("Application Version");
                holder.content.setText(_version);
                break;
            case 2:
                holder.title.setText("Having Problems?");
                holder.content.setText("Report a Bug");
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount()
    {
        // Matches the three cases in onBindViewHolder; any card past position 2 would get no text
        // set there.
        return 3;
    }

    @Override
    public void ReportABugWasPressed()
    {
        _delegate.ReportABugWasPressed();
    }

    public static class AboutHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView title;
        TextView content;
        AboutDelegate delegate;

        AboutHolder(View view)
        {
            super(view);

            title = view.findViewById(R.id.card_title);
            content = view.findViewById(R.id.card_content);

            // The listener sits on the card's root view, so a tap anywhere on the card is handled.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // Positions 0 and 1 match no case below, so tapping those cards does nothing.
            title = view.findViewById(R.id.card_title);
            int position = (int) title.getTag();

            switch (position){
                case 2:
                    delegate.ReportABugWasPressed();
                    break;
            }
        }
    }
}
