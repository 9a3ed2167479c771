/*
 * load builds a Modules snapshot that reads every module row from the ResourcesDatabase at once,
 * then swaps it in as one reference. Every accessor below goes through the modules getter, so it
 * reads the current snapshot and sees a new load with no caching in between. The nested objects
 * group the accessors by screen and hold no state of their own; Java reaches them through their
 * @JvmStatic getters. A failed load keeps the previous snapshot.
 */
package nl.briberel.data.resources

import android.content.Context
import nl.briberel.data.database.resources.ResourcesDatabase
import nl.briberel.data.database.resources.models.core.ErrorResourcesLocalModel

/**
 * The read side of the resources: the texts, colours and settings of the modules that the
 * resources manager stored, kept in memory once [load] has read them from the ResourcesDatabase
 * (off the main thread), so screens read them synchronously. Reading before a load throws.
 */
object ThemeResources {
    @Volatile
    private var loaded: Modules? = null

    /**
     * Checked on each access, so an accessor called before the first successful load throws
     * IllegalStateException rather than returning a default.
     */
    private val modules: Modules
        get() = loaded ?: throw IllegalStateException("The resources are not loaded")

    /**
     * Every read happens in the constructor, on load's thread. Each !! throws NullPointerException
     * when a module table has no row, which aborts construction, so the assignment in load never
     * runs.
     */
    private class Modules(db: ResourcesDatabase) {
        val chromecast = db.chromecastResourcesDao.get()!!
        val contentRights = db.contentRightsResourcesDao.get()!!
        val favourites = db.favouritesResourcesDao.get()!!
        val deviceManagement = db.deviceManagementResourcesDao.get()!!
        val detail = db.detailScreenResourcesDao.get()!!
        val epgFilters = db.epgFiltersResourcesDao.get()!!
        val epg = db.epgScreenResourcesDao.get()!!
        val firstTimeExperience = db.firstTimeExperienceResourcesDao.get()!!
        val dialog = db.genericDialogResourcesDao.get()!!
        val global = db.globalConfigResourcesDao.get()!!
        val kids = db.kidsResourcesDao.get()!!
        val kidsTimer = db.kidsTimerResourcesDao.get()!!
        // Sorted by order at load time. sortedBy is stable, so characters with equal order keep
        // the DAO's order: orders 2, 1, 1 for rows a, b, c give b, c, a.
        val kidsCharacters = db.kidsCharacterDao.getAll().sortedBy { it.order }
        val equation = db.equationResourcesDao.get()!!
        val mqtt = db.mqttResourcesDao.get()!!
        val notifications = db.notificationResourcesDao.get()!!
        val parentalControl = db.parentalControlResourcesDao.get()!!
        val profile = db.profileScreenResourcesDao.get()!!
        val recordings = db.recordingsResourcesDao.get()!!
        val search = db.searchResourcesDao.get()!!
        val seriesDetail = db.seriesDetailResourcesDao.get()!!
        val sports = db.sportsResourcesDao.get()!!
        // Kept in the DAO's order, unlike the sorted lists.
        val sportsGenres = db.sportsGenreDao.getAll()
        val consents = db.userConsentsResourcesDao.get()!!
        val watch = db.watchScreenResourcesDao.get()!!
        val noAccess = db.noAccessScreenResourcesDao.get()!!
        val errorScreen = db.errorScreenResourcesDao.get()!!
        val welcome = db.welcomeScreenResourcesDao.get()!!
        val login = db.loginScreenResourcesDao.get()!!
        val updateMechanism = db.updateMechanismResourcesDao.get()!!
        val feedback = db.feedbackResourcesDao.get()!!
        // An empty table gives an empty list here, whereas the single-row modules throw.
        val errors = db.errorDao.getAll()
        // Sorted by order in the same way as kidsCharacters.
        val streamQualities = db.streamQualityDao.getAll().sortedBy { it.order }
        val startScreen = db.startScreenResourcesDao.get()!!
        val home = db.homeScreenResourcesDao.get()!!
    }

    /** Reads the stored modules; the resources manager calls it after each load. */
    fun load(context: Context) {
        // The new Modules is fully built before the assignment. An exception from any DAO read
        // therefore leaves the old snapshot in place and propagates to the caller.
        loaded = Modules(ResourcesDatabase.getDatabase(context))
    }

