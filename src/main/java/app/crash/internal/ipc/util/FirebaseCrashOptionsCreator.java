/*
 * Converts FirebaseCrashOptions to and from a SafeParcel layout with three fields: an int at id 1
 * and strings at ids 2 and 3. writeToParcel is the static writer. createFromParcel and newArray
 * meet the Parcelable.Creator contract by delegating to parseFromParcel and createArray.
 */
package app.crash.internal.ipc.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.crash.internal.FirebaseCrashOptions;

public class FirebaseCrashOptionsCreator implements Parcelable.Creator {
    public static void writeToParcel(FirebaseCrashOptions firebase_crash_options, Parcel out, int flags) {
        // beginObjectHeader reserves a length slot and returns its position, and
        // finishObjectHeader uses that position to fill in the total size once all fields are
        // written.
        int begin_pos = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, firebase_crash_options.aSpf〇CCn);
        // Passing false for writeNull leaves a null string out entirely, so the reader keeps that
        // field null.
        SafeParcelWriter.writeString(out, 2, firebase_crash_options.hOgghSU〇〇x〇〇〇(), false);
        SafeParcelWriter.writeString(out, 3, firebase_crash_options.fVjVb〇PB(), false);
        SafeParcelWriter.finishObjectHeader(out, begin_pos);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    public FirebaseCrashOptions[] createArray(int size) {
        return new FirebaseCrashOptions[size];
    }

    public FirebaseCrashOptions parseFromParcel(Parcel in) {
        int begin_pos = 0;
        String flags = null;
        String log_source = null;
        // validateObjectHeader consumes the header and returns the offset where this object ends;
        // begin_pos2 holds that end, and the loop reads fields until it reaches it.
        int begin_pos2 = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < begin_pos2) {
            int elementId = SafeParcelReader.readHeader(in);
            // Each header packs a field id and a size. Fields with other ids are skipped, so a
            // parcel with extra fields still parses, and missing fields keep their defaults of 0
            // or null.
            switch (SafeParcelReader.getFieldId(elementId)) {
                case 1:
                    begin_pos = SafeParcelReader.readInt(in, elementId);
                    break;
                case 2:
                    flags = SafeParcelReader.createString(in, elementId);
                    break;
                case 3:
                    log_source = SafeParcelReader.createString(in, elementId);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, elementId);
                    break;
            }
        }
        // Ending anywhere other than the declared end means a field ran past the object, and this
        // is reported as a ParseException.
        if (in.dataPosition() == begin_pos2) {
            return new FirebaseCrashOptions(begin_pos, flags, log_source);
        }
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=").append(begin_pos2);
        throw new SafeParcelReader.ParseException(stringBuilder.toString(), in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
