// Stand-in for Play services SafeParcelWriter (renamed parcelio.ParcelWriter); the writing is serialization.ParcelWriter's.
package parcelio;

import android.os.Parcel;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginHeader(int header, Parcel parcel) {
        return serialization.ParcelWriter.beginObject(header, parcel);
    }

    public static void writeStringList(Parcel parcel, int id, List values, boolean writeNull) {
        serialization.ParcelWriter.writeStringList(parcel, id, values, writeNull);
    }

    public static void finishHeader(int start, Parcel parcel) {
        serialization.ParcelWriter.endObject(start, parcel);
    }
}
