// Stand-in for DBFlow's FlowConfig (not served): the context and the databases FlowManager opens.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import c1.x7.z1.z1.z2.z2;

import java.util.Arrays;
import java.util.List;

public class FlowConfig {
    private final Context context;
    private final List<z2> databases;

    public FlowConfig(Context context, z2... databases) {
        this.context = context;
        this.databases = Arrays.asList(databases);
    }

    public Context getContext() {
        return context;
    }

    public List<z2> getDatabases() {
        return databases;
    }
}
