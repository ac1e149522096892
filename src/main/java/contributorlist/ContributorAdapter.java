/*
 * Binds a list of ContributorItem to contributor_row views through Holder. The owning Contributors
 * activity supplies the context for strings, Picasso and the profile intent. The list is kept by
 * reference, so later changes by the caller appear once the adapter is notified.
 */
package contributorlist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.contributers.Contributors;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.publicProfile;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of the top contributors: rank, picture, name and counters. A tap opens the user's public
 * profile ("userUId").
 */
public final class ContributorAdapter extends RecyclerView.Adapter {
    public final Contributors activity;
    public final ArrayList items;

    public ContributorAdapter(Contributors activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contributor_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        ContributorItem item = (ContributorItem) items.get(position);
        // The rank is the 1-based position, so item 0 shows "1". No sorting happens here; the
        // list's order alone decides the rank.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(item.name);
        // The arguments go in the order approved, uploads, rejected, and must match the
        // placeholders of contributor_counts.
        holder.counts.setText(activity.getString(R.string.contributor_counts, item.approved, item.uploads, item.rejected));
        // With a null or empty URL, the image view is left untouched and a recycled holder keeps
        // whatever picture it showed before.
        if (!TextUtils.isEmpty(item.profileUrl)) {
            Picasso.with(activity).load(item.profileUrl).into(holder.image);
        }
        // The listener is set again on every bind, so a recycled row opens the contributor it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, publicProfile.class);
            intent.putExtra("userUId", item.userId);
            activity.startActivity(intent);
        });
    }

    /** One contributor row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final ImageView image;
        public final TextView name;
        public final TextView counts;

        /**
         * The four views are looked up once per inflated row, not on every bind.
         */
        public Holder(View view) {
            super(view);
            rank = view.findViewById(R.id.contributorRank);
            image = view.findViewById(R.id.contributorImage);
            name = view.findViewById(R.id.contributorName);
            counts = view.findViewById(R.id.contributorCounts);
        }
    }
}
