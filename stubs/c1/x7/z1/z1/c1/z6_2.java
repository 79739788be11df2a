// Stand-in for DBFlow's ModelAdapter (not served, obfuscated name): the methods each table adapter supplies, and save/delete/load on top of them.
package c1.x7.z1.z1.c1;

import c1.x7.z1.z1.c1.x4.c1_2;
import c1.x7.z1.z1.c1.x4.x2_2;
import c1.x7.z1.z1.c1.x4.x3_2;
import c1.x7.z1.z1.z2.z2;
import c1.x7.z1.z1.z6.z4.x4_2;

public abstract class z6_2<T> {
    private final z2 database;
    private c1.x7.z1.z1.z6.c1.z2<T> modelSaver;

    public z6_2(z2 database) {
        this.database = database;
    }

    public z2 getDatabase() {
        return database;
    }

    public abstract Class<T> x2();

    public abstract String z3();

    public abstract T x9();

    public abstract void x6(x3_2 cursor, T model);

    public abstract Number c8(T model);

    public abstract void ujm9(T model, Number id);

    public abstract c1.x7.z1.z1.z6.c1.z2<T> c4();

    public abstract x4_2 x4(T model);

    public abstract boolean z6(T model, x2_2 database);

    public abstract void z4(c1_2 statement, T model, int start);

    public abstract void c3(c1_2 statement, T model);

    public abstract void z2(c1_2 statement, T model);

    public abstract void z1(c1_2 statement, T model);

    public abstract String v8();

    public abstract String v1();

    public abstract String edc3();

    public abstract String v5();

    public abstract String v2();

    public synchronized c1.x7.z1.z1.z6.c1.z2<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = c4();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    public T loadFromCursor(x3_2 cursor) {
        T model = x9();
        x6(cursor, model);
        return model;
    }

    public boolean save(T model) {
        return getModelSaver().save(model, database.getWritableDatabase());
    }

    public boolean delete(T model) {
        return getModelSaver().delete(model, database.getWritableDatabase());
    }
}
