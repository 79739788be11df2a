// Stand-in for DBFlow's ModelSaver (not served, obfuscated name): save = update when the row exists, else insert; delete resets the id.
package c1.x7.z1.z1.z6.c1;

import c1.x7.z1.z1.c1.x4.c1_2;
import c1.x7.z1.z1.c1.x4.x2_2;
import c1.x7.z1.z1.c1.z6_2;

public class z2<T> {
    private z6_2<T> modelAdapter;

    public void setModelAdapter(z6_2<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public z6_2<T> getModelAdapter() {
        return modelAdapter;
    }

    public synchronized boolean save(T model, x2_2 database) {
        boolean exists = modelAdapter.z6(model, database);
        if (exists) {
            exists = update(model, database);
        }
        if (!exists) {
            exists = insert(model, database) > -1;
        }
        return exists;
    }

    public synchronized boolean update(T model, x2_2 database) {
        c1_2 statement = database.compileStatement(modelAdapter.edc3());
        try {
            modelAdapter.z2(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public synchronized long insert(T model, x2_2 database) {
        c1_2 statement = database.compileStatement(modelAdapter.v8());
        try {
            modelAdapter.z4(statement, model, 0);
            return inserted(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }

    protected long inserted(T model, long id) {
        if (id > -1) {
            modelAdapter.ujm9(model, id);
        }
        return id;
    }

    public synchronized boolean delete(T model, x2_2 database) {
        c1_2 statement = database.compileStatement(modelAdapter.v5());
        try {
            modelAdapter.z1(statement, model);
            boolean success = statement.executeUpdateDelete() != 0;
            modelAdapter.ujm9(model, 0);
            return success;
        } finally {
            statement.close();
        }
    }
}
