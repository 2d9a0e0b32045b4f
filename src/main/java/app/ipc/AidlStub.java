/*
 * Abstract Binder base that also implements the ParcelableBodyHandler interface.
 */
package app.ipc;

import android.os.Binder;

import anetwork.channel.aidl.ParcelableBodyHandler;

public abstract class AidlStub extends Binder implements ParcelableBodyHandler {

    public static final int FIRST_CODE = 0;
}
