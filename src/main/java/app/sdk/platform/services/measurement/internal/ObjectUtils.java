/*
 * Static helpers for measurement code: a lookup across parallel key and value arrays, resolution
 * of the app id string from resources, and a deep copy made by serializing an object and reading
 * it back.
 */
package app.sdk.platform.services.measurement.internal;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.sdk.platform.services.common.client.Checks;

public final class ObjectUtils {
    public static String findValue(String key, String[] keys, String[] values) {
        Checks.checkNotNull(keys);
        Checks.checkNotNull(values);
        // Only indexes present in both arrays are searched, so surplus keys or values are ignored.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            // A null key matches a null entry, and the first match wins. For example, "b" in keys
            // {"a","b","b"} with values {"1","2","3"} yields "2". No match yields null.
            if (key == null && keys[i] == null || key != null && key.equals(keys[i])) {
                return values[i];
            }
        }
        return null;
    }

    public static String getAppId(Context context, String unused, String appId) {
        Checks.checkNotNull(context);
        // A null or empty app id falls back to ResourceLookup.getDefault before the resource
        // lookup.
        if (TextUtils.isEmpty(appId)){
            appId = ResourceLookup.getDefault(context);
        }
        return ResourceLookup.getString("google_app_id", context.getResources(),appId);
    }

    public static Object deepCopy(Object value) {
        // A null value skips serialization and returns null.
        if (value != null) {
            ObjectOutputStream objectOutputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(value);
                objectOutputStream.flush();
                // Reading the bytes back builds a separate object graph. Every reachable object
                // must be Serializable, or writeObject throws.
                objectInputStream = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                Object readObject = objectInputStream.readObject();
                try {
                    objectOutputStream.close();
                    objectInputStream.close();
                    return readObject;
                } catch (IOException e) {
                    // a failed close yields null
                }
            } catch (Throwable th) {
                // Whichever streams were opened are closed before the original failure is rethrown
                // unchanged.
                try {
                    if (objectOutputStream != null) {
                        objectOutputStream.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException th2) {
                    // a failed close swallows the original error and yields null
                    return null;
                }
                throw sneakyThrow(th);
            }
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked exception escapes unwrapped. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
