/*
 * Callable that asks the owner's controller to prepare and then passes the three strings to the
 * store's query, returning its result. Any exception from either step propagates out of call.
 */
package app.sdk.platform.services.measurement.internal;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final String first;
    public final String second;
    public final ServiceBinder owner;
    public final String third;

    public ServiceCallable(ServiceBinder owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        ServiceBinder.getController(this.owner).prepare();
        return ServiceBinder.getController(this.owner).getStore().query(this.first, this.second, this.third);
    }
}
