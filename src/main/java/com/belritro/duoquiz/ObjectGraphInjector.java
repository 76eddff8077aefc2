/*
 * Holds one Dagger object graph built from the given modules and exposes inject and get on it.
 * init must run before either, since both call straight through the graph field. Modules that
 * implement ObjectGraphModule get their init called after the graph exists, so they can already
 * use it.
 */
package com.belritro.duoquiz;

import dagger.ObjectGraph;

public final class ObjectGraphInjector {

    private volatile static ObjectGraph objectGraph;

    static void init(Object[] modules) {
        objectGraph = ObjectGraph.create(modules);
        for (Object module : modules) {
            if (module instanceof ObjectGraphModule) {
                ((ObjectGraphModule) module).init();
            }
        }
    }

    static ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public static void inject(Object object) {
        getObjectGraph().inject(object);
    }

    public static <T> T get(Class<T> objectClass) {
        return getObjectGraph().get(objectClass);
    }

    public interface ObjectGraphModule {

        void init();
    }
}
