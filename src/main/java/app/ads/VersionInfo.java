/*
 * An immutable, parcelable version record that holds a name, two codes and two flags. It is
 * written field by field into a tagged Parcel layout.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractParcelable;
import serialization.ParcelWriter;

public final class VersionInfo extends AbstractParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator(9);
    public final String versionName;
    public final int versionCode;
    public final int minVersionCode;
    public final boolean testMode;
    public final boolean secure;

    public VersionInfo(int versionCode, int minVersionCode, boolean testMode, boolean secure) {
        // Builds the name from the codes and the flag, and the flag maps true to "0". For example,
        // (5, 7, true, false) gives "afma-sdk-a-v5.7.0".
        this("afma-sdk-a-v" + versionCode + "." + minVersionCode + "." + (testMode ? "0" : "1"), versionCode, minVersionCode, testMode, secure);
    }

    public VersionInfo(String versionName, int versionCode, int minVersionCode, boolean testMode, boolean secure) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.minVersionCode = minVersionCode;
        this.testMode = testMode;
        this.secure = secure;
    }

    public static VersionInfo createDefault() {
        return new VersionInfo(12451000, 12451000, true, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the start position, which endObject later needs in order to close
        // this object.
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeString(parcel, 2, versionName, false);
        // Each int field gets a header with its field number and a size of 4 bytes, and then its
        // value. The booleans are written as the ints 1 or 0.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(minVersionCode);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(testMode ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(secure ? 1 : 0);
        ParcelWriter.endObject(start, parcel);
    }
}
