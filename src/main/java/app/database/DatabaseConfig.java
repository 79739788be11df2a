/*
 * Builds the DBFlow configuration: Builder keeps a Context, and build() creates a DatabaseConfig
 * whose definition registers the model adapters and reports the database name and version.
 */
package app.database;

import android.content.Context;

import app.data.entity.CollectUserAdapter;
import app.data.entity.DownloadUserDao;
import app.data.entity.UnlockRingDao;
import app.data.entity.UnlockVideoAdapter;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowConfig;

/**
 * The app's one database and its four tables; ApplicationBase hands it to FlowManager at start.
 */
public class DatabaseConfig extends FlowConfig {
    public static final String NAME = "AppDatabase";
    /**
     * Passed on as the schema version; raising it triggers an upgrade when the existing database
     * file is next opened.
     */
    public static final int VERSION = 1;

    /**
     * Package-private, so code outside app.database creates a config only through Builder.
     */
    DatabaseConfig(Context context) {
        super(context, new AppDatabase());
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(context);
        }
    }

    /**
     * Each addModelAdapter call registers one table's adapter here; a table not added is unknown
     * to this database.
     */
    static final class AppDatabase extends DatabaseDefinition {
        AppDatabase() {
            addModelAdapter(new CollectUserAdapter(this));
            addModelAdapter(new DownloadUserDao(this));
            addModelAdapter(new UnlockRingDao(this));
            addModelAdapter(new UnlockVideoAdapter(this));
        }

        @Override
        public String getDatabaseName() {
            return NAME;
        }

        @Override
        public int getDatabaseVersion() {
            return VERSION;
        }
    }
}