    /**
     * Returns the object itself, so Java code can call ThemeResources.getInstance().getErrors() as
     * it would on an instance.
     */
    @JvmStatic fun getInstance() = this

    /**
     * These are the error rows that the resources manager stores with their button texts already
     * resolved.
     */
    fun getErrors(): List<ErrorResourcesLocalModel> = modules.errors
    fun logoutText() = modules.kids.parentsButtonLogoutLabel
    fun unlockText() = modules.kids.parentsButtonUnlockLabel
    fun settingsText() = modules.kids.parentsSettingsButtonLabel
    /**
     * Reads the same field as General.primaryColor, so both always return one value.
     */
    fun getPrimeTimeColor() = modules.epg.primetimeHighlightedColor
    /**
     * Same fields as FilterBarStyle's nowButtonTitle, nowButtonColor and nowButtonTextColor; one
     * stored value feeds both paths.
     */
    fun getNowButtonText() = modules.epg.nowLabel
    fun getNowButtonColor() = modules.epg.nowButtonBackgroundColor
    fun getNowButtonTextColor() = modules.epg.nowButtonFontColor
    /**
     * Same field as Common.highlightColor.
     */
    fun getSelectorColor() = modules.epg.timelineSelectorColor
    fun getCheckIconColor() = modules.epg.checkmarkColor
    fun getPlayingOnPrefix() = modules.detail.playingInLabel
    fun getPlayingOnTarget() = modules.detail.playingInBoldLabel
    fun getCastingLabel() = modules.chromecast.castingTo
    fun getDeleteBackgroundColor() = modules.recordings.deleteRecordingBackgroundColor
    /**
     * The four switch colours come from the profile module: active and inactive, for both thumb
     * and track.
     */
    fun getSwitchThumbOnColor() = modules.profile.switchThumbActiveColor
    fun getSwitchThumbOffColor() = modules.profile.switchThumbInactiveColor
    fun getSwitchTrackOnColor() = modules.profile.switchTrackActiveColor
    fun getSwitchTrackOffColor() = modules.profile.switchTrackInactiveColor

    /**
     * Each grouped object below reads through modules on every call, so holding a reference to one
     * from Java never pins an old snapshot.
     */
    @JvmStatic fun serverErrorTexts() = ServerErrorTexts
    object ServerErrorTexts {
        fun title() = modules.errorScreen.title
        fun message() = modules.errorScreen.error
    }

    @JvmStatic fun commonTexts() = CommonTexts
    object CommonTexts {
        /**
         * OK and Cancel come from the generic dialog module, whose yes and no Buttons.positive and
         * Buttons.negative read.
         */
        fun okLabel() = modules.dialog.ok
        fun cancelLabel() = modules.dialog.cancel
    }

    /** The profile screen's texts. */
    @JvmStatic fun profile() = modules.profile

    /** The stream qualities the user can pick, in their order. */
    fun streamQualities() = modules.streamQualities

    /** The walkthrough's feature pages. */
    @JvmStatic fun walkthrough() = modules.firstTimeExperience

    /** The welcome screen's texts and colours. */
    @JvmStatic fun welcome() = modules.welcome

    /** The login form's texts and colours. */
    @JvmStatic fun login() = modules.login

    /** The versions the CMS asks for and where to update. */
    @JvmStatic fun updateMechanism() = modules.updateMechanism

    @JvmStatic fun mqttSettings() = MqttSettings
    object MqttSettings {
        /**
         * Each value is read per call. A caller that stored one keeps that value until it reads
         * again after a reload.
         */
        fun keepAliveSeconds() = modules.mqtt.keepAliveInterval
        fun isKeepAliveEnabled() = modules.mqtt.isEnabled
        fun messagesPrefix() = modules.mqtt.messagesPrefix
        fun messagesThreshold() = modules.mqtt.messagesThreshold
    }

    @JvmStatic fun epgConfig() = EpgConfig
    object EpgConfig {
        /**
         * These are properties with custom getters, so each access reads the snapshot anew.
         * daysBack and daysAhead read the past and future day counts.
         */
        val daysBack get() = modules.epg.daysAvailablePast
        val daysAhead get() = modules.epg.daysAvailableFuture
    }

