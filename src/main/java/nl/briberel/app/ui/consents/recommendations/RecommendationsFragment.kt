/*
 * Supplies the personal-recommendation consent screen to the shared ConsentFragment: its analytics
 * page, theme-provided title and description, icon, view model class and screen name. It also
 * records an opt-in analytics event from optIn.
 */
package nl.briberel.app.ui.consents.recommendations

import com.briberel.epg.R
import analytics.AnalyticsScreen
import nl.briberel.data.resources.ThemeResources
import pf.ConsentFragment
import qf.RecommendationsViewModel

class RecommendationsFragment : ConsentFragment<RecommendationsViewModel>() {

    override val pageType: AnalyticsScreen
        get() = AnalyticsScreen.PersonalRecommendation
    /**
     * The title and description are read from ThemeResources on every access, not cached.
     */
    override val title: String
        get() = ThemeResources.consentTexts().title
    override val description: String
        get() = ThemeResources.consentTexts().description
    override val iconRes: Int
        get() = R.drawable.opt_in_aanbevelingen
    override val viewModelClass: Class<RecommendationsViewModel>
        get() = RecommendationsViewModel::class.java
    override val screenName: String
        get() = "Recommendations"

    override fun optIn() {
        AnalyticsScreen.OptInReco.track()
    }
}
