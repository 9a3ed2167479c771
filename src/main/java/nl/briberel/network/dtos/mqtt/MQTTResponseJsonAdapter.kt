/*
 * Converts JSON objects to and from MQTTResponse with Moshi. fromJson reads only the token key,
 * skips all others, and records in bit 0 of a mask whether the key was seen. A present key leads
 * to the plain constructor. An absent one leads to the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef. toJson always writes the token key.
 */
package nl.briberel.network.dtos.mqtt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MQTTResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MQTTResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<MQTTResponse>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MQTTResponse").append(')') }

  override fun fromJson(reader: JsonReader): MQTTResponse {
    var token: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Unlike the other adapters here, an explicit null is accepted and kept as the token.
          token = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the token key appeared, even with a null value; if it never appeared, bit 0
    // stays set and the defaults constructor supplies the declared default.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MQTTResponse(
          token = token
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MQTTResponse> =
          this.constructorRef ?: MQTTResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
              }
      val `instance` = localConstructor.newInstance(token, mask, null)
      return `instance`
    }
  }

  override fun toJson(writer: JsonWriter, value_: MQTTResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
