/*
 * Fetches an OpenID value over a binder call, and separately runs Room reads and writes on
 * t_v_data, through five Object fields whose meaning depends on the constructor. After the
 * no-argument constructor, getOpenId uses service as the OpenID proxy and caches packageName and
 * signatureHash on first use. After the AppDatabase constructor, service is the Room database,
 * packageName holds the insert adapter, and lock and callback hold VDataStateQuery statements.
 * getAll reads VideoEntity rows by time range, and the other methods write inside Room
 * transactions.
 */
package app.cleanup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database2.SharedSqliteStatement;

import com.zalneren.cleanup.db.AppDatabase;
import com.zalneren.cleanup.db.entity.VideoEntity;

import database.helper.EntityInsertIdAdapter;

import database.helper.ServiceConnectionHandler;

import com.heytap.openid.IOpenID;
import openid.service.OpenIdProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class OpenIdReader {
    /**
     * Each method casts these fields to the type its constructor stored, so a method works only
     * with that constructor.
     */
    public Object service;
    public Object packageName;
    public Object signatureHash;
    public final Object lock;
    public final Object callback;

    /**
     * Asks the OpenID service for the OUID, identified by the package name and
     * the SHA-1 of its signing certificate.
     */
    public String getOpenId(Context context) throws RemoteException {
        Signature[] signatures = null;
        String strToSha1 = null;
        // The package name comes from the context only when none is cached; null and "" both count
        // as missing.
        if (TextUtils.isEmpty((String) this.packageName)) {
            this.packageName = context.getPackageName();
        }
        // The hash is computed once; a failed lookup leaves it null, so the next call tries again.
        if (TextUtils.isEmpty((String) this.signatureHash)) {
            PackageInfo packageInfo;
            String packageName = (String) this.packageName;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES; without it, signatures is not filled.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            }
            if (signatures != null && signatures.length > 0) {
                // Only the first signing certificate is hashed.
                byte[] byteArray = signatures[0].toByteArray();
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA1");
                    if (instance != null) {
                        byte[] hashedBytes = instance.digest(byteArray);
                        StringBuilder hexString = new StringBuilder();
                        for (byte b : hashedBytes) {
                            // OR-ing 256 yields three hex digits, and the substring keeps the last
                            // two with their leading zero: 0x05 gives 261, "105", then "05"; -128
                            // gives 384, "180", then "80".
                            String hex = Integer.toHexString(b & 255 | 256);
                            hexString.append(hex.substring(1, 3));
                        }
                        strToSha1 = hexString.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            this.signatureHash = strToSha1;
        }
        // The service field must hold the binder proxy before this method is called.
        OpenIdProxy proxy = (OpenIdProxy) ((IOpenID) this.service);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            // The request is written as the interface token, then the package name, the hash and
            // the "OUID" scope.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString((String) this.packageName);
            data.writeString((String) this.signatureHash);
            data.writeString("OUID");
            // Code 1 with flags 0 waits for the reply; readException rethrows a service-side
            // exception before the string is read.
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            openId = reply.readString();
        } finally {
            // The parcels are recycled on both the normal path and the exception path.
            reply.recycle();
            data.recycle();
        }
        // Null or empty replies are turned into "".
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    /**
     * The three mutable fields stay null until getOpenId or the handler fills them.
     */
    public OpenIdReader() {
        this.service = null;
        this.packageName = null;
        this.signatureHash = null;
        this.lock = new Object();
        this.callback = new ServiceConnectionHandler(1, this);
    }

    /**
     * VDataStateQuery mode 0 resets state on every t_v_data row and mode 1 deletes by a bound
     * state.
     */
    public OpenIdReader(AppDatabase appDatabase) {
        this.service = appDatabase;
        this.packageName = new MediaInsertAdapter( this, appDatabase, 2);
        this.signatureHash = new MediaUpdateAdapter( this, appDatabase, 2);
        this.lock = new VDataStateQuery( appDatabase, 0);
        this.callback = new VDataStateQuery( appDatabase, 1);
    }

    /**
     * Returns the raw field, so its type depends on the constructor used.
     */
    public Object getDatabase() {
        return this.service;
    }

    /**
     * In the AppDatabase role this is the insert adapter that insertAll casts.
     */
    public Object getInsertAdapter() {
        return this.packageName;
    }

    /**
     * Rows of t_v_data whose time lies in [startDate, endDate].
     */
    public List<VideoEntity> getAll(long startDate, long endDate) {
        // Both bounds are inclusive: getAll(1000, 2000) returns rows with time 1000 or 2000 but
        // not 2001.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from t_v_data where time >= ? and time <= ?", 2);
        statement.bindLong(1, startDate);
        statement.bindLong(2, endDate);
        RoomDatabase db = (RoomDatabase) this.service;
        db.assertNotSuspendingTransaction();
        // The third argument false means the cursor is not copied first, and null gives no
        // cancellation signal.
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // Throws if a named column is missing, so a schema change fails here instead of
            // producing wrong data.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "v_id");
            int indexUri = CursorUtil.getColumnIndexOrThrow(cursor, "v_uri");
            int indexSize = CursorUtil.getColumnIndexOrThrow(cursor, "v_size");
            int indexHash = CursorUtil.getColumnIndexOrThrow(cursor, "p_hash");
            int indexData = CursorUtil.getColumnIndexOrThrow(cursor, "p_data");
            int indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int indexState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int indexTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            // The list is presized to the row count so that adding never needs to grow it.
            List<VideoEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VideoEntity entity = new VideoEntity();
                entity.setId(cursor.getLong(indexId));
                // The string columns may be NULL and are stored as null in the entity; the numeric
                // columns are read directly.
                entity.setUri(cursor.isNull(indexUri) ? null : cursor.getString(indexUri));
                entity.setSize(cursor.getInt(indexSize));
                entity.setHash(cursor.isNull(indexHash) ? null : cursor.getString(indexHash));
                entity.setData(cursor.isNull(indexData) ? null : cursor.getString(indexData));
                entity.setIndex(cursor.getInt(indexIndex));
                entity.setState(cursor.getInt(indexState));
                entity.setTime(cursor.getLong(indexTime));
                result.add(entity);
            }
            return result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Runs in one transaction: if insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back every row.
     */
    public void insertAll(List<VideoEntity> entities) {
        RoomDatabase db = (RoomDatabase) this.service;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityInsertIdAdapter) this.packageName).insert(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the rows whose state equals the given one.
     */
    public void updatePDataEmpty(int state) {
        RoomDatabase db = (RoomDatabase) this.service;
        db.assertNotSuspendingTransaction();
        SharedSqliteStatement query = (SharedSqliteStatement) this.callback;
        SupportSQLiteStatement statement = query.acquire();
        // Binds the one placeholder of "delete from t_v_data where state = ?"; for example, state
        // 1 removes every row in state 1.
        statement.bindLong(1, state);
        // The outer finally returns the statement even when the transaction fails.
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            query.release(statement);
        }
    }

    /**
     * Resets every row's state to 0.
     */
    public void updatePHashEmpty() {
        RoomDatabase db = (RoomDatabase) this.service;
        db.assertNotSuspendingTransaction();
        // The mode 0 statement takes no parameters, so it sets state to 0 on all of t_v_data.
        SharedSqliteStatement query = (SharedSqliteStatement) this.lock;
        SupportSQLiteStatement statement = query.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            query.release(statement);
        }
    }
}
