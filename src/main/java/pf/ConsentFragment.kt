/*
 * Lays out one consent screen for a subclass that supplies its texts, icon, screen name, view
 * model class and optIn step. Once the view exists it fills the consent_fragment layout. Agree
 * saves true and calls optIn only after the backend holds the answer; decline saves false with
 * nothing after. It observes granted so that the button matching the stored answer is disabled,
 * and it tracks pageType last.
 */
package pf

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import com.briberel.epg.R
import livedata.observeData
import nl.briberel.data.resources.ThemeResources
import screens.ScreenFragment

/**
 * A consent to ask: its icon, title and description, and buttons to agree (then [optIn] follows)
 * or decline, the one matching what the backend holds being off.
 */
abstract class ConsentFragment<VM : ConsentViewModel> : ScreenFragment() {
    abstract val pageType: AnalyticsScreen
    abstract val title: String
    abstract val description: String
    abstract val iconRes: Int
    abstract val viewModelClass: Class<VM>
    abstract val screenName: String

    /**
     * The get call is keyed by screenName, so screens that share a view model class under the same
     * owner still get separate instances.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(screenName, viewModelClass) }

    abstract fun optIn()

    override fun contentLayoutId() = R.layout.consent_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.consent_icon).setImageResource(iconRes)
        view.findViewById<TextView>(R.id.consent_title).text = title
        view.findViewById<TextView>(R.id.consent_description).text = description
        val agree = view.findViewById<Button>(R.id.consent_agree)
        val decline = view.findViewById<Button>(R.id.consent_decline)
        agree.text = ThemeResources.consentTexts().agree
        decline.text = ThemeResources.consentTexts().decline
        agree.setOnClickListener { viewModel.save(true) { optIn() } }
        decline.setOnClickListener { viewModel.save(false) {} }
        // Tied to viewLifecycleOwner, so updates stop once the view is gone; until the first value
        // arrives, neither button's enabled state is touched.
        viewModel.granted.observeData(viewLifecycleOwner) {
            agree.isEnabled = !it
            decline.isEnabled = it
        }
        pageType.track()
    }
}
