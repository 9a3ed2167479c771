/*
 * Converts JSON objects to and from Port with Moshi. fromJson accepts only the mqttwss key,
 * rejects an explicit null for it, and tracks the key's presence in bit 0 of a mask. A present key
 * leads to the plain constructor. An absent one leads to the reflective defaults constructor,
 * cached in constructorRef, so mqttwss takes its default.
 */
package nl.briberel.network.dtos.mqtt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PortJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Port>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mqttwss")

  /**
   * Elements are boxed Long types because a List's type argument cannot be a primitive.
   */
  private val mqttwssListAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "mqttwss")

  @Volatile
  private var constructorRef: Constructor<Port>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Port").append(')') }

  override fun fromJson(reader: JsonReader): Port {
    var mqttwss: List<Long>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null list throws rather than becoming the default empty list.
          mqttwss = mqttwssListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "mqttwss", "mqttwss", reader)
          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    // For an empty object {} the mask stays -1, so the reflective branch runs with bit 0 set.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Port(
          mqttwss = mqttwss as List<Long>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Port> = this.constructorRef ?:
          Port::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
              it }
      val `instance` = localConstructor.newInstance(mqttwss,
          mask, null)
      return `instance`
    }
  }

  override fun toJson(writer: JsonWriter, value_: Port?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes the mqttwss key, even when the list is empty.
    writer.beginObject()
    writer.name("mqttwss")
    mqttwssListAdapter.toJson(writer, value_.mqttwss)
    writer.endObject()
  }
}
