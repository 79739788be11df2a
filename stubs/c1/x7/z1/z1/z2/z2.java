// Stand-in for DBFlow's DatabaseDefinition (not served, obfuscated name): one SQLite file holding its adapters' tables.
package c1.x7.z1.z1.z2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.FlowManager;

import c1.x7.z1.z1.c1.x4.x2_2;
import c1.x7.z1.z1.c1.z6_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class z2 {
    private final Map<Class<?>, z6_2<?>> modelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper helper;
    private x2_2 writableDatabase;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected final void addModelAdapter(z6_2<?> adapter) {
        modelAdapters.put(adapter.x2(), adapter);
    }

    public Collection<z6_2<?>> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    private void createTables(SQLiteDatabase db) {
        for (z6_2<?> adapter : modelAdapters.values()) {
            db.execSQL(adapter.v2());
        }
    }

    public synchronized x2_2 getWritableDatabase() {
        if (writableDatabase == null) {
            helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    createTables(db);
                }
            };
            writableDatabase = new x2_2(helper.getWritableDatabase());
        }
        return writableDatabase;
    }

    public synchronized void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        writableDatabase = null;
    }
}
