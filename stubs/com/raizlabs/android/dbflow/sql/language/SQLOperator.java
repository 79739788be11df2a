// Stand-in for DBFlow's SQLOperator (not served): a condition written with '?' placeholders and its values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
