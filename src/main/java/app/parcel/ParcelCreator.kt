/*
 * Rebuilds Android Parcelable objects from a Parcel for many library and app types, choosing the
 * type by a fixed integer kind given when the creator is built. Parcel reads go through create,
 * which either hands the Parcel to the type's own CREATOR or reads the fields inline in a set
 * order. Array allocation goes through newAnyArray, whose when branches mirror those in create.
 * Both methods switch on the same kind, so each instance serves exactly one type, and any kind
 * without its own branch falls to MediaInfo.
 */
package app.parcel

import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import androidx.versionedparcelable.ParcelImpl

import anet.channel.request.BodyEntry
import anet.channel.util.ALog
import anet.channel.util.ErrorConstant

import anetwork.channel.aidl.DefaultFinishEvent
import anetwork.channel.aidl.DefaultProgressEvent
import anetwork.channel.aidl.NetworkResponse
import anetwork.channel.aidl.ParcelableRequest
import anetwork.channel.entity.BodyHandlerEntry

import com.github.mikephil.charting.data.Entry
import com.google.android.material.badge.BadgeState
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.media.picker.PickerConfig
import com.media.picker.bean.AudioMedia
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import com.media.picker.bean.MediaInfo



import com.google.common.collect.ImmutableList

import java.util.Locale

/**
 * The kind is fixed per instance, so createFromParcel and newArray always agree on the type. The
 * casts to T are unchecked, so pairing a kind with the wrong T only fails later with a
 * ClassCastException where the caller uses the value.
 */
