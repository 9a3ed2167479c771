/*
 * Converts a one-field JSON object, {"parentId": n}, to a ContentModelExtendedResponse.Parents and
 * back. fromJson uses the same mask scheme as the Metadata adapter: when the key is present it
 * calls the constructor directly, and otherwise it goes through a cached reflective constructor
 * that applies the default.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentModelExtendedResponse_ParentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentModelExtendedResponse.Parents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parentId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "parentId")

  @Volatile
  private var constructorRef: Constructor<ContentModelExtendedResponse.Parents>? = null

  override fun fromJson(reader: JsonReader): ContentModelExtendedResponse.Parents {
    // Placeholder only; if parentId is never read, the constructor's default replaces it.
    var parentId: Int? = 0
    // Bit 0 stands for parentId; all other bits stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws; a repeated key keeps the last value.
          parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parentId",
              reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, meaning parentId was read.
    if (mask0 == -2) {
      return ContentModelExtendedResponse.Parents(parentId!!)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContentModelExtendedResponse.Parents> =
          this.constructorRef ?:
          ContentModelExtendedResponse.Parents::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        this.constructorRef = it
      }
      // The mask marks parentId for defaulting, and null fills the marker parameter.
      return localConstructor.newInstance(parentId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentModelExtendedResponse.Parents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.endObject()
  }

  override fun toString(): String {
    // 58 is the exact length: 21 for the prefix, 36 for the class name, 1 for the parenthesis.
    return buildString(58) {
      append("GeneratedJsonAdapter(").append("ContentModelExtendedResponse.Parents").append(')')
    }
  }
}
