/*
 * Configures the shared ConsentFragment for the SKO consent screen. It supplies its own analytics
 * page, the SKO title and description from the theme's consent texts, an icon, its view model
 * class and a screen name.
 */
package nl.briberel.app.ui.consents.sko

import com.briberel.epg.R
import analytics.AnalyticsScreen
import nl.briberel.data.resources.ThemeResources
import pf.ConsentFragment
import rf.SkoConsentViewModel

class SkoConsentFragment : ConsentFragment<SkoConsentViewModel>() {

    override val pageType: AnalyticsScreen
        get() = AnalyticsScreen.SkoConsent
    /**
     * These getters re-read the theme texts on each access.
     */
    override val title: String
        get() = ThemeResources.consentTexts().skoTitle
    override val description: String
        get() = ThemeResources.consentTexts().skoDescription
    override val iconRes: Int
        get() = R.drawable.opt_in_aanbevelingen
    override val viewModelClass: Class<SkoConsentViewModel>
        get() = SkoConsentViewModel::class.java
    override val screenName: String
        get() = "SkoConsent"

    override fun optIn() {
        AnalyticsScreen.OptInReco.track()
    }
}
