/*
 * Supplies the SQL for a shared t_v_data statement, chosen by mode: 0 sets every row's state to 0,
 * and any other value deletes the rows whose state matches one bound parameter.
 */
package app.cleanup;

import app.database2.SharedSqliteStatement;
import com.zalneren.cleanup.db.AppDatabase;

public final class VDataStateQuery extends SharedSqliteStatement {
    public VDataStateQuery(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.mode = i;
    }

    public final int mode;

    @Override
    public String createQuery() {
        switch (mode){
            case 0 :
                return  "update t_v_data set state = 0";
            default :
                return  "delete from t_v_data where state = ?";
        }
    }
}
