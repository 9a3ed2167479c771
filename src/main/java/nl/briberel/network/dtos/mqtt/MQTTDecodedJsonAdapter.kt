/*
 * Converts JSON objects to and from MQTTDecoded with Moshi. fromJson reads the ten known keys in
 * any order and sends each value to the adapter for its type. It skips unknown keys, rejects
 * explicit nulls, and records in a bitmask which keys were seen. When every key was seen it calls
 * the constructor directly. Otherwise it passes the mask to the Kotlin defaults constructor, which
 * is found once by reflection and cached, so absent properties take their declared defaults.
 * toJson writes all ten keys in one fixed order.
 */
package nl.briberel.network.dtos.mqtt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MQTTDecodedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MQTTDecoded>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are keyed
   * by that position, so this order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gen", "endpoint", "iss",
      "claims", "exp", "clientId", "iat", "tenantId", "ports", "password")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "gen")

  /**
   * One string adapter serves endpoint, iss, clientId, tenantId and password; likewise longAdapter
   * serves both exp and iat.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "endpoint")

  private val claimsListAdapter: JsonAdapter<List<Claims>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Claims::class.java), emptySet(),
      "claims")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "exp")

  private val portAdapter: JsonAdapter<Port> = moshi.adapter(Port::class.java, emptySet(),
      "ports")

  @Volatile
  private var constructorRef: Constructor<MQTTDecoded>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MQTTDecoded").append(')') }

  override fun fromJson(reader: JsonReader): MQTTDecoded {
    // gen, exp and iat start at zero rather than null because the reflective call unboxes them
    // into primitive parameters, where null would fail; the zero is replaced by the default when
    // the mask marks the key absent.
    var gen: Int? = 0
    var endpoint: String? = null
    var iss: String? = null
    var claims: List<Claims>? = null
    var exp: Long? = 0L
    var clientId: String? = null
    var iat: Long? = 0L
    var tenantId: String? = null
    var ports: Port? = null
    var password: String? = null
    // All bits start set; the key at option index i clears bit i, so a set bit among the low ten
    // means that property was missing.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws through unexpectedNull instead of falling back to the
          // default.
          gen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gen", "gen",
              reader)
          mask = mask and 1.inv()
        }
        1 -> {
          endpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint",
              "endpoint", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          iss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss", "iss", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          claims = claimsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claims", "claims",
              reader)
          mask = mask and 8.inv()
        }
        4 -> {
          exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
          mask = mask and 16.inv()
        }
        5 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "clientId", reader)
          mask = mask and 32.inv()
        }
        6 -> {
          iat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat", reader)
          mask = mask and 64.inv()
        }
        7 -> {
          tenantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenantId",
              "tenantId", reader)
          mask = mask and 128.inv()
        }
        8 -> {
          ports = portAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ports", "ports",
              reader)
          mask = mask and 256.inv()
        }
        9 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
          mask = mask and 512.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is all ones with the low ten bits cleared, so this holds only when all ten keys
    // appeared. If only exp (index 4) were missing, mask would be 0xfffffc10 and the reflective
    // branch would run.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      gen!!
      return MQTTDecoded(
          gen = gen,
          endpoint = endpoint as String,
          iss = iss as String,
          claims = claims as List<Claims>,
          exp = exp!!,
          clientId = clientId as String,
          iat = iat!!,
          tenantId = tenantId as String,
          ports = ports as Port,
          password = password as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MQTTDecoded> = this.constructorRef ?:
          MQTTDecoded::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, List::class.java,
          Long::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Port::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, whose set bits tell the
      // constructor which arguments to replace with defaults, then null for the marker parameter.
      val `instance` = localConstructor.newInstance(
          gen,
          endpoint,
          iss,
          claims,
          exp,
          clientId,
          iat,
          tenantId,
          ports,
          password,
          mask,
          null
      )
      return `instance`
    }
  }

  override fun toJson(writer: JsonWriter, value_: MQTTDecoded?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including defaulted ones, so the output always holds all ten
    // keys.
    writer.beginObject()
    writer.name("gen")
    intAdapter.toJson(writer, value_.gen)
    writer.name("endpoint")
    stringAdapter.toJson(writer, value_.endpoint)
    writer.name("iss")
    stringAdapter.toJson(writer, value_.iss)
    writer.name("claims")
    claimsListAdapter.toJson(writer, value_.claims)
    writer.name("exp")
    longAdapter.toJson(writer, value_.exp)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("iat")
    longAdapter.toJson(writer, value_.iat)
    writer.name("tenantId")
    stringAdapter.toJson(writer, value_.tenantId)
    writer.name("ports")
    portAdapter.toJson(writer, value_.ports)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
