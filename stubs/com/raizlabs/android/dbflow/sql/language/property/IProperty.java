// Stand-in for DBFlow's IProperty (not served): a column that can appear in a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getQuery();
}
