/*
 * Serves two roles through five Object fields whose meaning depends on the constructor used. With
 * the no-argument constructor, getOpenId treats database as the OpenID binder proxy and uses
 * dataDao and saveDao as a cached package name and signing-certificate SHA-1. It fills them on
 * first use and sends them in one binder transaction. With an AppDatabase, the fields hold two
 * adapters and two DataStateUpdateQuery statements, and the insert and delete methods cast them
 * back, each running inside a Room transaction. The reader constructor only stores its arguments.
 */
package app.cleanup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zalneren.cleanup.db.AppDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database2.SharedSqliteStatement;
import database.helper.EntityInsertAdapter;
import database.helper.EntityInsertIdAdapter;

import readers.ScaledValueReader;
import readers.SimpleValueReader;

import openid.client.OpenIdCallback;
import com.heytap.openid.IOpenID;
import openid.service.OpenIdProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class OpenIdClient {
    /**
     * These are general slots: each method casts them to the type that its constructor put there,
     * so a method works only with the constructor that filled the fields it reads.
     */
    public Object database;
    public Object dataDao;
    public Object saveDao;
    /**
     * In the AppDatabase role, lock holds the statement that resets state and callback holds the
     * statement that deletes by state.
     */
    public final Object lock;
    public final Object callback;

    /**
     * Asks the OpenID service for the OUID, identified by the package name and
     * the SHA-1 of its signing certificate.
     */
    public String getOpenId(Context context) throws RemoteException {
        Signature[] signatures = null;
        String strToSha1 = null;
        // The package name is taken from the context only when none is cached; TextUtils treats
        // null and "" alike as missing.
        if (TextUtils.isEmpty((String) this.dataDao)) {
            this.dataDao = context.getPackageName();
        }
        // The hash is computed once; if it stays null because the package or its signatures could
        // not be read, the next call tries again.
        if (TextUtils.isEmpty((String) this.saveDao)) {
            PackageInfo packageInfo;
            String packageName = (String) this.dataDao;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for
                // packageInfo.signatures to be filled.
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
                            // OR-ing 256 makes every value three hex digits, so the substring
                            // keeps two digits including any leading zero: byte 0x0A gives 266,
                            // "10a", then "0a"; byte -1 gives 511, "1ff", then "ff". A 20-byte
                            // SHA-1 yields 40 characters.
                            String hex = Integer.toHexString(b & 255 | 256);
                            hexString.append(hex.substring(1, 3));
                        }
                        strToSha1 = hexString.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            this.saveDao = strToSha1;
        }
        // The database field must already hold the binder proxy at this point; the call goes to
        // its remote binder.
        OpenIdProxy proxy = (OpenIdProxy) ((IOpenID) this.database);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            // The request is the interface token, then the package name, the certificate hash and
            // the "OUID" scope string; a null hash is sent as a null string.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString((String) this.dataDao);
            data.writeString((String) this.saveDao);
            data.writeString("OUID");
            // Code 1 with flags 0 is a blocking two-way call, and readException rethrows any
            // exception the service reported before the reply string is read.
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            openId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes "", so callers never receive null.
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    /**
     * Leaves the three mutable fields null so that getOpenId can fill them; the callback is given
     * this instance.
     */
    public OpenIdClient() {
        this.database = null;
        this.dataDao = null;
        this.saveDao = null;
        this.lock = new Object();
        this.callback = new OpenIdCallback(0, this);
    }

    /**
     * Sets up the Room role: DataStateUpdateQuery mode 0 is the parameterless state reset and mode
     * 1 is the delete by state.
     */
    public OpenIdClient(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.dataDao = new MediaInsertAdapter( this, appDatabase, 0);
        this.saveDao = new MediaUpdateAdapter( this, appDatabase, 0);
        this.lock = new DataStateUpdateQuery( appDatabase, 0);
        this.callback = new DataStateUpdateQuery( appDatabase, 1);
    }

    public OpenIdClient(SimpleValueReader simpleValueReader, ScaledValueReader firstScaledReader, ScaledValueReader secondScaledReader, ScaledValueReader thirdScaledReader, ScaledValueReader fourthScaledReader) {
        this.database = simpleValueReader;
        this.dataDao = firstScaledReader;
        this.saveDao = secondScaledReader;
        this.lock = thirdScaledReader;
        this.callback = fourthScaledReader;
    }

    /**
     * setTransactionSuccessful must run before endTransaction or the inserts roll back; if insert
     * throws, that step is skipped and nothing is kept.
     */
    public void insertAll(java.util.List arrayList) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityInsertIdAdapter) this.dataDao).insert(arrayList);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Uses the same transaction pattern as insertAll, but goes through the saveDao adapter's
     * insertAll.
     */
    public void insertAllSaved(ArrayList arrayList) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityInsertAdapter) this.saveDao).insertAll(arrayList);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Deletes the t_data rows whose state equals the given one.
     */
    public void deleteByType(int state) {
        RoomDatabase db = (RoomDatabase) this.database;
        // Room's guard against running this blocking call inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        SharedSqliteStatement query = (SharedSqliteStatement) this.callback;
        SupportSQLiteStatement statement = query.acquire();
        // Binds the single placeholder of the mode 1 delete; for example, state 2 removes every
        // t_data row whose state is 2.
        statement.bindLong(1, state);
        // The outer finally returns the acquired statement to its holder even if the delete or the
        // transaction throws.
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
     * Resets the state of every t_data row to 0.
     */
    public void deleteAll() {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        // The mode 0 statement has no placeholder, so nothing is bound; rows are updated, not
        // removed.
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
