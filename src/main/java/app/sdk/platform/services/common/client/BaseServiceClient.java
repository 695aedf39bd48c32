/*
 * Holds what a bound-service client is built with: context, looper, service id, connection
 * callbacks and the client class name. It declares what each subclass must supply: the minimum
 * version, the start action, the descriptor and how to wrap the service binder.
 */
package app.sdk.platform.services.common.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** A client of a bound remote service: what a subclass names about its service. */
public abstract class BaseServiceClient {
    public interface ConnectionCallbacks {
        void onConnected();
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed();
    }

    protected final Context context;
    protected final Looper looper;
    protected final int serviceId;
    protected final ConnectionCallbacks connectionCallbacks;
    protected final ConnectionFailedListener connectionFailedListener;
    protected final String realClientClassName;

    protected BaseServiceClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks,
                                ConnectionFailedListener connectionFailedListener, String realClientClassName) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.realClientClassName = realClientClassName;
    }

    public abstract int getMinVersion();

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    /**
     * Wraps the raw binder of the connected service in the subclass's interface type, such as a
     * proxy built over that binder.
     */
    public abstract IInterface createServiceInterface(IBinder binder);
}
