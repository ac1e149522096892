/*
 * Reads AppCompat image attributes (srcCompat, tint, tintMode) into the wrapped ImageView and
 * keeps its drawable ready for tinting whenever the image changes. loadFromAttributes runs at
 * inflation: it records attribute data, may load a fallback drawable, then applies tint settings.
 * setImageResource replaces the drawable and then calls applyTint. applyTint re-applies the stored
 * tintInfo to whatever drawable the view holds at that moment. tintInfo is read but never assigned
 * by these methods, so a caller must set it before applyTint does more than prepare the drawable.
 */
package app.image;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.lanbelio.cguniversityunsolvedpapers.R;

/**
 * A helper class for including tint-aware features on ImageView.
 */
public final class ImageViewHelper {

    public final ImageView imageView;

    public int resId = 0;

    /**
     * Tint state pushed onto the current drawable by applyTint; while null, applyTint only
     * prepares the drawable.
     */
    public TintInfo tintInfo;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        // TintTypedArray wraps the plain TypedArray so that color state lists resolve through
        // AppCompat; the wrapped array is used directly for ids, ints and hasValue checks below.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(imageView.getContext(), attrs, R.styleable.AppCompatImageView, defStyleAttr);

        // Attribute source data is saved for view inspection before anything is read from the
        // array.
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), R.styleable.AppCompatImageView, attrs,
                attributes.wrapped, defStyleAttr);
        try {
            Drawable originalDrawable = imageView.getDrawable();
            TypedArray typedArray = attributes.wrapped;
            // srcCompat is consulted only when the view has no drawable yet, so a drawable already
            // set on the view takes precedence.
            if (originalDrawable == null) {
                // -1 is the default for an absent attribute, so no lookup is attempted in that
                // case.
                int id = typedArray.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (id != -1) {
                    originalDrawable = AppCompatResources.getDrawable(imageView.getContext(), id);
                    if (originalDrawable != null) {
                        imageView.setImageDrawable(originalDrawable);
                    }
                }
            }
            if (originalDrawable != null) {
                TintHelper.prepareForTint(originalDrawable);
            }

            if (typedArray.hasValue(R.styleable.AppCompatImageView_tint)) {
                // Tint is changed only when the attribute is present; otherwise the view keeps
                // whatever tint it already had.
                ImageViewCompat.setImageTintList(
                    imageView,
                    attributes.getColorStateList(R.styleable.AppCompatImageView_tint));
            }

            if (typedArray.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                // The raw enum value is parsed with null as the fallback mode; -1 is read only if
                // the attribute vanished after hasValue.
                ImageViewCompat.setImageTintMode(
                    imageView,
                    TintHelper.parseTintMode(
                        typedArray.getInt(
                            R.styleable.AppCompatImageView_tintMode,
                            -1),
                        null));
            }
        }
        finally {
            // Recycled in finally so the array is released even if drawable loading throws; it
            // must not be read after this point.
            attributes.recycle();
        }
    }




    public final void setImageResource(
        int resId) {

        // A resId of 0 clears the image instead of looking up a resource.
        if (resId != 0) {

            Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                TintHelper.prepareForTint(drawable);
            }
            // Set even when the lookup returned null, which leaves the view with no image.
            imageView.setImageDrawable(drawable);

        }
        else {
            imageView.setImageDrawable(null);
        }

        // Runs after every swap so the stored tintInfo reaches the newly set drawable.
        applyTint();


    }

    public final void applyTint(
        ) {
        Drawable target = imageView.getDrawable();
        if (target != null) {
            TintHelper.prepareForTint(target);
        }

        TintInfo tintInfo = this.tintInfo;
        // Tint is applied only when both a drawable and tint info exist, using the view's current
        // drawable state.
        if ((target != null) &&
            (tintInfo != null)) {
            DrawableUtils.applyTintList(target, tintInfo, imageView.getDrawableState());
        }

    }
}
