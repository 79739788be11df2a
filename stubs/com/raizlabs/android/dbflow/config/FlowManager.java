// Stand-in for DBFlow's FlowManager (not served): holds the context and maps each model class to its adapter.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapters come only from the DatabaseDefinitions handed to init, whereas DBFlow itself finds its
 * databases and adapters through its generated database holder.
 */
public class FlowManager {
    private static Context context;
    private static final List<DatabaseDefinition> databases = new ArrayList<>();
    private static final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    /**
     * Registers the config's databases and their adapters; a second call closes the earlier ones first.
     */
    public static synchronized void init(FlowConfig config) {
        close();
        context = config.getContext();
        for (DatabaseDefinition database : config.getDatabases()) {
            databases.add(database);
            for (ModelAdapter<?> adapter : database.getModelAdapters()) {
                modelAdapters.put(adapter.getModelClass(), adapter);
            }
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager is not initialized: call FlowManager.init(...) first");
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) modelAdapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException("Model object: " + table.getName() + " is not registered with a Database");
        }
        return adapter;
    }

    public static synchronized void close() {
        for (DatabaseDefinition database : databases) {
            database.close();
        }
        databases.clear();
        modelAdapters.clear();
    }
}
