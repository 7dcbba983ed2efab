// Stand-in for LitePal (library not served): the models listed in assets/litepal.xml kept in SQLite tables.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Tables;

import java.util.Collection;
import java.util.List;

public class LitePal {

    /** Reads assets/litepal.xml and opens the database on first use. */
    public static void initialize(Context context) {
        Tables.init(context);
    }

    /** conditions[0] is the WHERE clause, the rest are its ? parameters. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return order("id desc").findFirst(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return Tables.db().update(Tables.name(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        boolean all = conditions == null || conditions.length == 0;
        return Tables.db().delete(Tables.name(modelClass), all ? null : conditions[0],
                all ? null : Tables.args(conditions));
    }

    /** Saves every model in one transaction; true when all were saved. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        android.database.sqlite.SQLiteDatabase db = Tables.db();
        db.beginTransaction();
        try {
            for (T model : models) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}
