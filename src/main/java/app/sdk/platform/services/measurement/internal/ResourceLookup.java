package app.sdk.platform.services.measurement.internal;

import android.content.Context;
import android.content.res.Resources;

/** Looks up a string resource by name in a package's resources. */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    /** The package whose resources are read by default: the context's own. */
    public static String getDefault(Context context) {
        return context.getPackageName();
    }

    /** The string named name in packageName's resources, or null when there is none. */
    public static String getString(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }
}
