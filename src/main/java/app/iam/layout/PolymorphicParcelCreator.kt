/*
 * One Parcelable.Creator class serves many parcelable types, picked by the integer given at
 * construction. createFromParcel and newArray switch on the same code, so code 6 restores an
 * ApicFrame from the parcel and allocates ApicFrame arrays. Most types read themselves through
 * their Parcel constructor, while a few are rebuilt here from primitive reads in a fixed order.
 */
package app.iam.layout

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.urbanairship.android.layout.display.DisplayArgsLoader
import com.lorrovia.sdk.ubform.sdk.UbScreenshot
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.field.UbScreenshotType

/**
 * type is fixed per instance, so each creator handles exactly one class, and the number-to-class
 * mapping must stay identical in both methods.
 */
internal class PolymorphicParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        // Codes 0 to 24 each map to one class. Any other value, negatives included, reaches the
        // else branch, which reads two longs for a TimeSignalCommand.
        return when (type) {
            0 -> DisplayArgsLoader(parcel)
            1 -> PictureFrame(parcel)
            2 -> VorbisComment(parcel)
            3 -> IcyHeaders(parcel)
            4 -> IcyInfo(parcel)
            // Reads two strings, then an int, in that order. The second string must name a
            // UbScreenshotType constant or valueOf throws, a null string fails on !!, and any
            // nonzero int becomes true.
            5 -> UbScreenshot(parcel.readString()!!, UbScreenshotType.valueOf(parcel.readString()!!), parcel.readInt() != 0)
            6 -> ApicFrame(parcel)
            7 -> BinaryFrame(parcel)
            8 -> ChapterFrame(parcel)
            9 -> ChapterTocFrame(parcel)
            10 -> CommentFrame(parcel)
            11 -> GeobFrame(parcel)
            12 -> InternalFrame(parcel)
            13 -> MlltFrame(parcel)
            14 -> PrivFrame(parcel)
            15 -> TextInformationFrame(parcel)
            16 -> UrlLinkFrame(parcel)
            17 -> MdtaMetadataEntry(parcel)
            18 -> MotionPhotoMetadata(parcel)
            19 -> SmtaMetadataEntry(parcel)
            // Reads three ints. The first two pass through as they are, and the third becomes a
            // boolean where nonzero is true. Arguments are evaluated left to right, so the read
            // order follows the argument order.
            20 -> FeedbackResult(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
            21 -> PrivateCommand(parcel)
            22 -> SpliceInsertCommand(parcel)
            // Nothing is read from the parcel here, so its position does not move.
            23 -> SpliceNullCommand()
            24 -> SpliceScheduleCommand(parcel)
            else -> TimeSignalCommand(parcel.readLong(), parcel.readLong())
        }
    }

    /**
     * Returns an all-null array of the requested size, typed to the class createFromParcel builds
     * for the same code. A negative size makes arrayOfNulls throw.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<DisplayArgsLoader>(size)
            1 -> arrayOfNulls<PictureFrame>(size)
            2 -> arrayOfNulls<VorbisComment>(size)
            3 -> arrayOfNulls<IcyHeaders>(size)
            4 -> arrayOfNulls<IcyInfo>(size)
            5 -> arrayOfNulls<UbScreenshot>(size)
            6 -> arrayOfNulls<ApicFrame>(size)
            7 -> arrayOfNulls<BinaryFrame>(size)
            8 -> arrayOfNulls<ChapterFrame>(size)
            9 -> arrayOfNulls<ChapterTocFrame>(size)
            10 -> arrayOfNulls<CommentFrame>(size)
            11 -> arrayOfNulls<GeobFrame>(size)
            12 -> arrayOfNulls<InternalFrame>(size)
            13 -> arrayOfNulls<MlltFrame>(size)
            14 -> arrayOfNulls<PrivFrame>(size)
            15 -> arrayOfNulls<TextInformationFrame>(size)
            16 -> arrayOfNulls<UrlLinkFrame>(size)
            17 -> arrayOfNulls<MdtaMetadataEntry>(size)
            18 -> arrayOfNulls<MotionPhotoMetadata>(size)
            19 -> arrayOfNulls<SmtaMetadataEntry>(size)
            20 -> arrayOfNulls<FeedbackResult>(size)
            21 -> arrayOfNulls<PrivateCommand>(size)
            22 -> arrayOfNulls<SpliceInsertCommand>(size)
            23 -> arrayOfNulls<SpliceNullCommand>(size)
            24 -> arrayOfNulls<SpliceScheduleCommand>(size)
            else -> arrayOfNulls<TimeSignalCommand>(size)
        }
    }
}
