// Part of the LitePal stand-in (library not served): the database, and the mapping of model fields to columns.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Tables {

    /**
     * Only fields of these types become columns. LitePal also maps short and char fields and
     * stores associations to other models, which are left out here.
     */
    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(int.class, Integer.class, long.class,
            Long.class, float.class, Float.class, double.class, Double.class, boolean.class, Boolean.class,
            String.class, Date.class);
    private static final Map<Class<?>, Field[]> COLUMNS = new ConcurrentHashMap<>();

    private static Context context;
    private static SQLiteOpenHelper helper;

    private Tables() {
    }

    public static synchronized void init(Context ctx) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized SQLiteDatabase db() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            String name = "litepal";
            int version = 1;
            final List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml could not be read", e);
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // This is empty here, so raising the version in litepal.xml changes no existing
                // table, whereas LitePal adds and drops columns and tables on upgrade. The onOpen
                // below only creates tables that are missing.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    // Models are loaded by name here, so a missing class leaves only its own table out.
                    for (String mapping : mappings) {
                        Class<?> model;
                        try {
                            model = Class.forName(mapping);
                        } catch (ClassNotFoundException e) {
                            continue;
                        }
                        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                                .append(name(model)).append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                        for (Field f : columns(model)) {
                            Class<?> t = f.getType();
                            sql.append(", \"").append(f.getName()).append("\" ").append(t == String.class ? "TEXT"
                                    : t == float.class || t == Float.class || t == double.class || t == Double.class
                                    ? "REAL" : "INTEGER");
                        }
                        db.execSQL(sql.append(")").toString());
                    }
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String name(Class<?> model) {
        return model.getSimpleName();
    }

    public static String[] args(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The non-static, non-transient fields of simple types, from the model up to LitePalSupport; "id" is the key. */
    static Field[] columns(Class<?> model) {
        Field[] cached = COLUMNS.get(model);
        if (cached == null) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = model; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && TYPES.contains(f.getType())
                            && !f.getName().equalsIgnoreCase("id")) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            cached = fields.toArray(new Field[0]);
            COLUMNS.put(model, cached);
        }
        return cached;
    }

    private static Field idField(Class<?> model) {
        for (Class<?> c = model; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())
                        && (t == int.class || t == Integer.class || t == long.class || t == Long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                String k = f.getName();
                if (v == null) {
                    values.putNull(k);
                } else if (v instanceof String) {
                    values.put(k, (String) v);
                } else if (v instanceof Integer) {
                    values.put(k, (Integer) v);
                } else if (v instanceof Long) {
                    values.put(k, (Long) v);
                } else if (v instanceof Float) {
                    values.put(k, (Float) v);
                } else if (v instanceof Double) {
                    values.put(k, (Double) v);
                } else if (v instanceof Boolean) {
                    values.put(k, (Boolean) v);
                } else {
                    values.put(k, ((Date) v).getTime());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static void setId(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        Field f = idField(model.getClass());
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            f.set(model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a SELECT with its ? parameters bound; a null parameter is bound as NULL. */
    private static Cursor select(String sql, final String[] args) {
        return db().rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; args != null && i < args.length; i++) {
                if (args[i] == null) {
                    query.bindNull(i + 1);
                } else {
                    query.bindString(i + 1, args[i]);
                }
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    private static String from(Class<?> model, String where) {
        return " FROM \"" + name(model) + "\"" + (where == null ? "" : " WHERE " + where);
    }

    public static int count(Class<?> model, String where, String[] args) {
        try (Cursor c = select("SELECT COUNT(*)" + from(model, where), args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public static <T> List<T> query(Class<T> model, String where, String[] args, String order, String limit) {
        String sql = "SELECT *" + from(model, where) + (order == null ? "" : " ORDER BY " + order)
                + (limit == null ? "" : " LIMIT " + limit);
        List<T> list = new ArrayList<>();
        try (Cursor c = select(sql, args)) {
            // Only a no-argument constructor works here, and any other model fails with
            // IllegalStateException. LitePal can also build models through a constructor with
            // arguments, passing default values.
            Constructor<T> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : columns(model)) {
                    // A field added after its table was created has no column, because tables are
                    // never altered here, so it keeps the value its constructor gave it.
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (c.isNull(i)) {
                        if (!t.isPrimitive()) {
                            f.set(row, null);
                        }
                    } else if (t == String.class) {
                        f.set(row, c.getString(i));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(row, c.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(row, c.getLong(i));
                    } else if (t == float.class || t == Float.class) {
                        f.set(row, c.getFloat(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(row, c.getDouble(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(row, c.getInt(i) != 0);
                    } else {
                        f.set(row, new Date(c.getLong(i)));
                    }
                }
                setId(row, c.getLong(c.getColumnIndex("id")));
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + model.getName(), e);
        }
        return list;
    }
}
