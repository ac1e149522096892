// Stand-in for an R8-merged Firebase Auth SafeParcelable creator (app.auth.internal.ParcelCreator); kind 5 = ParcelableLists.
package app.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> first = null;
        ArrayList<String> second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableLists(first, second);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
        return new ParcelableLists[size];
    }
}
