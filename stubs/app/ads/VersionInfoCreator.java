// Stand-in for the Play services SafeParcelable creator of app.ads.VersionInfo (kind 9).
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class VersionInfoCreator implements Parcelable.Creator {
    public final int kind;

    public VersionInfoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 9) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String versionName = null;
        int versionCode = 0;
        int minVersionCode = 0;
        boolean testMode = false;
        boolean secure = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    versionName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    minVersionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    testMode = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    secure = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VersionInfo(versionName, versionCode, minVersionCode, testMode, secure);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 9) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        return new VersionInfo[size];
    }
}
