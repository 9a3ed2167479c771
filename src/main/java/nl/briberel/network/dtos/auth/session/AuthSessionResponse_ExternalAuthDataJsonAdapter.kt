/*
 * Reads and writes ExternalAuthData as a JSON object with the keys errorCode, errorMessage and
 * triesLeft. fromJson records in a bit mask which keys appeared. With all three present it calls
 * the constructor directly; otherwise it uses the defaults-filling constructor, found by
 * reflection and cached in constructorRef after the first lookup.
 */
package nl.briberel.network.dtos.auth.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.auth.session.AuthSessionResponse.ExternalAuthData

public class AuthSessionResponse_ExternalAuthDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalAuthData>() {
  /**
   * The position of each name sets its branch number in fromJson and the mask bit it clears:
   * errorCode 1, errorMessage 2, triesLeft 4.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of("errorCode", "errorMessage", "triesLeft")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "triesLeft")

  @Volatile
  private var constructorRef: Constructor<ExternalAuthData>? = null

  public override fun fromJson(reader: JsonReader): ExternalAuthData {
    // Placeholder only; if "errorCode" is missing, bit 0 stays set and the constructor default of
    // 0 is used.
    var errorCode: Int = 0
    reader.beginObject()
    // A cleared bit marks a property read from the JSON; set bits take the constructor defaults.
    var mask = -1
    var errorMessage: String? = null
    var triesLeft: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // errorCode is a plain Int, so a JSON null throws, whereas errorMessage and triesLeft
          // may be null.
          errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          triesLeft = nullableIntAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0 to 2 are all cleared; for example, a body containing only "errorCode" leaves
    // mask at -2, so errorMessage and triesLeft take their null defaults.
    if (mask == -8) {
      return ExternalAuthData(
          errorCode = errorCode,
          errorMessage = errorMessage,
          triesLeft = triesLeft
      )
    }
    // Some properties are missing, so go through the synthetic constructor that fills in defaults.
    val localConstructor: Constructor<ExternalAuthData> = constructorRef
        ?: ExternalAuthData::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    // Arguments follow the parameter types passed to getDeclaredConstructor above: the three
    // values, then the mask, then null for the marker.
    return localConstructor.newInstance(errorCode, errorMessage, triesLeft, mask, null)
  }

  /**
   * As in the other adapters here, a null value throws; wrapping the adapter with nullSafe()
   * writes a JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value: ExternalAuthData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("triesLeft")
    nullableIntAdapter.toJson(writer, value.triesLeft)
    writer.endObject()
  }

  public override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("AuthSessionResponse.ExternalAuthData").append(')')
  }
}