    @JvmStatic fun liveLabel() = LiveLabel
    object LiveLabel {
        /**
         * Declared as CharSequence, so callers get the stored text only through that type.
         */
        fun text(): CharSequence = modules.epg.liveLabel
        fun color() = modules.epg.liveLabelColor
    }

    @JvmStatic fun filterBar() = FilterBarStyle
    object FilterBarStyle {
        val channelPickerTitle get() = modules.epg.channelPickerLabel
        val nowButtonTitle get() = modules.epg.nowLabel
        val nowButtonColor get() = modules.epg.nowButtonBackgroundColor
        val nowButtonTextColor get() = modules.epg.nowButtonFontColor
    }

    @JvmStatic fun filter() = Filter
    object Filter {
        /**
         * The active filter colour, the toast shown after a filter change, and the titles of the
         * two channel filters.
         */
        val selectedColor get() = modules.epgFilters.filterActiveColor
        val filterAppliedMessage get() = modules.epgFilters.filterChangeToastMessage
        val allChannelsTitle get() = modules.epgFilters.allChannelsTitle
        val favouritesTitle get() = modules.epgFilters.favouritesTitle
    }

    /** The guide's own style and texts. */
    @JvmStatic fun getGeneral() = General
    object General {
        /**
         * buttonTextColor and primaryColor repeat fields that the other guide accessors also
         * reach.
         */
        val backgroundColor get() = modules.epg.timelineViewBackgroundColor
        val primaryColor get() = modules.epg.primetimeHighlightedColor
        val primetimeLabel get() = modules.epg.primetimeLabel
        val buttonTextColor get() = modules.epg.nowButtonFontColor
        val errorMessage get() = modules.epg.failedEpgSnackbarText
        val noDataLabel get() = modules.epg.noDataLabel
        /**
         * Prime time bounds are split into separate hour and minute values for start and end, and
         * a caller combines each pair itself.
         */
        val primetimeStartHour get() = modules.epg.primetimeStartHour
        val primetimeStartMinute get() = modules.epg.primetimeStartMinute
        val primetimeEndHour get() = modules.epg.primetimeEndHour
        val primetimeEndMinute get() = modules.epg.primetimeEndMinute
    }

    /** The bar over a channel that this device can't show. */
    @JvmStatic fun getInfoBarTexts() = InfoBarTexts
    object InfoBarTexts {
        /**
         * restrictedText reads stbErrorMessage, and unavailableText reads oohErrorMessage.
         */
        val restrictedText get() = modules.contentRights.stbErrorMessage
        val unavailableText get() = modules.contentRights.oohErrorMessage
    }

    @JvmStatic fun recordingActions() = RecordingActions
    object RecordingActions {
        /**
         * Same field as Strings.recordTitle.
         */
        val recordLabel get() = modules.recordings.recordLabel
        val startedMessage get() = modules.recordings.startRecordingSuccessMessage
        val failedMessage get() = modules.recordings.startRecordingErrorMessage
    }

    @JvmStatic fun favourites() = Favourites
    object Favourites {
        val title get() = modules.favourites.favouritesLabel
        val description get() = modules.favourites.noFavouritesDescriptionLabel
    }

    @JvmStatic fun getTvGuide() = TvGuide
    object TvGuide {
        fun getTitle() = modules.watch.tvGuideLabel
    }

    @JvmStatic fun noAccessTexts() = NoAccessTexts
    object NoAccessTexts {
        /**
         * All five values come from the no-access module. url reads the stored link, and
         * changeSubscription reads the label of the button that opens a URL.
         */
        val title get() = modules.noAccess.title
        val message get() = modules.noAccess.message
        val logout get() = modules.noAccess.logoutText
        val changeSubscription get() = modules.noAccess.openUrlButtonText
        val url get() = modules.noAccess.url
    }

    @JvmStatic fun oblanor() = Oblanor
    object Oblanor {
        fun deploymentKey() = modules.global.oblanorKey
    }

    @JvmStatic fun current() = Current
    object Current {
        fun viaplayUrl() = modules.global.viaplaySubscribeLink
    }

