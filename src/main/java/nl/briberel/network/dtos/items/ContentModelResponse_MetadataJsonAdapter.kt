/*
 * Converts the JSON object for ContentModelResponse.Metadata to and from the Kotlin class with
 * Moshi, using one shared adapter per value type for all twenty properties. fromJson reads each
 * key by its index in options into a local, records every key seen by clearing a bit in a mask,
 * and then builds the object. It uses the plain constructor when all twenty keys were seen, and
 * otherwise the Kotlin defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes the twenty properties back in the same order as options. The cached constructor is
 * the only state kept between calls.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentModelResponse_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentModelResponse.Metadata>() {
  /**
   * The order of these names fixes the index that selectName returns, and each index is tied to a
   * branch in fromJson and to a bit in its mask (index n clears bit n). Names must only be added
   * or reordered together with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "contentType",
      "contentSubtype", "title", "titleBrief", "pcExtendedRatings", "startDeltaTime", "duration",
      "programDuration", "pictureUrl", "season", "contentOptions", "episodeNumber", "pcLevel",
      "airingStartTime", "airingEndTime", "recordingStartTime", "channelId", "seriesId", "year")

  /**
   * One adapter serves every Long property, and the name passed is that of its first user. A null
   * read through it is rejected in fromJson, not here.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "contentId")

  private val contentTypeAdapter: JsonAdapter<ContentType> =
      moshi.adapter(ContentType::class.java, emptySet(), "contentType")

  private val contentSubtypeAdapter: JsonAdapter<ContentSubtype> =
      moshi.adapter(ContentSubtype::class.java, emptySet(), "contentSubtype")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Built from the same String type as stringAdapter, but only titleBrief reads through it, and
   * fromJson lets its null through instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "titleBrief")

  /**
   * Shared by pcExtendedRatings and contentOptions.
   */
  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "pcExtendedRatings")

  /**
   * Shared by every Int property, from duration to year.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

  /**
   * Reflective defaults constructor, looked up on the first object with a missing key and reused
   * after that. It is volatile so a value stored by one thread is seen by others; threads that
   * race each do the lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<ContentModelResponse.Metadata>? = null

  override fun fromJson(reader: JsonReader): ContentModelResponse.Metadata {
    var result: ContentModelResponse.Metadata
    // Presence mask that starts with all 32 bits set. Reading the key at options index n clears
    // bit n by and-ing with ~(1 shl n), so -2 clears bit 0, -3 bit 1 and -17 bit 4. Only the low
    // 20 bits are used.
    var stack = -1

    // Primitive locals start at 0 and reference locals at null; these placeholders reach a
    // constructor only where the mask marks their key as missing.
    var contentId: Long = 0
    var contentType: ContentType? = null
    var contentSubtype: ContentSubtype? = null
    var title: String? = null
    var titleBrief: String? = null
    var pcExtendedRatings: List<String>? = null
    var startDeltaTime: Long = 0
    var duration: Int = 0
    var programDuration: Int = 0
    var pictureUrl: String? = null
    var season: Int = 0
    var contentOptions: List<String>? = null
    var episodeNumber: Int = 0
    var pcLevel: Int = 0
    var airingStartTime: Long = 0
    var airingEndTime: Long = 0
    var recordingStartTime: Long = 0
    var channelId: Int = 0
    var seriesId: Long = 0
    var year: Int = 0

    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, and since its bit is already
      // clear the mask does not change. A non-null property whose JSON value is null throws
      // through unexpectedNull, naming both the property and the JSON key.
      when (reader.selectName(options)) {
        0 -> {
          contentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
              "contentId", reader)
          stack = stack and -2
        }
        1 -> {
          contentType =
              contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
                  "contentType", reader)
          stack = stack and -3
        }
        2 -> {
          contentSubtype =
              contentSubtypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentSubtype",
                  "contentSubtype", reader)
          stack = stack and -5
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          stack = stack and -9
        }
        4 -> {
          // An explicit null still clears bit 4, so titleBrief is passed as null instead of taking
          // the constructor's default.
          titleBrief = nullableStringAdapter.fromJson(reader)
          stack = stack and -17
        }
        5 -> {
          pcExtendedRatings =
              stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pcExtendedRatings",
                  "pcExtendedRatings", reader)
          stack = stack and -33
        }
        6 -> {
          startDeltaTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "startDeltaTime", "startDeltaTime", reader)
          stack = stack and -65
        }
        7 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          stack = stack and -129
        }
        8 -> {
          programDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "programDuration", "programDuration", reader)
          stack = stack and -257
        }
        9 -> {
          pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl",
              "pictureUrl", reader)
          stack = stack and -513
        }
        10 -> {
          season = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season", "season",
              reader)
          stack = stack and -1025
        }
        11 -> {
          contentOptions =
              stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentOptions",
                  "contentOptions", reader)
          stack = stack and -2049
        }
        12 -> {
          episodeNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeNumber",
              "episodeNumber", reader)
          stack = stack and -4097
        }
        13 -> {
          pcLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pcLevel", "pcLevel",
              reader)
          stack = stack and -8193
        }
        14 -> {
          airingStartTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "airingStartTime", "airingStartTime", reader)
          stack = stack and -16385
        }
        15 -> {
          airingEndTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airingEndTime",
              "airingEndTime", reader)
          stack = stack and -32769
        }
        16 -> {
          recordingStartTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "recordingStartTime", "recordingStartTime", reader)
          stack = stack and -65537
        }
        17 -> {
          channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
              "channelId", reader)
          stack = stack and -131073
        }
        18 -> {
          seriesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesId",
              "seriesId", reader)
          stack = stack and -262145
        }
        19 -> {
          year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
          stack = stack and -524289
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A key outside options is skipped together with its whole value, nested objects or
          // arrays included, so unknown fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfff00000 is the mask with exactly bits 0 to 19 cleared, which means every key was read at
    // least once. The !! casts below cannot fail, because each non-null property was checked when
    // it was read.
    if (stack == 0xfff00000.toInt()) {
      result = ContentModelResponse.Metadata(
          contentId = contentId,
          contentType = contentType!!,
          contentSubtype = contentSubtype!!,
          title = title!!,
          titleBrief = titleBrief,
          pcExtendedRatings = pcExtendedRatings!!,
          startDeltaTime = startDeltaTime,
          duration = duration,
          programDuration = programDuration,
          pictureUrl = pictureUrl!!,
          season = season,
          contentOptions = contentOptions!!,
          episodeNumber = episodeNumber,
          pcLevel = pcLevel,
          airingStartTime = airingStartTime,
          airingEndTime = airingEndTime,
          recordingStartTime = recordingStartTime,
          channelId = channelId,
          seriesId = seriesId,
          year = year
      )
    } else {
      // Reached when some key was missing. For example, if only year is absent, stack ends at
      // 0xfff80000 with bit 19 still set.
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The Kotlin defaults constructor takes the 20 properties, then an Int mask, then a
        // DefaultConstructorMarker. For each set bit that belongs to a property with a declared
        // default, it uses that default instead of the argument passed.
        localConstructor = ContentModelResponse.Metadata::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            ContentType::class.java, ContentSubtype::class.java, String::class.java, String::class.java,
            List::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // stack is passed as the mask argument and the trailing null fills the marker parameter. The
      // argument order must match the parameter types listed above.
      result = localConstructor.newInstance(
          contentId,
          contentType,
          contentSubtype,
          title,
          titleBrief,
          pcExtendedRatings,
          startDeltaTime,
          duration,
          programDuration,
          pictureUrl,
          season,
          contentOptions,
          episodeNumber,
          pcLevel,
          airingStartTime,
          airingEndTime,
          recordingStartTime,
          channelId,
          seriesId,
          year,
          stack,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ContentModelResponse.Metadata?) {
    // Nulls are refused here; a nullable Metadata needs the nullSafe wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, in options order, so the output keys match what
    // fromJson reads.
    writer.beginObject()
    writer.name("contentId")
    longAdapter.toJson(writer, value.contentId)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.name("contentSubtype")
    contentSubtypeAdapter.toJson(writer, value.contentSubtype)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("titleBrief")
    // A null titleBrief writes a JSON null, which JsonWriter drops along with its name unless
    // serializeNulls is on for the writer.
    nullableStringAdapter.toJson(writer, value.titleBrief)
    writer.name("pcExtendedRatings")
    stringListAdapter.toJson(writer, value.pcExtendedRatings)
    writer.name("startDeltaTime")
    longAdapter.toJson(writer, value.startDeltaTime)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("programDuration")
    intAdapter.toJson(writer, value.programDuration)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("season")
    intAdapter.toJson(writer, value.season)
    writer.name("contentOptions")
    stringListAdapter.toJson(writer, value.contentOptions)
    writer.name("episodeNumber")
    intAdapter.toJson(writer, value.episodeNumber)
    writer.name("pcLevel")
    intAdapter.toJson(writer, value.pcLevel)
    writer.name("airingStartTime")
    longAdapter.toJson(writer, value.airingStartTime)
    writer.name("airingEndTime")
    longAdapter.toJson(writer, value.airingEndTime)
    writer.name("recordingStartTime")
    longAdapter.toJson(writer, value.recordingStartTime)
    writer.name("channelId")
    intAdapter.toJson(writer, value.channelId)
    writer.name("seriesId")
    longAdapter.toJson(writer, value.seriesId)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length of the resulting text: 21 + 29 + 1 characters.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ContentModelResponse.Metadata").append(')')
    }
}
