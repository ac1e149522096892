/*
 * ViewHolder with public card and image fields that the constructor leaves unset, so the code that
 * creates it must assign them.
 */
package ui2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class HomeCardViewHolder extends ViewHolder {
    public CardView cardFirst;
    public CardView cardSecond;
    public CardView cardThird;
    public CardView cardFourth;
    public CardView cardFifth;
    public ImageView image;

    public HomeCardViewHolder(View view) {
        super(view);
    }
}
