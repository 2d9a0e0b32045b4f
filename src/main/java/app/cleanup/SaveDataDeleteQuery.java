/*
 * Supplies the delete SQL for t_save_data, chosen by mode: 0 clears the table, 1 deletes one
 * p_group, and any other mode needs three bindings, group, uri and size, in that order.
 */
package app.cleanup;

import app.database2.SharedSqliteStatement;
import com.zalneren.cleanup.db.AppDatabase;

public final class SaveDataDeleteQuery extends SharedSqliteStatement {
    public SaveDataDeleteQuery(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.mode = i;
    }

    public final int mode;

    @Override
    public String createQuery() {
        switch (mode){
            case 0 :
                return  "delete from t_save_data";
            case 1 :
                return  "delete from t_save_data where p_group = ?";
            default :
                return  "delete from t_save_data where p_group = ? and p_uri =? and p_size =?";
        }
    }
}
