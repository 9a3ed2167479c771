/*
 * Moshi adapter that turns a parsed EpisodelModelResponse into an EpisodesModel. Metadata fields
 * are copied one to one, with imdb becoming imdbRating. Each container becomes a Season built from
 * its own metadata, retrieve URI and id.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class EpisodesModelAdapter {
  @FromJson
  fun episodesModelFromJson(response: EpisodelModelResponse): EpisodesModel {
    val model = EpisodesModel().apply {
      contentId = response.metadata.contentId
      title = response.metadata.title
      longDescription = response.metadata.longDescription
      pcExtendedRatings.addAll(response.metadata.pcExtendedRatings)
      pcLevel = response.metadata.pcLevel
      imdbRating = response.metadata.imdb
      duration = response.metadata.duration
      pictureUrl = response.metadata.pictureUrl
      genres.addAll(response.metadata.genres)
      actors.addAll(response.metadata.actors)
      directors.addAll(response.metadata.directors)
    }

    // A null containers list leaves seasons empty. Otherwise seasons are ordered by ascending
    // season number, so 3, 1, 2 becomes 1, 2, 3.
    val seasons = response.containers?.run {
        // The lambda parameter shadows the outer response; inside the lambda it is a single
        // container.
        map { response ->
          Season(
              response.metadata.title,
              response.metadata.pictureUrl,
              response.retrieveItems.uri,
              response.id,
              response.metadata.season
          )
        }.sortedBy { it.season }
    }

    seasons?.let { model.seasons.addAll(it) }

    return model
  }

  @ToJson
  fun episodesModelToJson(episodesModel: EpisodesModel): EpisodelModelResponse {
    return EpisodelModelResponse(EpisodelModelResponse.Metadata(), emptyList())
  }
}
