/*
 * Describes a media folder by name, file count and cover Uri, and parcels those three values in
 * that order. Equality and hashing use only the name and count, so folders that differ just in
 * cover compare equal and share a hash. getName delegates to getDisplayName, which replaces three
 * known folder names with string resources and returns any other name unchanged.
 */
package com.media.picker.bean;

import app.parcel.ParcelCreator;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.media.picker.R;

import java.util.Objects;

public class MediaFolder implements Parcelable {
    public String folderName;
    public int fileCount;
    public Uri coverUri;

    public MediaFolder() {
    }

    public final void setFileCount(int count) {
        fileCount = count;
    }

    public final int getCount() {
        return fileCount;
    }

    public final Uri getCover() {
        return coverUri;
    }

    public final String getName(Context context) {
        return getDisplayName(context);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MediaFolder that = (MediaFolder) o;
        // TextUtils.equals treats two null names as equal, so two unnamed folders with the same
        // count match.
        return fileCount == that.fileCount && TextUtils.equals(folderName, that.folderName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(folderName, fileCount);
    }

    public final String getDisplayName(Context context) {
        // Example: "Camera" maps to the mp_string_camera resource, while "DCIM" or a null name is
        // returned unchanged.
        if (TextUtils.equals(folderName, "Camera")) {
            return context.getResources().getString(R.string.mp_string_camera);
        } else if (TextUtils.equals(folderName, "Screenshots")) {
            return context.getResources().getString(R.string.mp_string_screenshots);
        } else if (TextUtils.equals(folderName, "Pictures")) {
            return context.getResources().getString(R.string.mp_string_pictures);
        }
        return folderName;
    }

    @Override
    public final String toString() {
        return "MediaFolder{" +
                "folderName='" + folderName + '\'' +
                ", fileCount=" + fileCount +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folderName);
        dest.writeInt(this.fileCount);
        // writeParcelable also accepts a null cover, so folders without one can still be parceled.
        dest.writeParcelable(this.coverUri, flags);
    }

    public static final Parcelable.Creator<MediaFolder> CREATOR = new ParcelCreator(28);
}
