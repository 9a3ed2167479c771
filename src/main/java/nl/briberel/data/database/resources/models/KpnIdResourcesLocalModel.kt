/*
 * Builds one Room row of the kpn_id_resources table from a content map. fromMap takes the first
 * entry under two keys, casts each to its expected type and copies login text, links and one style
 * color into the entity, always with id 0.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.GeneralStyle
import zl.LoginEntry

@Keep
@Entity(tableName = "kpn_id_resources")
data class KpnIdResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val switchToKpnIdLogin: String,
    val switchToTanLogin: String,
    val forgotKpnIdLabel: String,
    val registerKpnIdLabel: String,
    val forgotKpnIdUrl: String,
    val registerKpnIdUrl: String,
    val noTanAttachedSpecialTan: String,
    val attachTanUrl: String,
    val switchLoginTextColor: Int,
    val rememberAccountLabel: String
) {
    companion object {
        fun fromMap(map: Map<String, List<ContentEntry>>): KpnIdResourcesLocalModel {
            // Throws if the login key is absent, its list is empty or its first entry is not a
            // LoginEntry; any later entries are ignored.
            val login = map["login"]!!.first() as LoginEntry
            // Only the text color comes from generalStyle, which fails the same ways as login.
            val generalStyle = map["generalStyle"]!!.first() as GeneralStyle
            return KpnIdResourcesLocalModel(
                id = 0,
                switchToKpnIdLogin = login.switchToKpnIdLogin,
                switchToTanLogin = login.switchToTanLogin,
                forgotKpnIdLabel = login.forgotKpnIdLabel,
                registerKpnIdLabel = login.registerKpnIdLabel,
                forgotKpnIdUrl = login.forgotKpnIdUrl,
                registerKpnIdUrl = login.registerKpnIdUrl,
                noTanAttachedSpecialTan = login.noTanAttachedSpecialTan,
                attachTanUrl = login.attachTanUrl,
                switchLoginTextColor = generalStyle.switchLoginTextColor,
                rememberAccountLabel = login.rememberAccountLabel
            )
        }

        const val HALONAME = "KpnIdModule"
    }
}
