/*
 * Converts a JSON object to a ContentModelExtendedResponse.Metadata and back, using Moshi's
 * streaming reader and writer. Sub-adapters for each value type are resolved once when the adapter
 * is built and shared by every field of that type. fromJson matches each key to a slot in a fixed
 * name table, reads the value into a local and clears one bit per field in a mask. The mask then
 * decides between calling the constructor directly and calling a cached reflective constructor
 * that fills in defaults. toJson writes all 23 keys back in one fixed order.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentModelExtendedResponse_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentModelExtendedResponse.Metadata>() {
  /**
   * Index order matters: selectName returns the position in this list, and each branch in fromJson
   * and each mask bit (1 shl index) depends on it. The JSON names imdbRating, pcExtendedRatings
   * and contentOptions map to the properties imdb, pcRatings and options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "contentType",
      "title", "imdbRating", "pcExtendedRatings", "startDeltaTime", "duration", "pictureUrl",
      "season", "contentOptions", "pcLevel", "contentSubtype", "airingStartTime", "airingEndTime",
      "seriesId", "seriesTitle", "year", "longDescription", "episodeNumber", "actors", "genres",
      "directors", "anchors")

  /**
   * One Long adapter serves contentId, startDeltaTime, airingStartTime, airingEndTime and
   * seriesId; the last argument names the field for Moshi's error reporting.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "contentId")

  private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java,
      emptySet(), "contentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "imdb")

  /**
   * Shared by the six list fields: pcExtendedRatings, contentOptions, actors, genres, directors
   * and anchors.
   */
  private val stringListAdapter: JsonAdapter<kotlin.collections.List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pcRatings")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "duration")

  /**
   * Uses the boxed Int type so that season, the only nullable field here, can hold null where
   * intAdapter's primitive Int cannot.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "season")

  private val contentSubtypeAdapter: JsonAdapter<ContentSubtype> =
      moshi.adapter(ContentSubtype::class.java, emptySet(), "contentSubtype")

  /**
   * Caches the reflective defaults constructor after its first lookup so later reads with missing
   * keys skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<ContentModelExtendedResponse.Metadata>? = null

  override fun fromJson(reader: JsonReader): ContentModelExtendedResponse.Metadata {
    // These starting values are only placeholders; a field never read keeps its mask bit set, and
    // the constructor then uses the class default instead.
    var contentId: Long? = 0L
    var contentType: ContentType? = null
    var title: String? = null
    var imdb: Double? = 0.0
    var pcRatings: kotlin.collections.List<String>? = null
    var startDeltaTime: Long? = 0L
    var duration: Int? = 0
    var pictureUrl: String? = null
    var season: Int? = null
    var contentOptions: kotlin.collections.List<String>? = null
    var pcLevel: Int? = 0
    var contentSubtype: ContentSubtype? = null
    var airingStartTime: Long? = 0L
    var airingEndTime: Long? = 0L
    var seriesId: Long? = 0L
    var seriesTitle: String? = null
    var year: Int? = 0
    var longDescription: String? = null
    var episodeNumber: Int? = 0
    var actors: kotlin.collections.List<String>? = null
    var genres: kotlin.collections.List<String>? = null
    var directors: kotlin.collections.List<String>? = null
    var anchors: kotlin.collections.List<String>? = null
    // Starts with all 32 bits set; bits 0 to 22 each stand for one field and are cleared when that
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matched index in options, or -1 for a key not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped with their whole value, nested objects included, so extra
          // server fields do not fail the read.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-nullable field throws at once, naming both the
          // property and the JSON key. A repeated key is read again and the last value wins.
          contentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
              "contentId", reader)
          // Clearing bit 0 marks contentId as present; each later branch clears 1 shl its index.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          contentType = contentTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentType", "contentType", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          imdb = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imdb", "imdbRating",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          pcRatings = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pcRatings",
              "pcExtendedRatings", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          startDeltaTime = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startDeltaTime", "startDeltaTime", reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl",
              "pictureUrl", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          // No null check here: "season": null is accepted and still counts as present.
          season = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          contentOptions = stringListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("options_", "contentOptions", reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          pcLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pcLevel", "pcLevel",
              reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          contentSubtype = contentSubtypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentSubtype", "contentSubtype", reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          airingStartTime = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("airingStartTime", "airingStartTime", reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          airingEndTime = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("airingEndTime", "airingEndTime", reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          seriesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesId",
              "seriesId", reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          seriesTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("seriesTitle", "seriesTitle", reader)
          mask0 = mask0 and 32768.inv()
        }
        16 -> {
          year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year",
              reader)
          mask0 = mask0 and 65536.inv()
        }
        17 -> {
          longDescription = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("longDescription", "longDescription", reader)
          mask0 = mask0 and 131072.inv()
        }
        18 -> {
          episodeNumber = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("episodeNumber", "episodeNumber", reader)
          mask0 = mask0 and 262144.inv()
        }
        19 -> {
          actors = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actors",
              "actors", reader)
          mask0 = mask0 and 524288.inv()
        }
        20 -> {
          genres = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres",
              "genres", reader)
          mask0 = mask0 and 1048576.inv()
        }
        21 -> {
          directors = stringListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("directors", "directors", reader)
          mask0 = mask0 and 2097152.inv()
        }
        22 -> {
          anchors = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchors",
              "anchors", reader)
          // Index 22 is the highest field bit (4194304 = 2^22), so after a full read the upper
          // nine bits stay set.
          mask0 = mask0 and 4194304.inv()
        }
      }
    }
    reader.endObject()
    // 0xff800000 is -1 with bits 0 to 22 cleared, meaning every one of the 23 keys was seen, so
    // every value is set and the plain constructor can be called. The !! checks on the read values
    // cannot fail on this path.
    if (mask0 == 0xff800000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ContentModelExtendedResponse.Metadata(
        contentId = contentId!!,
        contentType = contentType!!,
        title = title!!,
        imdb = imdb!!,
        pcRatings = pcRatings!!,
        startDeltaTime = startDeltaTime!!,
        duration = duration!!,
        pictureUrl = pictureUrl!!,
        season = season,
        options = contentOptions!!,
        pcLevel = pcLevel!!,
        contentSubtype = contentSubtype!!,
        airingStartTime = airingStartTime!!,
        airingEndTime = airingEndTime!!,
        seriesId = seriesId!!,
        seriesTitle = seriesTitle!!,
        year = year!!,
        longDescription = longDescription!!,
        episodeNumber = episodeNumber!!,
        actors = actors!!,
        genres = genres!!,
        directors = directors!!,
        anchors = anchors!!
      )
    } else {
      // Reached when any key was missing. For example, JSON with only contentId and title clears
      // bits 0 and 2, giving mask0 = -6 rather than 0xff800000.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContentModelExtendedResponse.Metadata> =
          this.constructorRef ?:
          ContentModelExtendedResponse.Metadata::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, ContentType::class.java, String::class.java,
          Double::class.javaPrimitiveType, List::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType, List::class.java,
          Int::class.javaPrimitiveType, ContentSubtype::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, List::class.java,
          List::class.java, List::class.java, List::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Two threads reading at once may both look up the constructor; each stores an equal
        // result, so the last write simply replaces the first.
        this.constructorRef = it
      }
      // Still-set bits in mask0 tell Kotlin's defaults constructor which parameters take their
      // default values; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          contentId,
          contentType,
          title,
          imdb,
          pcRatings,
          startDeltaTime,
          duration,
          pictureUrl,
          season,
          contentOptions,
          pcLevel,
          contentSubtype,
          airingStartTime,
          airingEndTime,
          seriesId,
          seriesTitle,
          year,
          longDescription,
          episodeNumber,
          actors,
          genres,
          directors,
          anchors,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused rather than written as JSON null; callers that need null wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ContentModelExtendedResponse.Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the JSON names, not the property names, so imdb goes out as imdbRating and options as
    // contentOptions, matching what fromJson reads.
    writer.name("contentId")
    longAdapter.toJson(writer, value_.contentId)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value_.contentType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("imdbRating")
    doubleAdapter.toJson(writer, value_.imdb)
    writer.name("pcExtendedRatings")
    stringListAdapter.toJson(writer, value_.pcRatings)
    writer.name("startDeltaTime")
    longAdapter.toJson(writer, value_.startDeltaTime)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("season")
    // Season is the only field written through the boxed-Int adapter, so a null season is passed
    // on instead of failing a primitive conversion.
    nullableIntAdapter.toJson(writer, value_.season)
    writer.name("contentOptions")
    stringListAdapter.toJson(writer, value_.options)
    writer.name("pcLevel")
    intAdapter.toJson(writer, value_.pcLevel)
    writer.name("contentSubtype")
    contentSubtypeAdapter.toJson(writer, value_.contentSubtype)
    writer.name("airingStartTime")
    longAdapter.toJson(writer, value_.airingStartTime)
    writer.name("airingEndTime")
    longAdapter.toJson(writer, value_.airingEndTime)
    writer.name("seriesId")
    longAdapter.toJson(writer, value_.seriesId)
    writer.name("seriesTitle")
    stringAdapter.toJson(writer, value_.seriesTitle)
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.name("longDescription")
    stringAdapter.toJson(writer, value_.longDescription)
    writer.name("episodeNumber")
    intAdapter.toJson(writer, value_.episodeNumber)
    writer.name("actors")
    stringListAdapter.toJson(writer, value_.actors)
    writer.name("genres")
    stringListAdapter.toJson(writer, value_.genres)
    writer.name("directors")
    stringListAdapter.toJson(writer, value_.directors)
    writer.name("anchors")
    stringListAdapter.toJson(writer, value_.anchors)
    writer.endObject()
  }

  override fun toString(): String {
    // 59 is the exact length: 21 characters for GeneratedJsonAdapter(, 37 for the class name, 1
    // for the closing parenthesis.
    return buildString(59) {
      append("GeneratedJsonAdapter(").append("ContentModelExtendedResponse.Metadata").append(')')
    }
  }
}
