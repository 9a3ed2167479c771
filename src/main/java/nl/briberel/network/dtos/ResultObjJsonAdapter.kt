/*
 * Moshi adapter that reads and writes ResultObj for one element type T, given as the single entry
 * of the types array. Reading walks the object's keys, decodes total and containers, skips unknown
 * keys, and records the fields it saw in a bit mask. If both fields were seen, it calls the
 * primary constructor. Otherwise it uses a cached reflective constructor, so missing fields take
 * their declared defaults. Writing emits both fields in a fixed order.
 */
package nl.briberel.network.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResultObjJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ResultObj<T>>() {

    init {
        // Exactly one type argument is needed, because types[0] builds the List<T> adapter below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("total", "containers")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "total")

    private val containersAdapter: JsonAdapter<List<T>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, types[0]
        ), emptySet(), "containers"
    )

    @Volatile
    private var constructorRef: Constructor<ResultObj<T>>? = null

    override fun toString(): String {
        // Capacity 31 equals the result's length: 21 + 9 + 1 characters.
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("ResultObj").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResultObj<T> {
        var total = 0
        var containers: List<T>? = null
        reader.beginObject()
        // All bits start set. Each field read clears its own bit, and any bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an exception instead of falling back
                    // to 0.
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    containers =
                        containersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "containers",
                            "containers",
                            reader
                        )
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Both the name and its value are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. containers is then non-null, because its bit is
        // cleared only after a non-null read. Example: JSON with only total gives mask -2, so
        // containers becomes emptyList().
        return if (mask == -4) {
            ResultObj(total, containers!!)
        } else {
            val localConstructor =
                constructorRef ?: (ResultObj::class.java.getDeclaredConstructor(
                    Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<ResultObj<T>>)
                    .also { constructorRef = it }
            localConstructor.newInstance(total, containers, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ResultObj<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("containers")
        containersAdapter.toJson(writer, value.containers)
        writer.endObject()
    }
}
