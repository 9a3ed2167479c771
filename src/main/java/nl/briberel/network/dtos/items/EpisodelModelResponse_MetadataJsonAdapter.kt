/*
 * Moshi adapter that turns a JSON object into EpisodelModelResponse.Metadata and back. The option
 * table maps eleven JSON names to indexes. fromJson dispatches on that index to one of five shared
 * typed adapters and records which properties it has seen in a bit mask. That mask then chooses
 * between the plain constructor and a defaults constructor that is found by reflection and cached.
 * toJson writes the same eleven names in a fixed order.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodelModelResponse_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodelModelResponse.Metadata>() {
  /**
   * The order here must match the when in fromJson: selectName returns 0 for contentId through 10
   * for directors, and -1 for any other name. The Kotlin property imdb is read and written under
   * the JSON name imdbRating.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "title",
      "longDescription", "pcExtendedRatings", "pcLevel", "imdbRating", "duration", "pictureUrl",
      "genres", "actors", "directors")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "contentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This one adapter serves all four list properties: pcExtendedRatings, genres, actors and
   * directors.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pcExtendedRatings")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pcLevel")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "imdb")

  /**
   * This is set by the first call that meets a missing property and reused after that, so the
   * reflective lookup normally runs once per adapter instance.
   */
  @Volatile
  private var constructorRef: Constructor<EpisodelModelResponse.Metadata>? = null

  override fun fromJson(reader: JsonReader): EpisodelModelResponse.Metadata {
    var contentId: Long = 0

    var title: String? = null
    var longDescription: String? = null
    var pcExtendedRatings: List<String>? = null
    // These start at zero only because the locals need a value; while a property's bit stays set,
    // the defaults constructor ignores the zero and uses the class's own default.
    var pcLevel: Int? = 0
    var imdb: Double? = 0.0
    var duration: Int? = 0
    var pictureUrl: String? = null
    var genres: List<String>? = null
    var actors: List<String>? = null
    var directors: List<String>? = null
    // Each property read from the JSON clears its bit; -2048 means all eleven were present.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields in the response
          // do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a known key throws at once instead of falling back to a default; only
          // a key that is absent gets the default.
          contentId = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contentId", "contentId", reader)
          // Option index i clears bit i: -2 is ~1, and the later cases use ~2 and ~4 up to ~1024
          // for directors. A repeated key overwrites the earlier value and clears the same bit
          // again.
          mask0 = mask0 and -2
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and -3
        }
        2 -> {
          longDescription = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("longDescription", "longDescription", reader)
          mask0 = mask0 and -5
        }
        3 -> {
          pcExtendedRatings = stringListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pcExtendedRatings", "pcExtendedRatings", reader)
          mask0 = mask0 and -9
        }
        4 -> {
          pcLevel = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pcLevel", "pcLevel", reader)
          mask0 = mask0 and -17
        }
        5 -> {
          imdb = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("imdb", "imdbRating", reader)
          mask0 = mask0 and -33
        }
        6 -> {
          duration = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("duration", "duration", reader)
          mask0 = mask0 and -65
        }
        7 -> {
          pictureUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pictureUrl", "pictureUrl", reader)
          mask0 = mask0 and -129
        }
        8 -> {
          genres = stringListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("genres", "genres", reader)
          mask0 = mask0 and -257
        }
        9 -> {
          actors = stringListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("actors", "actors", reader)
          mask0 = mask0 and -513
        }
        10 -> {
          directors = stringListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("directors", "directors", reader)
          mask0 = mask0 and -1025
        }
      }
    }
    reader.endObject()
    // Example: a response with every key except pictureUrl leaves bit 7 set, so mask0 is -2048 +
    // 128 = -1920 and parsing falls through to the reflective path.
    if (mask0 == -2048) {
      // With every bit cleared, each nullable local holds a parsed non-null value, so the casts
      // and !! here cannot fail.
      return EpisodelModelResponse.Metadata(
          contentId,
          title as String,
          longDescription as String,
          pcExtendedRatings as List<String>,
          pcLevel!!,
          imdb!!,
          duration!!,
          pictureUrl as String,
          genres as List<String>,
          actors as List<String>,
          directors as List<String>
      )
    }

    // Missing properties are filled in by the synthetic defaults constructor.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameter list is the eleven property types, then an Int for the mask, then the marker
      // class, which matches the constructor Kotlin generates for default arguments. Long, Int and
      // Double must be given as primitive classes or the lookup will not match.
      localConstructor = EpisodelModelResponse.Metadata::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }

    // mask0 is passed as the defaults mask, where each set bit makes the constructor use the
    // default for that position. The trailing null fills the marker slot.
    return localConstructor.newInstance(contentId, title, longDescription, pcExtendedRatings,
        pcLevel, imdb, duration, pictureUrl, genres, actors, directors,
        mask0, /* DefaultConstructorMarker */ null)
  }

  /**
   * Every property is written, lists included, even when it only holds a default value.
   */
  override fun toJson(writer: JsonWriter, value_: EpisodelModelResponse.Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    longAdapter.toJson(writer, value_.contentId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("longDescription")
    stringAdapter.toJson(writer, value_.longDescription)
    writer.name("pcExtendedRatings")
    stringListAdapter.toJson(writer, value_.pcExtendedRatings)
    writer.name("pcLevel")
    intAdapter.toJson(writer, value_.pcLevel)
    writer.name("imdbRating")
    doubleAdapter.toJson(writer, value_.imdb)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("genres")
    stringListAdapter.toJson(writer, value_.genres)
    writer.name("actors")
    stringListAdapter.toJson(writer, value_.actors)
    writer.name("directors")
    stringListAdapter.toJson(writer, value_.directors)
    writer.endObject()
  }

  override fun toString(): String {
    // 52 is only the starting capacity. The result is
    // GeneratedJsonAdapter(EpisodelModelResponse.Metadata).
    val builder = StringBuilder(52)
            .append("GeneratedJsonAdapter(").append("EpisodelModelResponse.Metadata")
    builder.append(')')
    return builder.toString()
  }
}
