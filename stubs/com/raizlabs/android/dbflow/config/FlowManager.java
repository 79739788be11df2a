// Stand-in for DBFlow's FlowManager (not served): holds the context and maps each model class to its adapter.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import c1.x7.z1.z1.c1.z6_2;
import c1.x7.z1.z1.z2.z2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowManager {
    private static Context context;
    private static final List<z2> databases = new ArrayList<>();
    private static final Map<Class<?>, z6_2<?>> modelAdapters = new HashMap<>();

    /**
     * init: registers the config's databases and their adapters; a second call closes the earlier ones first.
     */
    public static synchronized void c2(FlowConfig config) {
        close();
        context = config.getContext();
        for (z2 database : config.getDatabases()) {
            databases.add(database);
            for (z6_2<?> adapter : database.getModelAdapters()) {
                modelAdapters.put(adapter.x2(), adapter);
            }
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager is not initialized: call FlowManager.c2(...) first");
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> z6_2<T> getModelAdapter(Class<T> table) {
        z6_2<T> adapter = (z6_2<T>) modelAdapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException("Model object: " + table.getName() + " is not registered with a Database");
        }
        return adapter;
    }

    public static synchronized void close() {
        for (z2 database : databases) {
            database.close();
        }
        databases.clear();
        modelAdapters.clear();
    }
}
