// Stand-in for DBFlow's AutoIncrementModelSaver (not served, obfuscated name): a model whose id is already set is inserted with that id.
package c1.x7.z1.z1.z6.c1;

import c1.x7.z1.z1.c1.x4.c1_2;
import c1.x7.z1.z1.c1.x4.x2_2;

public class z1<T> extends z2<T> {
    @Override
    public synchronized long insert(T model, x2_2 database) {
        Number id = getModelAdapter().c8(model);
        if (id == null || id.longValue() <= 0) {
            return super.insert(model, database);
        }
        c1_2 statement = database.compileStatement(getModelAdapter().v1());
        try {
            getModelAdapter().c3(statement, model);
            return inserted(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }
}
