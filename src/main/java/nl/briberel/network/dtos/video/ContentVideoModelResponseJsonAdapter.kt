/*
 * Moshi adapter for ContentVideoModelResponse, which has two keys, src and token. fromJson reads
 * src through the Src adapter and token through the String adapter, ignores other keys, and tracks
 * in mask0 which of the two were seen. When both were seen it calls the constructor directly;
 * otherwise the reflective defaults constructor fills the absent ones with Src() or an empty
 * string. toJson writes src and then token.
 */
package nl.briberel.network.dtos.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentVideoModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentVideoModelResponse>() {
    /**
     * Index 0 is src and clears bit 0; index 1 is token and clears bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("src", "token")

    private val srcAdapter: JsonAdapter<ContentVideoModelResponse.Src> = moshi.adapter<ContentVideoModelResponse.Src>(ContentVideoModelResponse.Src::class.java,
            emptySet(), "src")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "token")

    /**
     * Shared across calls and threads, and filled the first time the else branch in fromJson runs.
     */
    @Volatile
    private var constructorRef: Constructor<ContentVideoModelResponse>? = null

    override fun fromJson(reader: JsonReader): ContentVideoModelResponse {
        var src: ContentVideoModelResponse.Src? = null
        var token: String? = null
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for src or token raises Moshi's unexpected-null exception; only
                    // an absent key gets the default.
                    src = this.srcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src",
                            reader)
                    mask0 = (mask0 and 0xfffffffe.toInt())
                }
                1 -> {
                    token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                            "token", reader)
                    mask0 = (mask0 and 0xfffffffd.toInt())
                }
            }
        }
        reader.endObject()
        // With both keys seen, 0xffffffff with bits 0 and 1 cleared is 0xfffffffc. For an object
        // holding only token, only bit 1 clears and mask0 is 0xfffffffd. The else branch then runs
        // with src null, and the constructor replaces it with Src().
        if (mask0 == 0xfffffffc.toInt()) {
            // Every parameter was present in the JSON (its bit in mask0 was cleared),
            // so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return ContentVideoModelResponse(
                    src = src as ContentVideoModelResponse.Src,
                    token = token as String
            )
        } else {
            // The parameter list mirrors the primary constructor, followed by the int mask and the
            // marker type; newInstance passes null for the marker.
            val localConstructor: Constructor<ContentVideoModelResponse> = this.constructorRef ?:
                ContentVideoModelResponse::class.java.getDeclaredConstructor(
                    ContentVideoModelResponse.Src::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef =  it
                    }
            // Call the synthetic defaults constructor. Bits still set in mask0 mark parameters
            // that were absent in the JSON data, and the default values for those parameters
            // will be filled in.
            return localConstructor.newInstance(
                    src,
                    token,
                    mask0,
                    null
            )
        }
    }

    /**
     * Both fields are always written because neither property is nullable; only a null value_
     * itself is refused.
     */
    override fun toJson(writer: JsonWriter, value_: ContentVideoModelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("src")
        this.srcAdapter.toJson(writer, value_.src)
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * 47 is the exact result length: a 21-character prefix, a 25-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ContentVideoModelResponse").append(')') }
}
