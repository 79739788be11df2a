package installreferrer.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

    // A leading 0 marks a null value; otherwise the object follows.
    public static <T extends Parcelable> T readParcelable(Parcel in, final Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    /**
     * Writes the marker 1 that readParcelable expects before the object. p must not be null, since
     * it is dereferenced without a check.
     */
    public static void writeParcelable(final Parcel out, final Parcelable p) {
        out.writeInt(1);
        p.writeToParcel(out, 0);
    }

    static {
        ParcelHelper.class.getClassLoader();
    }
}