    @JvmStatic fun theme() = Theme
    object Theme {
        fun showChristmasIcon() = modules.global.xmas
        fun primaryColor() = modules.global.loadingSpinnerColor
        /**
         * startColor and endColor read the primary and secondary progress bar colours;
         * primaryColor reads the loading spinner colour.
         */
        fun startColor() = modules.global.primaryProgressBarColor
        fun endColor() = modules.global.secondaryProgressBarColor
        /**
         * The walkthrough's navigation labels are grouped here, but they come from the first-time
         * experience module, the same one that walkthrough returns.
         */
        fun skipText() = modules.firstTimeExperience.skip
        fun previousText() = modules.firstTimeExperience.previous
        fun nextText() = modules.firstTimeExperience.next
        fun finishText() = modules.firstTimeExperience.finish
    }

    @JvmStatic fun styles() = Styles
    object Styles {
        /** The colour of the home tab's selected page tab. */
        fun tabStyle() = modules.startScreen.tabBarActiveColor
    }

    @JvmStatic fun home() = Home
    object Home {
        fun deleteBookmarkLabel() = modules.home.deleteBookmarkLabel
    }

    @JvmStatic fun startScreen() = StartScreen
    object StartScreen {
        /**
         * The start screen's tab titles. Saved.headerTitle reads its tab title from the global
         * module instead.
         */
        fun homeTitle() = modules.startScreen.tabBarHomeTitle
        fun watchTvTitle() = modules.startScreen.tabBarWatchTVTitle
        fun moviesTitle() = modules.startScreen.tabBarMoviesTitle
        fun seriesTitle() = modules.startScreen.tabBarSeriesTitle
    }

    @JvmStatic fun saved() = Saved
    object Saved {
        /**
         * Same field as Common.savedTabTitle.
         */
        fun headerTitle() = modules.global.tabbarSavedTitle
        fun finishedTitle() = modules.recordings.savedFinishedRecordingsText
        fun plannedTitle() = modules.recordings.savedScheduledRecordingsText
    }

    /** The recordings' texts. */
    @JvmStatic fun recordings() = modules.recordings

    @JvmStatic fun common() = Common
    object Common {
        fun settingsTitle() = modules.profile.settingsLabel
        fun kidsSettingsTitle() = modules.profile.kidsTitle
        fun backLabel() = modules.profile.kidsBackButton
        fun savedTabTitle() = modules.global.tabbarSavedTitle
        /**
         * errorText and highlightColor repeat General.errorMessage and getSelectorColor.
         */
        val errorText get() = modules.epg.failedEpgSnackbarText
        val highlightColor get() = modules.epg.timelineSelectorColor
    }

    @JvmStatic fun deviceManagement() = DeviceManagement
    object DeviceManagement {
        /**
         * All texts come from the device management module. deviceListError reads the delete error
         * message, so a list failure and a delete failure show the same text.
         */
        fun title() = modules.deviceManagement.deviceManagementField
        fun deviceRenamedMessage() = modules.deviceManagement.renameDeviceSuccessMessage
        fun deviceEditError() = modules.deviceManagement.renameDeviceErrorMessage
        fun deviceRemovedMessage() = modules.deviceManagement.deleteDeviceSuccessMessage
        fun defaultDeviceName() = modules.deviceManagement.noDeviceName
        fun description() = modules.deviceManagement.deviceManagementDescriptionField
        fun deviceListError() = modules.deviceManagement.deleteDeviceErrorMessage
        fun deleteDialogTitle() = modules.deviceManagement.deleteDeviceDialogTitle
        fun deleteDialogMessage() = modules.deviceManagement.deleteDeviceAlertText
        fun deleteButton() = modules.deviceManagement.deleteDevicePositiveButton
        fun renameTitle() = modules.deviceManagement.renameDeviceTitle
        fun renameDescription() = modules.deviceManagement.renameDeviceDescription
        fun renameButton() = modules.deviceManagement.renameDeviceConfirmation
    }

    @JvmStatic fun logoutWarning() = LogoutWarning
    object LogoutWarning {
        /**
         * The logout confirmation lives in the profile module, with its own OK and Cancel,
         * separate from CommonTexts.
         */
        fun dialogTitle() = modules.profile.logoutAlertTitle
        fun dialogMessage() = modules.profile.logoutAlertDescription
        fun positiveButton() = modules.profile.logoutAlertButtonOk
        fun negativeButton() = modules.profile.logoutAlertButtonCancel
    }

