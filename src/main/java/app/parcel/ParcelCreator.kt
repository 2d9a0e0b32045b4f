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
import androidx.navigation.NavBackStackEntryState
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

import ipc.ParcelableBodyHandler
import ipc.ParcelableBodyHandlerProxy

import network.SerializableMap

import collections.ImmutableLists

import java.util.Locale

class ParcelCreator(@JvmField val kind: Int): Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any{
        when(kind){
            0 -> return MlltFrame(source)
            1 -> return PrivFrame(source)
            2 -> {
                val id = source.readString()!!
                val microSecondsPerFrame = source.readString()
                val values = source.createStringArray()!!
                return TextInformationFrame(id, microSecondsPerFrame, ImmutableLists.copyOf(values))
            }
            3 -> return UrlLinkFrame(source)
            4 -> return MotionPhotoMetadata(source)
            5 -> return SmtaMetadataEntry(source)
            6 -> return PrivateCommand(source)
            7 -> return SpliceInsertCommand(source)
            8 -> return SpliceNullCommand()
            9 -> return SpliceScheduleCommand(source)
            10 -> {
                val ptsTime = source.readLong()
                val timeSignalBytes = source.readLong()
                return TimeSignalCommand(ptsTime, timeSignalBytes)
            }

            11 -> return VorbisComment(source)
            12 -> return NavBackStackEntryState(source)
            13 -> return ParcelImpl(source)
            14 -> { //DefaultFinishEvent
                val event = DefaultFinishEvent()
                event.c = SerializableMap()
                event.a = 0
                event.b = ErrorConstant.getErrMsg(0)
                try {
                    event.a = source.readInt()
                    event.b = source.readString()
                    event.c = source.readSerializable() as SerializableMap?
                } catch (e: Throwable) {
                    //ignore
                }
                return event
            }
            15 -> {
                val event = DefaultProgressEvent()
                try {
                    event.a = source.readInt()
                    event.b = source.readInt()
                    event.c = source.readInt()
                    val len = source.readInt()
                    if (len > 0) {
                        val bytes = ByteArray(len)
                        source.readByteArray(bytes)
                        event.d = bytes
                    }
                } catch (e: Exception) {
                    //ignore
                }
                return event
            }
            16 -> {
                val response = NetworkResponse()
                try {
                    response.a = source.readInt()
                    response.b = source.readString()
                    val len = source.readInt()
                    if (len > 0) {
                        response.c = ByteArray(len)
                        source.readByteArray(response.c)
                    }
                    response.d = source.readHashMap(NetworkResponse::class.java.classLoader)
                    try {
                        response.e = source.readSerializable() as SerializableMap?
                    } catch (e: Throwable) {
                        ALog.i("anet.NetworkResponse", "[readFromParcel] source.readSerializable() error", null)
                    }
                } catch (e: Exception) {
                    ALog.w("anet.NetworkResponse", "[readFromParcel]", null, e)
                }
                return response
            }
            18 -> { //ParcelableRequest
                val request = ParcelableRequest()
                try {
                    source.readInt()
                    source.readString()
                    source.readString()
                    source.readInt()
                    source.readString()
                    if (source.readInt() != 0) {
                        source.readHashMap(ParcelableRequest::class.java.classLoader)
                    }
                    if (source.readInt() != 0) {
                        source.readHashMap(ParcelableRequest::class.java.classLoader)
                    }
                    request.a = source.readParcelable<BodyEntry>(ParcelableRequest::class.java.classLoader)
                    source.readInt()
                    source.readInt()
                    source.readString()
                    source.readString()
                    if (source.readInt() != 0) {
                        source.readHashMap(ParcelableRequest::class.java.classLoader)
                    }
                } catch (e: Throwable) {
                    ALog.w("anet.ParcelableRequest", "[readFromParcel]", null, e)
                }

                return request
            }

            19 -> { //BodyHandlerEntry
                val bodyHandlerEntry = BodyHandlerEntry()
                bodyHandlerEntry.a = null
                val iBinder: IBinder?  = source.readStrongBinder()
                if (iBinder != null) {
                    val iInterface = iBinder.queryLocalInterface("anetwork.channel.aidl.ParcelableBodyHandler")
                    bodyHandlerEntry.a =
                        if (iInterface != null && iInterface is ParcelableBodyHandler) {
                            iInterface
                        } else {
                            ParcelableBodyHandlerProxy().apply {
                                binder = iBinder
                            }
                        }
                }
                return bodyHandlerEntry
            }
            20 -> { //Entry
                val com: Entry = Entry()
                com.a = 0.0f
                com.b = null
                com.c = 0.0f
                com.c = source.readFloat()
                com.a = source.readFloat()
                if (source.readInt() == 1) {
                    com.b = source.readParcelable(Any::class.java.classLoader)
                }
                return com
            }
            22 -> { //State
                val state = BadgeState.State(0)
                state.i = 255
                state.k = -2
                state.l = -2
                state.m = -2
                state.t = true
                state.a = source.readInt()
                state.b = source.readSerializable() as Int?
                state.c = source.readSerializable() as Int?
                state.d = source.readSerializable() as Int?
                state.e = source.readSerializable() as Int?
                state.f = source.readSerializable() as Int?
                state.g = source.readSerializable() as Int?
                state.h = source.readSerializable() as Int?
                state.i = source.readInt()
                state.j = source.readString()
                state.k = source.readInt()
                state.l = source.readInt()
                state.m = source.readInt()
                state.o = source.readString()
                state.p = source.readString()
                state.q = source.readInt()
                state.s = source.readSerializable() as Int?
                state.u = source.readSerializable() as Int?
                state.v = source.readSerializable() as Int?
                state.w = source.readSerializable() as Int?
                state.x = source.readSerializable() as Int?
                state.y = source.readSerializable() as Int?
                state.z = source.readSerializable() as Int?
                state.C = source.readSerializable() as Int?
                state.A = source.readSerializable() as Int?
                state.B = source.readSerializable() as Int?
                state.t = source.readSerializable() as Boolean?
                state.n = source.readSerializable() as Locale?
                state.D = source.readSerializable() as Boolean?

                return state
            }
            23 -> { //ParcelableSparseBooleanArray
                val size = source.readInt()
                val sparseBooleanArray =
                    ParcelableSparseBooleanArray(size)
                val keys = IntArray(size)
                val values = BooleanArray(size)
                source.readIntArray(keys)
                source.readBooleanArray(values)
                for (i in 0 until size) {
                    sparseBooleanArray.put(keys[i], values[i])
                }
                return sparseBooleanArray
            }
            24 -> { //ParcelableSparseIntArray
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
                spanCount = source.readInt()
                maxSelectCount = source.readInt()
                showCamera = source.readByte().toInt() != 0
            }
            26 -> return AudioMedia(source).apply {
                duration = 0
                duration = source.readInt()
            }
            27 -> return ImageMedia(source).apply {
                width = source.readInt()
                height = source.readInt()
            }
            28 -> return MediaFolder().apply {
                folderName = source.readString()
                fileCount = source.readInt()
                coverUri = source.readParcelable(Uri::class.java.classLoader)
            }
            else -> return MediaInfo(source)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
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
            12 -> return arrayOfNulls<NavBackStackEntryState>(size) as Array<Any?>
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
