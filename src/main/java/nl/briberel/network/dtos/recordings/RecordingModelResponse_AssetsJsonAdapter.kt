/*
 * Reads and writes RecordingModelResponse.Assets as a JSON object with "status", "assetId",
 * "assetType" and "videoType" keys. One string adapter serves both string fields, and status and
 * the Long id go through their own Moshi adapters. fromJson clears one mask bit per key it reads.
 * When all four keys appeared, it builds the value with the plain constructor. Otherwise it uses
 * Kotlin's default-argument constructor, found by reflection and cached.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecordingModelResponse_AssetsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecordingModelResponse.Assets>() {
    /**
     * The index selectName returns from this list picks the when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "assetId", "assetType",
        "videoType")
    private val statusAdapter: JsonAdapter<RecordingModel.AssetsStatus> =
        moshi.adapter<RecordingModel.AssetsStatus>(RecordingModel.AssetsStatus::class.java, emptySet(), "status")
    private val assetIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "assetId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "assetType")

    @Volatile
    private var constructorRef: Constructor<RecordingModelResponse.Assets>? = null

    override fun fromJson(reader: JsonReader): RecordingModelResponse.Assets {
        var status: RecordingModel.AssetsStatus? = null
        // assetId is a primitive Long, so it starts at 0L rather than null. When the key is
        // absent, this 0L is still passed, and the set bit 1 makes the constructor use its default
        // instead.
        var assetId: Long = 0L
        var assetType: String? = null
        var videoType: String? = null
        // Bits 0 to 3 stand for status, assetId, assetType and videoType in parameter order, and
        // each is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    assetId = assetIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId",
                        "assetId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    assetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetType",
                        "assetType", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A null value for any key throws with its JSON name, so a key that is present
                    // never leaves a null field.
                    videoType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoType",
                        "videoType", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared. If only videoType is missing, mask0 is -8, bit 3
        // stays set, and the reflective call lets videoType take its default.
        return if (mask0 == -16) {
            RecordingModelResponse.Assets(status!!, assetId, assetType!!, videoType!!)
        } else {
            val localConstructor: Constructor<RecordingModelResponse.Assets> = this.constructorRef ?:
                    RecordingModelResponse.Assets::class.java.getDeclaredConstructor(RecordingModel.AssetsStatus::class.java,
                        Long::class.javaPrimitiveType!!, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored after the first lookup. Volatile makes the stored reference
                        // visible to other threads, and a race only repeats the lookup.
                        this.constructorRef = it }
            localConstructor.newInstance(status, assetId, assetType, videoType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecordingModelResponse.Assets?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written, in this order, however the object was read.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("assetId")
        assetIdAdapter.toJson(writer, value_.assetId)
        writer.name("assetType")
        stringAdapter.toJson(writer, value_.assetType)
        writer.name("videoType")
        stringAdapter.toJson(writer, value_.videoType)
        writer.endObject()
    }

    /**
     * 51 is the exact length of the built text.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RecordingModelResponse.Assets").append(')')
    }
}
