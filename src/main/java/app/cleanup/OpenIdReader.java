package app.cleanup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zalneren.cleanup.db.AppDatabase;

import database.helper.ServiceConnectionHandler;

import openid.service.OpenIdInterface;
import openid.service.OpenIdProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Performs the same OpenID lookup as OpenIdClient, caching in packageName and signatureHash.
 */
public final class OpenIdReader {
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
        // Both caches must be null or strings; the AppDatabase constructor stores adapters in
        // these fields instead.
        if (TextUtils.isEmpty((String) this.packageName)) {
            this.packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty((String) this.signatureHash)) {
            PackageInfo packageInfo;
            String packageName = (String) this.packageName;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, and only signatures[0] is hashed
                // below.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            }
            if (signatures != null && signatures.length > 0) {
                byte[] byteArray = signatures[0].toByteArray();
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA1");
                    if (instance != null) {
                        byte[] hashedBytes = instance.digest(byteArray);
                        StringBuilder hexString = new StringBuilder();
                        for (byte b : hashedBytes) {
                            // Each byte becomes exactly two lowercase hex digits, so a 20-byte
                            // SHA-1 digest yields 40 characters.
                            String hex = Integer.toHexString(b & 255 | 256);
                            hexString.append(hex.substring(1, 3));
                        }
                        strToSha1 = hexString.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            // A null result is cached as null and recomputed on the next call.
            this.signatureHash = strToSha1;
        }
        OpenIdProxy proxy = (OpenIdProxy) ((OpenIdInterface) this.service);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString((String) this.packageName);
            data.writeString((String) this.signatureHash);
            data.writeString("OUID");
            proxy.remote.transact(1, data, reply, 0);
            // Surfaces a remote exception before the string is read; the parcels are recycled in
            // finally regardless.
            reply.readException();
            openId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    public OpenIdReader() {
        this.service = null;
        this.packageName = null;
        this.signatureHash = null;
        this.lock = new Object();
        this.callback = new ServiceConnectionHandler(1, this);
    }

    public OpenIdReader(AppDatabase appDatabase) {
        this.service = appDatabase;
        this.packageName = new MediaInsertAdapter( this, appDatabase, 2);
        this.signatureHash = new MediaUpdateAdapter( this, appDatabase, 2);
        this.lock = new VDataStateQuery( appDatabase, 0);
        this.callback = new VDataStateQuery( appDatabase, 1);
    }
}
