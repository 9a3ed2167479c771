/*
 * Moshi adapter methods that read a JSON string into ContentSubtype through fromValue and write it
 * back as its enum name.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ContentSubtypeAdapter {
  @FromJson
  fun contentSubtypeFromJson(contentSubtype: String) = ContentSubtype.fromValue(contentSubtype)

  @ToJson
  fun contentSubtypeToJson(contentSubtype: ContentSubtype) = contentSubtype.name
}
