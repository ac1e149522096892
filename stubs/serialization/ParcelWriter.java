// Stand-in for Play services SafeParcelWriter (renamed serialization.ParcelWriter; parcelio.ParcelWriter is the same class): writes SafeParcel headers and fields.
package serialization;

import android.os.Parcel;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes a field header whose size is filled in later; returns the position after it. */
    static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field or object that begin() opened. */
    static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** beginObjectHeader: header is the object id (20293). */
    public static int beginObject(int header, Parcel parcel) {
        return begin(parcel, header);
    }

    /** finishObjectHeader. */
    public static void endObject(int start, Parcel parcel) {
        finish(parcel, start);
    }

    /** Field header with a known size (short form below 0xFFFF bytes). */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        finish(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeStringList(values);
        finish(parcel, start);
    }
}
