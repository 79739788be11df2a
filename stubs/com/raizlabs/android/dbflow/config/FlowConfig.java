// Stand-in for DBFlow's FlowConfig (not served): the context and the databases FlowManager opens.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class FlowConfig {
    private final Context context;
    private final List<DatabaseDefinition> databases;

    public FlowConfig(Context context, DatabaseDefinition... databases) {
        this.context = context;
        this.databases = Arrays.asList(databases);
    }

    public Context getContext() {
        return context;
    }

    public List<DatabaseDefinition> getDatabases() {
        return databases;
    }
}
