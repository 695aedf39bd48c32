/*
 * Writes and reads values for binder parcels: a nullable parcelable goes out as a 0 or 1 flag and
 * then its contents, and readTypedObject reads that layout back.
 */
package app.core.platform.services.ipc.binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the binder proxies and stubs: a parcelable is written after a 0/1 presence flag. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeStrongInterface(Parcel data, IInterface value) {
        // A null interface writes a null binder instead of calling asBinder on null.
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeParcelable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    public static void writeTypedObject(Parcel data, Parcelable value) {
        writeParcelable(data, value);
    }

    public static void writeReturnValue(Parcel reply, Parcelable value) {
        writeParcelable(reply, value);
    }

    public static <T> T readTypedObject(Parcel data, Parcelable.Creator<T> creator) {
        // A 0 flag means null was written; otherwise the creator reads what writeToParcel wrote,
        // so writer and reader must use the same type.
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }
}
