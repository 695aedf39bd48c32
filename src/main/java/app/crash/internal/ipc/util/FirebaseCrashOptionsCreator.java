package app.crash.internal.ipc.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.firebase.crash.internal.FirebaseCrashOptions;

public class FirebaseCrashOptionsCreator implements Parcelable.Creator {
    /**
     * Field ids 1 to 3 written here must match the cases read in parseFromParcel, or fields are
     * dropped on read.
     */
    public static void writeToParcel(FirebaseCrashOptions firebase_crash_options, Parcel out, int flags) {
        int begin_pos = zzb.zzcn(out);
        zzb.zzc(out, 1, firebase_crash_options.aSpf〇CCn);
        zzb.zza(out, 2, firebase_crash_options.hOgghSU〇〇x〇〇〇(), false);
        zzb.zza(out, 3, firebase_crash_options.fVjVb〇PB(), false);
        zzb.zzaj(out, begin_pos);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    public FirebaseCrashOptions[] createArray(int size) {
        return new FirebaseCrashOptions[size];
    }

    public FirebaseCrashOptions parseFromParcel(Parcel in) {
        // Fields missing from the parcel keep these defaults: 0 for id 1 and null for ids 2 and 3.
        int begin_pos = 0;
        String flags = null;
        String log_source = null;
        int begin_pos2 = zza.zzcm(in);
        // Reads tagged fields up to the end position. Unknown ids are skipped, so fields added by
        // a newer writer do not break parsing.
        while (in.dataPosition() < begin_pos2) {
            int elementId = zza.zzcl(in);
            switch (zza.zzgm(elementId)) {
                case 1:
                    begin_pos = zza.zzg(in, elementId);
                    break;
                case 2:
                    flags = zza.zzq(in, elementId);
                    break;
                case 3:
                    log_source = zza.zzq(in, elementId);
                    break;
                default:
                    zza.zzb(in, elementId);
                    break;
            }
        }
        // Ending past the declared size means a field overran it, so this throws instead of
        // returning partial options.
        if (in.dataPosition() == begin_pos2) {
            return new FirebaseCrashOptions(begin_pos, flags, log_source);
        }
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=").append(begin_pos2);
        throw new zza.zza(stringBuilder.toString(), in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
