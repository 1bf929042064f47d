package com.bytedance.awemeopen;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's service registry: each service interface to the implementation the host registered.
 * One registry, reached under the several names its callers use.
 */
public final class ServiceLocator {
    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final ServiceLocator INSTANCE = new ServiceLocator();
    }

    public static final class InstanceHolder {
        public static final ServiceLocator instance = Holder.INSTANCE;
    }

    public static final ServiceLocator instance = Holder.INSTANCE;
    public static final ServiceLocator aoServiceLocator = Holder.INSTANCE;

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The registered service, or null when none is. */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    /** The registered service; throws when none is. */
    public <T> T get(Class<T> type) {
        T service = getService(type);
        if (service == null) {
            throw new IllegalStateException(type.getName() + " is not registered");
        }
        return service;
    }

    public void clear() {
        services.clear();
    }
}
