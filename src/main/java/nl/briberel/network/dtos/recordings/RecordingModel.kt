/*
 * Models one recording as content plus recording timing, asset status and credits, and answers
 * clock-based and status-based questions about it. Timing checks compare millisecond values
 * against the current wall-clock time, and recordingStartTime plus stopDeltaTime is treated as the
 * recording's end. Equality and hashing look only at content and timing fields, so two models that
 * differ only in status, description, credits or asset id are equal.
 */
package nl.briberel.network.dtos.recordings

import androidx.annotation.Keep

import java.util.Calendar

import rp.BaseContentModel

import nl.briberel.network.dtos.recordings.RecordingModel.AssetsStatus.RecordFailed
import nl.briberel.network.dtos.recordings.RecordingModel.AssetsStatus.RecordSuccess
import nl.briberel.network.dtos.recordings.RecordingModel.AssetsStatus.ScheduleSuccess
import nl.briberel.network.dtos.recordings.RecordingModel.AssetsStatus.UNKNOWN

import com.google.gson.annotations.SerializedName

/**
 * Default values give a no-argument constructor, which the adapter uses before filling every field
 * in place; the mutable lists start empty so callers can append to them.
 */
@Keep
open class RecordingModel(
    var liveContentId: Long = 0,
    var recordingStartTime: Long = 0,
    var stopDeltaTime: Long = 0,
    var programStartTime: Long = 0,
    var assetsStatus: AssetsStatus = UNKNOWN,
    var longDescription: String = "",
    var actors: MutableList<String> = ArrayList(),
    var directors: MutableList<String> = ArrayList(),
    var anchors: MutableList<String> = ArrayList(),
    var assetId: Long = 0

) : BaseContentModel() {

    /**
     * The SerializedName values match the constant names; UNKNOWN is the fallback for a missing or
     * unrecognised status.
     */
    enum class AssetsStatus {
        @SerializedName("RecordSuccess")
        RecordSuccess,

        @SerializedName("RecordFailed")
        RecordFailed,

        @SerializedName("ScheduleSuccess")
        ScheduleSuccess,
        UNKNOWN;


        companion object {
            /**
             * Matching ignores case and anything else falls through to UNKNOWN, so "recordfailed"
             * gives RecordFailed and "Recorded" gives UNKNOWN.
             */
            fun fromString(str: String): AssetsStatus {
                return when {
                    str.equals("RecordSuccess", true) -> RecordSuccess
                    str.equals("RecordFailed", true) -> RecordFailed
                    str.equals("ScheduleSuccess", true) -> ScheduleSuccess
                    else -> UNKNOWN
                }
            }
        }
    }

    /**
     * Must cover the same fields as equals so that equal models hash alike; duration is mixed in
     * twice here, matching its two checks in equals.
     */
    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + contentSubType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + pcRatings.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + pictureUrl.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + pcLevel
        result = 31 * result + channelId.hashCode()
        result = 31 * result + liveContentId.hashCode()
        result = 31 * result + recordingStartTime.hashCode()
        result = 31 * result + startDeltaTime.hashCode()
        result = 31 * result + stopDeltaTime.hashCode()
        result = 31 * result + programStartTime.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    /**
     * The exact class comparison stops a subclass instance from equalling a plain RecordingModel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecordingModel

        if (contentId != other.contentId) return false
        if (contentType != other.contentType) return false
        if (contentSubType != other.contentSubType) return false
        if (title != other.title) return false
        if (pcRatings != other.pcRatings) return false
        if (duration != other.duration) return false
        if (pictureUrl != other.pictureUrl) return false
        if (options != other.options) return false
        if (seriesId != other.seriesId) return false
        if (pcLevel != other.pcLevel) return false
        if (channelId != other.channelId) return false
        if (liveContentId != other.liveContentId) return false
        if (recordingStartTime != other.recordingStartTime) return false
        if (startDeltaTime != other.startDeltaTime) return false
        if (stopDeltaTime != other.stopDeltaTime) return false
        if (programStartTime != other.programStartTime) return false
        if (duration != other.duration) return false

        return true
    }


    /**
     * A start time equal to now counts as not future.
     */
    fun isFutureRecording() = recordingStartTime > Calendar.getInstance().timeInMillis
    /**
     * Both bounds are strict: with start 1000, stopDeltaTime 500 and now 1500, this is false and
     * isFinished is also false, so the exact end instant is neither.
     */
    fun isRecordingNow() = Calendar.getInstance().timeInMillis.let {
        recordingStartTime < it && recordingStartTime + stopDeltaTime > it
    }

    /**
     * Only RecordFailed returns true; the UNKNOWN check does not change the result.
     */
    fun isFailed() = assetsStatus.let { it != UNKNOWN && it == RecordFailed }
    fun hasAnyStatus() = assetsStatus != UNKNOWN
    /**
     * Ignores startDeltaTime; the end is recordingStartTime plus stopDeltaTime.
     */
    fun isFinished() = recordingStartTime + stopDeltaTime < Calendar.getInstance().timeInMillis
    /**
     * Both a completed recording and a merely scheduled one count as successful.
     */
    fun hasSuccessfulStatus() = assetsStatus == RecordSuccess || assetsStatus == ScheduleSuccess


}
