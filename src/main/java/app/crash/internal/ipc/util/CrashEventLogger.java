/*
 * Records a crash as a measurement event: logCrashEvent packs a fatal flag and a timestamp into a
 * Bundle, and logEvent sends it with origin "crash" and event name "_ae".
 */
package app.crash.internal.ipc.util;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

public class CrashEventLogger {
   private final Context context;
    public static AppMeasurement appMeasurement;

    public CrashEventLogger(Context context) {
      this.context = context;
   }

   /**
    * The AppMeasurement instance is looked up on every call, and catching NoClassDefFoundError
    * lets the app keep running when the measurement library is absent at runtime.
    */
   private void logEvent(Bundle bundle) {
      try {
         AppMeasurement.getInstance(context).logEventInternal("crash", "_ae", bundle);
      } catch (NoClassDefFoundError e) {
         String message = String.valueOf(e);
         // The message is built but not logged anywhere.
         (new StringBuilder(message.length() + 50)).append("Unable to log event, missing measurement library: ").append(message).toString();
      }
   }

   public void logCrashEvent(boolean fatal, long timestamp) {
      Bundle bundle = new Bundle();
      // The flag is stored as an int, so fatal=true gives fatal=1 and false gives 0.
      bundle.putInt("fatal", fatal ? 1 : 0);
      bundle.putLong("timestamp", timestamp);
      logEvent(bundle);
   }
}
