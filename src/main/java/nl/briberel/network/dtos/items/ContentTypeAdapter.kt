/*
 * Moshi adapter methods that read a JSON string into ContentType through fromValue and write it
 * back as its enum name.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ContentTypeAdapter {
  @FromJson
  fun contentTypeFromJson(contentType: String) = ContentType.fromValue(contentType)

  @ToJson
  fun contentTypeToJson(contentType: ContentType) = contentType.name
}
