/*
 * Holds two string lists and writes them to a Parcel as fields 1 and 2 inside one header block.
 * The constructor replaces a null list with an empty one, so an absent list is written as empty.
 */
package app.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable pair of string lists.
 */
public final class ParcelableLists extends parcelable.AbstractParcelable {
    public static final Parcelable.Creator<ParcelableLists> CREATOR = new ParcelCreator(5);
    public final List firstList;
    public final List secondList;

    public ParcelableLists(ArrayList arrayList, ArrayList arrayList2) {
        this.firstList = arrayList == null ? new ArrayList() : arrayList;
        this.secondList = arrayList2 == null ? new ArrayList() : arrayList2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishHeader to close the block.
        int piad = parcelio.ParcelWriter.beginHeader(20293, parcel);
        parcelio.ParcelWriter.writeStringList(parcel, 1, this.firstList, false);
        parcelio.ParcelWriter.writeStringList(parcel, 2, this.secondList, false);
        parcelio.ParcelWriter.finishHeader(piad, parcel);
    }
}
