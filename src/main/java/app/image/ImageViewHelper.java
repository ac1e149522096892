package app.image;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A helper class for including tint-aware features on ImageView.
 */
public final class ImageViewHelper {

    /**
     * The image view this helper reads from and writes to, fixed at construction.
     */
    public final ImageView imageView;

    public int resId = 0;

    /**
     * When null, applyTint leaves the drawable untinted.
     */
    public TintInfo tintInfo;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Applies the styled attributes to the view: a fallback image, then tint list and tint mode,
     * each only when present.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        i2.u_2 attributes = i2.u_2.t(imageView.getContext(), attrs, f.a.f, defStyleAttr);

        Q.W_2.l(imageView, imageView.getContext(), f.a.f, attrs,
                (TypedArray) attributes.b, defStyleAttr);
        // The finally block runs on every exit, including when loading a drawable throws.
        try {
            Drawable originalDrawable = imageView.getDrawable();
            TypedArray typedArray = (TypedArray) attributes.b;
            // A drawable already on the view wins over the one named in the attributes.
            if (originalDrawable == null) {
                int id = typedArray.getResourceId(1, -1);
                // -1 is the default passed above, so it means the attribute is absent.
                if (id != -1) {
                    originalDrawable = J2.h.o(imageView.getContext(), id);
                    if (originalDrawable != null) {
                        imageView.setImageDrawable(originalDrawable);
                    }
                }
            }
            if (originalDrawable != null) {
                TintHelper.prepareForTint(originalDrawable);
            }

            // Tint attributes are applied only when set, so the view keeps its own defaults
            // otherwise.
            if (typedArray.hasValue(2)) {
                W.f_2.c(
                    imageView,
                    attributes.i(2));
            }

            if (typedArray.hasValue(3)) {
                W.f_2.d(
                    imageView,
                    TintHelper.parseTintMode(
                        typedArray.getInt(
                            3,
                            -1),
                        null));
            }
        }
        finally {
            attributes.u();
        }
    }




    public final void setImageResource(
        int resId) {

        // A resId of 0 clears the image instead of loading a resource.
        if (resId != 0) {

            Drawable drawable = J2.h.o(imageView.getContext(), resId);
            if (drawable != null) {
                TintHelper.prepareForTint(drawable);
            }
            imageView.setImageDrawable(drawable);

        }
        else {
            imageView.setImageDrawable(null);
        }

        // Runs after the new drawable is set, so the stored tint reaches it.
        applyTint();


    }

    /**
     * Reapplies the stored tint to the current drawable; does nothing when either the drawable or
     * tintInfo is null.
     */
    public final void applyTint(
        ) {
        Drawable target = imageView.getDrawable();
        if (target != null) {
            TintHelper.prepareForTint(target);
        }

        TintInfo tintInfo = this.tintInfo;
        if ((target != null) &&
            (tintInfo != null)) {
            // Passes the view's current drawable state so state-based tint lists resolve to the
            // matching colour.
            DrawableUtils.applyTintList(target, tintInfo, imageView.getDrawableState());
        }

    }
}
