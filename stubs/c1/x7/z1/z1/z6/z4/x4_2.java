// Stand-in for DBFlow's OperatorGroup (not served, obfuscated name): c2 = clause(), x8 = and(condition).
package c1.x7.z1.z1.z6.z4;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.ArrayList;
import java.util.List;

public class x4_2 implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static x4_2 c2() {
        return new x4_2();
    }

    public x4_2 x8(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        query.append(')');
    }
}
