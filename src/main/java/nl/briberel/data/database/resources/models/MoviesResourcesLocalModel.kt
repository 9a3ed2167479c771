/*
 * Turns a map of content entries, grouped by type key, into one Room row holding the movies
 * screen's title, picker labels, sort option labels, a filter color and a quality filter field.
 * The create factory reads each value through the lookup helpers by entry key, chooses the filter
 * color from the general style according to the caller's flag, and always assigns primary key 0.
 * The caller must supply every entry the factory reads, and the general style access fails fast
 * when its key is missing.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.GeneralStyle
import zl.QualityFilter
import nl.briberel.contentful.findButton
import nl.briberel.contentful.findPage
import nl.briberel.contentful.findText

/**
 * Column values are copied as they are from content lookups; highlightedGenreCategoryId is the
 * only field fixed in code rather than read from the map.
 */
@Keep
@Entity(tableName = "movies_resources")
data class MoviesResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val moviesTitleLabel: String,
    val filterTitleLabel: String,
    val allGenresOptionLabel: String,
    val genrePickerTitle: String,
    val filterActiveColor: Int,
    val filterOptionExcludeKids: String,
    val qualityFilterField: String,
    val highlightedGenreCategoryId: Int,
    val highligtedGenreOptionLabel: String,
    val sortOptionRatingAsc: String,
    val sortOptionRatingDesc: String,
    val sortOptionTitleAsc: String,
    val sortOptionTitleDesc: String,
    val filterPickerLabel: String,
    val sortPickerLabel: String,
    val sortOptionNewestFirst: String,
    val sortPickerTitle: String
) {

    companion object {
        const val HALONAME = "MoviesModule"

        /**
         * isQualityFilterActive only affects filterActiveColor, and every other field depends on
         * the map alone.
         */
        fun create(map: Map<String, List<ContentEntry>>, isQualityFilterActive: Boolean): MoviesResourcesLocalModel {
            val moviesTitle = map.findPage("movies").title()
            val genrePickerLabel = map.findButton("moviesGenre").text
            val filterLabel = map.findButton("moviesFilter").text
            val sortLabel = map.findButton("moviesSort").text
            val allGenresOption = map.findText("AllGenres").text
            val highligtedGenreOption = map.findText("Highlighted").text
            // Throws NullPointerException when the map has no generalStyle key,
            // NoSuchElementException when that list is empty, and ClassCastException when its
            // first entry is not a GeneralStyle.
            val style = map["generalStyle"]!!.first() as GeneralStyle
            val filterActiveColor = if (isQualityFilterActive) style.activeColor() else style.inactiveColor()
            val filterOptionExcludeKids = map.findText("NoKids").text
            val filterField = QualityFilter.toField(map.findText("filterQuality"))
            val sortOptionRatingAsc = map.findText("imdbRatingAsc").text
            val sortOptionRatingDesc = map.findText("imdbRatingDesc").text
            val sortOptionTitleAsc = map.findText("TitleAsc").text
            val sortOptionTitleDesc = map.findText("TitleDesc").text
            val sortOptionsLatestFirst = map.findText("dateActiveDesc").text

            // The filter button text fills both filterTitleLabel and filterPickerLabel, and the
            // sort button text fills both sortPickerLabel and sortPickerTitle.
            return MoviesResourcesLocalModel(
                id = 0L,
                moviesTitleLabel = moviesTitle,
                filterTitleLabel = filterLabel,
                allGenresOptionLabel = allGenresOption,
                genrePickerTitle = genrePickerLabel,
                qualityFilterField = filterField,
                // category id of the highlighted genre
                highlightedGenreCategoryId = 11393,
                highligtedGenreOptionLabel = highligtedGenreOption,
                filterActiveColor = filterActiveColor,
                filterOptionExcludeKids = filterOptionExcludeKids,
                sortOptionRatingAsc = sortOptionRatingAsc,
                sortOptionRatingDesc = sortOptionRatingDesc,
                sortOptionTitleAsc = sortOptionTitleAsc,
                sortOptionTitleDesc = sortOptionTitleDesc,
                filterPickerLabel = filterLabel,
                sortPickerLabel = sortLabel,
                sortOptionNewestFirst = sortOptionsLatestFirst,
                sortPickerTitle = sortLabel
            )
        }
    }

}