    @JvmStatic fun kidsTimer() = KidsTimer
    object KidsTimer {
        /**
         * Everything here comes from the kids timer module, which KidsTimeout also reads for the
         * lock title.
         */
        fun timerTitle() = modules.kidsTimer.timerTitle
        fun timerDescription() = modules.kidsTimer.timerSubtitle
        fun defaultTimerTitle() = modules.kidsTimer.timerOptionTitle
        fun defaultTimerDescription() = modules.kidsTimer.timerOptionSubtitle
        fun settingsTitle() = modules.kidsTimer.timerSettingsTitle
        fun unit() = modules.kidsTimer.timerUnit
        fun cancelTitle() = modules.kidsTimer.timerButtonCancelTitle
        fun start() = modules.kidsTimer.timerStart
        fun end() = modules.kidsTimer.timerEnd
        fun interval() = modules.kidsTimer.timerInterval
    }

    @JvmStatic fun personalAdsTexts() = PersonalAdsTexts
    object PersonalAdsTexts {
        val title get() = modules.consents.userConsentsTargetedAdsTitle
        val description get() = modules.consents.userConsentsTargetedAdsDescription
    }

    @JvmStatic fun parentalControlSettings() = ParentalControlSettings
    object ParentalControlSettings {
        /**
         * title is a property while the rest are functions; all of them read the profile module.
         */
        val title get() = modules.profile.contentRestrictionsTitle
        fun headerTitle() = modules.profile.parentalControlUserSettingTitle
        fun headerDescription() = modules.profile.parentalControlSettingsPageDescriptionMobile
        fun switchTitle() = modules.profile.parentalControlUserSettingDescription
        fun enabled() = modules.profile.parentalControlUserSettingEnabled
        fun disabled() = modules.profile.parentalControlUserSettingDisabled
    }

    @JvmStatic fun kidsTexts() = KidsTexts
    object KidsTexts {
        fun profilesLabel() = modules.kids.profileHeaderTitle
        fun headerTitle() = modules.kids.kidsProfileHeaderTitle
        fun packagesFilter() = modules.kids.packagesFilter
        fun notAvailableTitle() = modules.kids.kidsNotAvailableTitle
        fun notAvailableText() = modules.kids.kidsNotAvailableText
    }

    @JvmStatic fun kidsTimeout() = KidsTimeout
    object KidsTimeout {
        fun title() = modules.kidsTimer.lockTitle
    }

    /** The kids characters, in their order. */
    fun kidsCharacters() = modules.kidsCharacters

    /** The texts of the sum a parent solves in kids mode. */
    fun equation() = modules.equation

    @JvmStatic fun consentTexts() = ConsentTexts
    object ConsentTexts {
        /**
         * Two title-and-description pairs plus agree and decline, all from the user consents
         * module, which PersonalAdsTexts also reads.
         */
        val title get() = modules.consents.userConsentsRecommendationsTitle
        val description get() = modules.consents.userConsentsRecommendationsDescription
        val skoTitle get() = modules.consents.userSkoEnableTitle
        val skoDescription get() = modules.consents.userSkoEnableDescription
        val agree get() = modules.consents.enableUserConsentsOkButton
        val decline get() = modules.consents.enableUserConsentsCancelButton
    }

    /** The help and support screens' titles. */
    @JvmStatic fun helpSupport() = HelpSupport
    object HelpSupport {
        /**
         * All four screen names come from the profile module.
         */
        fun screenName() = modules.profile.helpSupportLabel
        fun contactScreenName() = modules.profile.contactOptionTitle
        fun privacyScreenName() = modules.profile.privacyStatementOptionTitle
        fun termsConditionsScreenName() = modules.profile.termsConditionsOptionTitle
    }