class ParcelCreator<T>(@JvmField val kind: Int): Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = create(source) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newAnyArray(size) as Array<T?>

    /**
     * Returns the object for the current kind, reading fields in the exact order the matching
     * writer put them. Kinds 17 and 21, like any value with no branch, reach the else branch and
     * build a MediaInfo.
     */
    fun create(source: Parcel): Any{
        when(kind){
            0 -> return MlltFrame.CREATOR.createFromParcel(source)
            1 -> return PrivFrame.CREATOR.createFromParcel(source)
            2 -> {
                // Reads the id, then a nullable string, then a string array copied into an
                // ImmutableList; a null id or array makes !! throw NullPointerException.
                val id = source.readString()!!
                val microSecondsPerFrame = source.readString()
                val values = source.createStringArray()!!
                return TextInformationFrame(id, microSecondsPerFrame, ImmutableList.copyOf(values))
            }
            3 -> return UrlLinkFrame.CREATOR.createFromParcel(source)
            4 -> return MotionPhotoMetadata.CREATOR.createFromParcel(source)
            5 -> return SmtaMetadataEntry.CREATOR.createFromParcel(source)
            6 -> return PrivateCommand.CREATOR.createFromParcel(source)
            7 -> return SpliceInsertCommand.CREATOR.createFromParcel(source)
            // Constructs the command directly and reads nothing from the Parcel.
            8 -> return SpliceNullCommand()
            9 -> return SpliceScheduleCommand.CREATOR.createFromParcel(source)
            10 -> return TimeSignalCommand.CREATOR.createFromParcel(source)

            11 -> return VorbisComment.CREATOR.createFromParcel(source)
            // The !! turns a null result from the library creator into a NullPointerException.
            12 -> return LibraryCreators.navBackStackEntryState().createFromParcel(source)!!
            13 -> return ParcelImpl.CREATOR.createFromParcel(source)
            14 -> return DefaultFinishEvent.CREATOR.createFromParcel(source)
            15 -> return DefaultProgressEvent.CREATOR.createFromParcel(source)
            16 -> return NetworkResponse.CREATOR.createFromParcel(source)
            18 -> return ParcelableRequest.CREATOR.createFromParcel(source)

            19 -> return BodyHandlerEntry.CREATOR.createFromParcel(source)
            20 -> { //Entry
                val com: Entry = Entry()
                com.a = 0.0f
                com.b = null
                com.c = 0.0f
                // Field order on the wire is float into c, float into a, then an int flag, and a
                // flag of exactly 1 means a nested Parcelable into b. Any other flag value leaves
                // b null.
                com.c = source.readFloat()
                com.a = source.readFloat()
                if (source.readInt() == 1) {
                    com.b = source.readParcelable(ParcelCreator::class.java.classLoader)
                }
                return com
            }
            22 -> return BadgeState.State.CREATOR.createFromParcel(source)
            23 -> { //ParcelableSparseBooleanArray
                // The Parcel holds a count, then a key array, then a value array. readIntArray and
                // readBooleanArray fill the preallocated arrays and throw if the stored length
                // differs from size. A negative size fails when allocating the arrays.
                val size = source.readInt()
                val sparseBooleanArray =
                    ParcelableSparseBooleanArray(size)
                val keys = IntArray(size)
                val values = BooleanArray(size)
                source.readIntArray(keys)
                source.readBooleanArray(values)
                // Pairs keys and values by index, so for size 2 with keys [3, 7] and values [true,
                // false] the map gets 3 to true and 7 to false.
                for (i in 0 until size) {
                    sparseBooleanArray.put(keys[i], values[i])
                }
                return sparseBooleanArray
            }
            24 -> { //ParcelableSparseIntArray
                // Same layout as kind 23, but with int values read by a second readIntArray.
                val size = source.readInt()
                val sparseIntArray =
                    ParcelableSparseIntArray(size)
                val keys = IntArray(size)
                val values = IntArray(size)
                source.readIntArray(keys)
                source.readIntArray(values)
                for (i in 0 until size) {
                    sparseIntArray.put(keys[i], values[i])
                }
                return sparseIntArray
            }
            25 -> return PickerConfig(0).apply {
                spanCount = 3
                maxSelectCount = 3
                showCamera = true
                // The defaults set above are always overwritten by the two ints and a byte read
                // here, and any nonzero byte such as 1 makes showCamera true.
                spanCount = source.readInt()
                maxSelectCount = source.readInt()
                showCamera = source.readByte().toInt() != 0
            }
            // The constructor reads its own fields first, so duration must come after them in the
            // Parcel.
            26 -> return AudioMedia(source).apply {
                duration = 0
                duration = source.readInt()
            }
            27 -> return ImageMedia(source).apply {
                // As with kind 26, width and height are read only after the constructor has
                // consumed its fields.
                width = source.readInt()
                height = source.readInt()
            }
            28 -> return MediaFolder().apply {
                // Reads the name, then the count, then the cover Uri loaded with the Uri class
                // loader.
                folderName = source.readString()
                fileCount = source.readInt()
                coverUri = source.readParcelable(Uri::class.java.classLoader)
            }
            else -> return MediaInfo(source)
        }
    }

    /**
     * Allocates an array whose runtime element type is the concrete class for the kind. JVM arrays
     * are covariant, so the cast to Array<Any?> and the later cast to Array<T?> succeed. Kind 12
     * defers to the library creator's newArray, and unmatched kinds, including 17 and 21, get a
     * MediaInfo array as in create.
     */
    @Suppress("UNCHECKED_CAST")
    fun newAnyArray(size: Int): Array<Any?> {
        when(kind){
            0 -> return arrayOfNulls<MlltFrame>(size) as Array<Any?>
            1 -> return arrayOfNulls<PrivFrame>(size) as Array<Any?>
            2 -> return arrayOfNulls<TextInformationFrame>(size) as Array<Any?>
            3 -> return arrayOfNulls<UrlLinkFrame>(size) as Array<Any?>
            4 -> return arrayOfNulls<MotionPhotoMetadata>(size) as Array<Any?>
            5 -> return arrayOfNulls<SmtaMetadataEntry>(size) as Array<Any?>
            6 -> return arrayOfNulls<PrivateCommand>(size) as Array<Any?>
            7 -> return arrayOfNulls<SpliceInsertCommand>(size) as Array<Any?>
            8 -> return arrayOfNulls<SpliceNullCommand>(size) as Array<Any?>
            9 -> return arrayOfNulls<SpliceScheduleCommand>(size) as Array<Any?>
            10 -> return arrayOfNulls<TimeSignalCommand>(size) as Array<Any?>
            11 -> return arrayOfNulls<VorbisComment>(size) as Array<Any?>
            // Uses the library creator so the element type matches what that creator produces.
            12 -> return LibraryCreators.navBackStackEntryState().newArray(size) as Array<Any?>
            13 -> return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            14 -> return arrayOfNulls<DefaultFinishEvent>(size) as Array<Any?>
            15 -> return arrayOfNulls<DefaultProgressEvent>(size) as Array<Any?>
            16 -> return arrayOfNulls<NetworkResponse>(size) as Array<Any?>
            18 -> return arrayOfNulls<ParcelableRequest>(size) as Array<Any?>
            19 -> return arrayOfNulls<BodyHandlerEntry>(size) as Array<Any?>
            20 -> return arrayOfNulls<Entry>(size) as Array<Any?>
            22 -> return arrayOfNulls<BadgeState.State>(size) as Array<Any?>
            23 -> return arrayOfNulls<ParcelableSparseBooleanArray>(size) as Array<Any?>
            24 -> return arrayOfNulls<ParcelableSparseIntArray>(size) as Array<Any?>
            25 -> return arrayOfNulls<PickerConfig>(size) as Array<Any?>
            26 -> return arrayOfNulls<AudioMedia>(size) as Array<Any?>
            27 -> return arrayOfNulls<ImageMedia>(size) as Array<Any?>
            28 -> return arrayOfNulls<MediaFolder>(size) as Array<Any?>
            else -> return arrayOfNulls<MediaInfo>(size) as Array<Any?>
        }
    }


}
