// Stand-in for LitePal's fluent query (library not served): where/order clauses run against the model's SQLite table.
package org.litepal;

import org.litepal.crud.Tables;

import java.util.List;

public class FluentQuery {

    private String where;
    private String[] args;
    private String order;

    /**
     * This method is package-private here, so a chain can only start from LitePal.where, while
     * LitePal's own where is public.
     */
    FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = Tables.args(conditions);
        }
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.query(modelClass, where, args, order, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Tables.query(modelClass, where, args, order, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        return Tables.count(modelClass, where, args);
    }
}
