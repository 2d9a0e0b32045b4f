/*
 * Base record for one media file: identity, path, size, MIME type, Uri, folder, add date and
 * checked and compressed flags, with strings defaulting to empty rather than null. It flattens to
 * a Parcel in a fixed order that the Parcel constructor reads back in the same order, and the
 * subclasses here append their own fields after this block. Equality and hashing rest on id and
 * path alone.
 */
package com.media.picker.bean;

import app.parcel.ParcelCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class MediaInfo implements Parcelable {
    public long id = 0;

    //Media files name
    public String displayName = "";

    public String path = "";

    //file size
    public long size = 0;

    //mime type
    public String mimeType = "";

    //Media files uri
    public Uri uri = null;

    //The file name of the folder where the media file is located
    public String folderName = "";

    //The file path of the folder where the media file is located
    public String folderPath = "";

    public long addDate = 0;

    public boolean checked = false;

    public boolean compressed = false;

    public MediaInfo() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass keeps subclasses apart: an ImageMedia and a VideoMedia sharing id and
        // path are unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MediaInfo mediaInfo = (MediaInfo) o;
        // Example: two entries with id 5 and path "/a.jpg" are equal even when size or checked
        // differ, and hashCode agrees because it uses the same two fields.
        return id == mediaInfo.id && TextUtils.equals(path, mediaInfo.path);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, path);
    }

    @Override
    public String toString() {
        return "MediaInfo{" +
                "id=" + id +
                ", displayName='" + displayName + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", mimeType='" + mimeType + '\'' +
                ", uri=" + uri +
                ", folderPath='" + folderPath + '\'' +
                ", folderName='" + folderName + '\'' +
                ", addDate=" + addDate +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this first and append their own fields, so its order is the prefix of every
     * subclass layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.displayName);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeString(this.mimeType);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.folderName);
        dest.writeString(this.folderPath);
        dest.writeLong(this.addDate);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must mirror writeToParcel one for one; changing either side alone shifts every later
     * field.
     */
    public MediaInfo(Parcel in) {
        this.id = in.readLong();
        this.displayName = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.mimeType = in.readString();
        // Passing Uri's class loader lets the nested Parcelable be rebuilt.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.folderName = in.readString();
        this.folderPath = in.readString();
        this.addDate = in.readLong();
        // Any non-zero byte reads back as checked.
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MediaInfo> CREATOR = new ParcelCreator(29);
}
