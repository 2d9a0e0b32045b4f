/*
 * Exposes NavBackStackEntryState's Parcelable creator from Java, where the Kotlin-internal class
 * is visible. The private constructor prevents instances.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.navigation.NavBackStackEntryState;

/**
 * Library creators that Kotlin code cannot name: NavBackStackEntryState is internal to navigation.
 */
public final class LibraryCreators {

    private LibraryCreators() {
    }

    public static Parcelable.Creator<?> navBackStackEntryState() {
        return NavBackStackEntryState.CREATOR;
    }
}
