// Stand-in for LitePal's model base class (library not served): a model saves, updates and deletes its own row.
package org.litepal.crud;

public class LitePalSupport {

    /** Row id; also copied into the model's own id field, if it declares one. */
    transient long baseObjId;

    /** Inserts the model, or updates its row when it was read or saved before. */
    public boolean save() {
        if (baseObjId > 0) {
            return update(baseObjId) > 0;
        }
        long id = Tables.db().insert(Tables.name(getClass()), null, Tables.values(this));
        if (id == -1) {
            return false;
        }
        Tables.setId(this, id);
        return true;
    }

    /** Writes every column of this model into the row with the given id. */
    public int update(long id) {
        return Tables.db().update(Tables.name(getClass()), Tables.values(this), "id = ?",
                new String[]{String.valueOf(id)});
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = Tables.db().delete(Tables.name(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
