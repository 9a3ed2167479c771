/*
 * Builds one Room row of start-screen tab titles and a single tab color from a map of content
 * entries grouped by type key. createFromContentful reads the first home and general style entries
 * and copies their values, with the caller's flag choosing between the active and inactive tab
 * color. The row id is always 0.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.GeneralStyle
import zl.HomeStyle

@Keep
@Entity(
    tableName = "start_screen_resources"
)
data class StartScreenResourcesLocalModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    //tab Bar titles for start screen
    val tabBarEducationalTitle: String,
    val tabBarEkTitle: String,
    val tabBarHomeTitle: String,
    val tabBarMoviesTitle: String,
    val tabBarSeriesTitle: String,
    val tabBarSportsTitle: String,
    val tabBarWatchTVTitle: String,
    //tab bar color for start screen
    @ColumnInfo(typeAffinity = ColumnInfo.INTEGER)
    val tabBarActiveColor: Int
) {
    companion object {
        const val HALONAME: String = "StartScreenModule"

        fun createFromContentful(
            content: Map<String, List<ContentEntry>>,
            isActiveColor: Boolean
        ): StartScreenResourcesLocalModel {
            // Both keys must map to non-empty lists whose first entry is of the cast type;
            // otherwise !!, first() or the cast throws.
            val home = content["home"]!!.first() as HomeStyle
            val generalStyle = content["generalStyle"]!!.first() as GeneralStyle
            return StartScreenResourcesLocalModel(
                id = 0L,
                tabBarEducationalTitle = home.educationalTitle(),
                tabBarEkTitle = home.ekTitle(),
                tabBarHomeTitle = home.homeTitle(),
                tabBarMoviesTitle = home.moviesTitle(),
                tabBarSeriesTitle = home.seriesTitle(),
                tabBarSportsTitle = home.sportsTitle(),
                tabBarWatchTVTitle = home.watchTvTitle(),
                tabBarActiveColor = if (isActiveColor) generalStyle.activeTabColor()
                else generalStyle.inactiveTabColor()
            )
        }
    }
}
