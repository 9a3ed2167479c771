package supportmodel

import com.briberel.epg.R
import nl.briberel.data.resources.ThemeResources
import tabs.TabPage
import tabs.TabViewModel

/** Help and support: a tab for each of contact, privacy and terms, whose button opens that screen. */
class HelpSupportViewModel : TabViewModel(ThemeResources.profile().run {
    listOf(
        TabPage(contactOptionTitle, contactOptionDescription, contactOptionTitle, destination = R.id.contactFragment),
        TabPage(privacyStatementOptionTitle, privacyStatementOptionDescription, privacyStatementOptionTitle, destination = R.id.privacyFragment),
        TabPage(termsConditionsOptionTitle, termsConditionsOptionDescription, termsConditionsOptionTitle, destination = R.id.termsConditionsFragment),
    )
})

/** The ways to reach the provider: contact us, and its website. */
class ContactViewModel : TabViewModel(ThemeResources.profile().run {
    listOf(
        TabPage(contactUsTitle, contactOptionDescription, contactUsTitle, contactUsLink),
        TabPage(contactOptionWebsiteTitle, visitWebsiteOptionDescription, contactOptionWebsiteTitle, contactWebsiteOptionLink),
    )
})

/** The privacy statement, with the link to the full statement. */
class PrivacyViewModel : TabViewModel(ThemeResources.profile().run {
    listOf(TabPage(privacyStatementOptionTitle, privacyStatementOptionContent, privacyStatementLinkOptionTitle, privacyStatementOptionLink))
})

/** The terms and conditions. */
class TermsConditionsViewModel : TabViewModel(ThemeResources.profile().run {
    listOf(TabPage(termsConditionsOptionTitle, termsConditionsOptionContent))
})
