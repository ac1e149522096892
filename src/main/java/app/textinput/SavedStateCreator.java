/*
 * Parcelable creator shared by many saved-state classes, where the creatorType given at
 * construction picks the class that createFromParcel builds and the array type that newArray
 * returns. The two switches must map each number to the same class so that arrays can hold the
 * objects that were built. Numbers not listed in either switch fall back to ExtendableSavedState.
 * TextInputSavedState registers type 0.
 */
package app.textinput;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableState;
import app.image.ImageState;
import app.sidesheet.SideSheetSavedState;

import app.loader.ClassLoaderState;
import app.progress.ProgressSavedState;
import androidx.fragment.app.Fragment;
import app.binding.ViewBindingState;
import app.bundle.SavedStateBundle;
import app.extra.ExtraState;
import app.pager.PagerState;
import app.menu.MenuState;
import app.menu.ListState;
import app.filter.FilterState;
import app.filter.SortState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed for each instance; the same value drives both switch statements.
     */
    public final int creatorType;
    public SavedStateCreator(int creatorType) {
        this.creatorType = creatorType;
    }
    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (creatorType) {
            case 15:
                return new SideSheetSavedState(source, loader);
            case 11:
                return new MenuState(source, loader);
            case 12:
                return new ListState(source, loader);
            case 1:
                return new ParcelableState(source, loader);
            case 2:
                return new ClassLoaderState(source, loader);
            case 10:
                return new ImageState(source, loader);
            case 8:
                return new ExtraState(source, loader);
            case 13:
                return new FilterState(source, loader);
            case 5:
                return new Fragment.SavedState(source, loader);
            case 0:
                return new TextInputSavedState(source, loader);
            case 14:
                return new SortState(source, loader);
            case 9:
                return new PagerState(source, loader);
            case 6:
                return new ViewBindingState(source, loader);
            case 7:
                return new SavedStateBundle(source, loader);
            case 3: {
                ProgressSavedState progressState;
                // From API 24 the loader constructor reads everything. Below that, id, index and
                // nestedState are read here in that exact order, which must match how they were
                // written. readParcelable(null) uses the default class loader, not the given one.
                if (Build.VERSION.SDK_INT >= 24) {
                    progressState = new ProgressSavedState(source, loader);
                } else {
                    // Older platforms read the fields here instead of in the constructor
                    progressState = new ProgressSavedState(source);
                    progressState.id = source.readInt();
                    progressState.index = source.readInt();
                    progressState.nestedState = source.readParcelable(null);
                }
                return progressState;
            }
            case 4:
                // Type 4 expects a parcel whose super state is null and returns the shared
                // EMPTY_STATE singleton rather than a new object; a non-null super state throws
                // IllegalStateException.
                Parcelable superState = source.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return androidx.customview.view.AbsSavedState.EMPTY_STATE;
            // Any number not listed above falls back to ExtendableSavedState.
            default:
                return new saved.state.ExtendableSavedState(source, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (creatorType) {
            case 4:
                // Each array type matches the class built for the same number in createFromParcel,
                // for example type 0 builds TextInputSavedState and returns
                // TextInputSavedState[size].
                return new androidx.customview.view.AbsSavedState[size];
            case 8:
                return new ExtraState[size];
            case 6:
                return new ViewBindingState[size];
            case 7:
                return new SavedStateBundle[size];
            case 5:
                return new Fragment.SavedState[size];
            case 9:
                return new PagerState[size];
            case 11:
                return new MenuState[size];
            case 2:
                return new ClassLoaderState[size];
            case 13:
                return new FilterState[size];
            case 14:
                return new SortState[size];
            case 3:
                return new ProgressSavedState[size];
            case 10:
                return new ImageState[size];
            case 0:
                return new TextInputSavedState[size];
            case 15:
                return new SideSheetSavedState[size];
            case 1:
                return new ParcelableState[size];
            case 12:
                return new ListState[size];
            default:
                return new saved.state.ExtendableSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Default loader is null; delegate to ClassLoader version
        return createFromParcel(source, null);
    }
}
