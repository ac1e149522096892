/*
 * A RecyclerView adapter whose list elements are cast by kind: with kind 2 each element is a
 * University bound into a five-card page, and any other kind treats elements as SliderItem slides.
 * onCreateViewHolder and onBindViewHolder branch on the same kind field, so the holder built and
 * the cast made while binding always agree. viewType is never read. Card taps pass this adapter
 * and the bound position to UniversityClickListener with an index of 0 to 3, and slide taps use
 * index 4. The fifth card gets a ContributorsClickListener that carries no position.
 */
package adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import slider.SliderItem;
import ui2.ContributorsClickListener;
import ui2.HomeCardViewHolder;
import ui2.University;
import ui2.UniversityClickListener;

/**
 * Pager adapter of the home screen. Kind 2: one page per University with five cards (papers,
 * syllabus, results, notifications, contributors). Kind 0: the image slides (SliderItem); a tap
 * opens the slide's link.
 */
public final class SliderAdapter extends RecyclerView.Adapter {
    /**
     * Raw list read by position in onBindViewHolder: University elements when kind is 2,
     * SliderItem elements otherwise; a mixed list would fail the cast there.
     */
    public final List items;
    /**
     * Fixed at construction; every branch compares it with 2 only, so kind 0 and any other value
     * both produce slides.
     */
    public final int kind;

    public SliderAdapter(ArrayList items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // One page or slide per list element, with the count read fresh on every call.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The holder type follows kind alone, so every holder from one adapter has the same class
        // and recycling never hands binding the wrong type.
        if (kind == 2) {
            View page = inflater.inflate(R.layout.home_card_page, parent, false);
            HomeCardViewHolder holder = new HomeCardViewHolder(page);
            // The image and the five cards are looked up once per created holder, and every rebind
            // of that holder reuses them.
            holder.image = page.findViewById(R.id.homeUniImage);
            holder.cardFirst = page.findViewById(R.id.homeCardPapers);
            holder.cardSecond = page.findViewById(R.id.homeCardSyllabus);
            holder.cardThird = page.findViewById(R.id.homeCardResults);
            holder.cardFourth = page.findViewById(R.id.homeCardNotifications);
            holder.cardFifth = page.findViewById(R.id.homeCardContributors);
            return holder;
        }
        return new SlideHolder(inflater.inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (kind == 2) {
            HomeCardViewHolder holder = (HomeCardViewHolder) viewHolder;
            University university = (University) items.get(position);
            // A null or empty URL skips the Picasso request, so no load is started for a
            // university without a picture.
            if (!TextUtils.isEmpty(university.imageUrl)) {
                Picasso.with(holder.image.getContext()).load(university.imageUrl).into(holder.image);
            }
            // Each listener captures the position it was bound at, and the index (0 to 3, in the
            // order papers, syllabus, results, notifications of the card ids) tells the shared
            // listener which action to take.
            holder.cardFirst.setOnClickListener(new UniversityClickListener(this, position, 0));
            holder.cardSecond.setOnClickListener(new UniversityClickListener(this, position, 1));
            holder.cardThird.setOnClickListener(new UniversityClickListener(this, position, 2));
            holder.cardFourth.setOnClickListener(new UniversityClickListener(this, position, 3));
            // The contributors card does not depend on which university is shown, so its listener
            // takes no position.
            holder.cardFifth.setOnClickListener(new ContributorsClickListener());
            return;
        }
        SlideHolder holder = (SlideHolder) viewHolder;
        SliderItem slide = (SliderItem) items.get(position);
        holder.title.setText(slide.title);
        holder.subtitle.setText(slide.subtitle);
        // An empty subtitle is set to GONE instead of staying as a blank line; a rebind with a
        // non-empty subtitle makes it VISIBLE again.
        holder.subtitle.setVisibility(TextUtils.isEmpty(slide.subtitle) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(slide.imageUrl)) {
            Picasso.with(holder.image.getContext()).load(slide.imageUrl).into(holder.image);
        }
        // The whole slide is the tap target, and index 4 tells UniversityClickListener that the
        // position refers to a slide and not a university page.
        holder.itemView.setOnClickListener(new UniversityClickListener(this, position, 4));
    }

    /** One slide: picture with title and subtitle. */
    public static final class SlideHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;

        /**
         * The three views are resolved once when the holder is created and reused for each slide
         * it later shows.
         */
        public SlideHolder(View view) {
            super(view);
            image = view.findViewById(R.id.slideImage);
            title = view.findViewById(R.id.slideTitle);
            subtitle = view.findViewById(R.id.slideSubtitle);
        }
    }
}