    /** The feedback question, its answers, and the dialogs of a good answer (rate the app) and a poor one (the survey). */
    @JvmStatic fun feedback() = Feedback
    object Feedback {
        /**
         * screenName comes from the profile module and everything else from the feedback module.
         * The good-answer dialog reads the goodFeedback fields, the poor-answer one reads the
         * badFeedback fields, and cancel reads the poor-answer cancel title.
         */
        fun screenName() = modules.profile.feedbackLabel
        fun question() = modules.feedback.bodyText
        fun positive() = modules.feedback.positiveButtonText
        fun negative() = modules.feedback.negativeButtonText
        fun linkTitle() = modules.feedback.goodFeedbackTitle
        fun linkDescription() = modules.feedback.goodFeedbackSubtitle
        fun linkCta() = modules.feedback.goodFeedbackOkTitle
        fun linkLaunchApp() = modules.feedback.goodFeedback
        fun surveyTitle() = modules.feedback.badFeedbackTitle
        fun surveyDescription() = modules.feedback.badFeedbackSubtitle
        fun surveyCta() = modules.feedback.badFeedbackOkTitle
        fun surveyLaunchApp() = modules.feedback.badFeedback
        fun cancel() = modules.feedback.badFeedbackCancelTitle
    }

    @JvmStatic fun links() = Links
    /**
     * The rating link is read from the update mechanism module, not from the feedback module.
     */
    object Links {
        /** Where the app is rated. */
        fun feedbackUrl() = modules.updateMechanism.playStoreUrl
    }

    @JvmStatic fun buttons() = Buttons
    object Buttons {
        /**
         * Yes and No of the generic dialog module, beside CommonTexts' OK and Cancel.
         */
        fun positive() = modules.dialog.yes
        fun negative() = modules.dialog.no
    }

    @JvmStatic fun strings() = Strings
    object Strings {
        fun playTitle() = modules.detail.play
        fun trailerTitle() = modules.detail.trailerLabel
        fun reminderOn() = modules.detail.reminderOn
        fun reminderOff() = modules.detail.reminderOff
        fun viaplayTitle() = modules.detail.subscribeViaplayLabel
        fun actorsTitle() = modules.detail.actorsLabel
        fun recordTitle() = modules.recordings.recordLabel
        /**
         * deleteRecordingTitle and title read the same field; message reads the single-recording
         * message.
         */
        fun deleteRecordingTitle() = modules.recordings.deleteConfirmationDialogTitle
        /** The confirmation asked before a recording is deleted. */
        fun title() = modules.recordings.deleteConfirmationDialogTitle
        fun message() = modules.recordings.deleteConfirmationDialogSingleMessage
    }

    @JvmStatic fun lockedContent() = LockedContent
    object LockedContent {
        fun title() = modules.parentalControl.blockedItemTitle
        fun unlockTitle() = modules.parentalControl.unlockParentalControlTitle
        fun unlockDescription() = modules.parentalControl.unlockParentalControlDescription
    }

    @JvmStatic fun getNotificationTexts() = NotificationTexts
    object NotificationTexts {
        fun getReminderFormat() = modules.notifications.reminderText
    }

    @JvmStatic fun texts() = Texts
    object Texts {
        fun seasonFormat() = modules.seriesDetail.seasonNumberLabel
    }

    @JvmStatic fun sportsTexts() = SportsTexts
    object SportsTexts {
        /**
         * Same field as FilterBarTexts.allGenres.
         */
        fun allSports() = modules.sports.allGenresOption
    }

    /** The sports the sports page filters on, each with its genres at the backend. */
    fun sportsGenres() = modules.sportsGenres

    @JvmStatic fun filterBarTexts() = FilterBarTexts
    object FilterBarTexts {
        fun allGenres() = modules.sports.allGenresOption
        fun dateTitle() = modules.sports.defaultTimeLabel
    }

    /**
     * Named get although it returns Search, so Java callers write
     * ThemeResources.get().searchHint().
     */
    @JvmStatic fun get() = Search
    object Search {
        /**
         * Texts and colours of the search menu, one accessor each; search() below returns the
         * whole module instead.
         */
        fun titleText() = modules.search.searchMenuTitleLabel
        fun searchHint() = modules.search.searchMenuFieldPlaceholder
        fun cancelText() = modules.search.searchCancelLabel
        fun startSearchFormat() = modules.search.searchForLabel
        fun startSearchTextColor() = modules.search.searchForButtonTextColor
        fun dividerColor() = modules.search.searchMenuDividerColor
    }

    /** The search's texts, colours and sizes. */
    @JvmStatic fun search() = modules.search
}
