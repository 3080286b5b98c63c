// Stand-in for LitePal (not served): the base of entities, saved into and updated in their table.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts a row and writes its key into the entity's "id" field, if it has one. */
    public boolean save() {
        long id = LitePal.database(getClass()).insert(LitePal.table(getClass()), null, LitePal.values(this));
        try {
            java.lang.reflect.Field field = getClass().getDeclaredField("id");
            field.setAccessible(true);
            field.set(this, id);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return id != -1;
    }

    /**
     * Writes every non-id field, defaults too; LitePal skips default-valued fields unless
     * setToDefault names them.
     */
    public int update(long id) {
        return LitePal.database(getClass()).update(LitePal.table(getClass()), LitePal.values(this),
                "id = ?", new String[]{String.valueOf(id)});
    }
}
