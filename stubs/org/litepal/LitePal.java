// Stand-in for LitePal (not served): a small ORM over Android's SQLite. Each entity class gets a
// table named after it, with an "id" key and a column per field; values always go as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final List<Class<?>> created = new ArrayList<>();

    public static void initialize(Context context) {
        // The database is always named litepal.db at version 1 with empty create and upgrade
        // hooks, unlike LitePal, which reads its name, version and mapped classes from
        // litepal.xml.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        created.clear();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(null, null).find(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        // Deletes only this row, whereas LitePal also removes data in other tables that references
        // the record through associations.
        return database(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static FluentQuery where(String... conditions) {
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return new FluentQuery(conditions[0], args);
    }

    public static class FluentQuery {
        private final String selection;
        private final String[] args;

        FluentQuery(String selection, String[] args) {
            this.selection = selection;
            this.args = args;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = database(modelClass).query(table(modelClass), null, selection, args, null, null, "id")) {
                while (cursor.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : fields(modelClass, true)) {
                        int index = cursor.getColumnIndexOrThrow(field.getName());
                        Class<?> type = field.getType();
                        if (type == String.class) field.set(model, cursor.getString(index));
                        else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(index));
                        else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(index));
                        else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(index) != 0);
                        else field.set(model, cursor.getDouble(index));
                    }
                    list.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The persisted fields of an entity, with or without its "id". */
    static List<Field> fields(Class<?> modelClass, boolean withId) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || (!withId && field.getName().equals("id"))) continue;
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    /** Opens the database, creating the entity's table the first time it is used. */
    public static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Tables are made on demand per entity class and remembered until initialize clears the
        // list, rather than built from the litepal.xml mapping as LitePal does.
        if (!created.contains(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(modelClass)
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass, false)) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT"
                        : type == double.class || type == float.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
            created.add(modelClass);
        }
        return db;
    }

    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass(), false)) {
                Object value = field.get(model);
                if (value instanceof Boolean) value = (Boolean) value ? 1 : 0;
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
