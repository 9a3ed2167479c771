/*
 * Shows the kids timer settings: a switch row for the current timer and, for the default profile
 * only, a default-timer row. BaseApplication runs the timer itself through start, cancel and
 * running checks. The view model receives the chosen states and, through the contract callbacks,
 * drives the row bindings and timer restarts. The KIDS argument, read in setupViews, decides which
 * back button is shown and whether handleBack finishes the activity or defers to it.
 */
package nl.briberel.app.ui.settings

import analytics.Analytics
import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cf.ChannelOverlay
import com.briberel.epg.R
import fragments.BaseFragment
import kidscontract.SettingsKidsContract
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.epg.view.EpgHeaderView
import nl.briberel.app.ui.kidssettings.TimerDialog
import nl.briberel.app.views.settings.SettingsRowView
import nl.briberel.components.buttons.Button
import nl.briberel.data.resources.ThemeResources
import viewmodels.SettingsKidsViewModel

/**
 * Fragment showing kids timer related parameters
 *
 * NOTE: Presents either as regular settings screen,
 *   or, with the KIDS argument, as Kids mode top-level,
 *   where the extra back button is shown and going back
 *   finishes the activity.
 */
class SettingsKidsFragment : BaseFragment<SettingsKidsViewModel, SettingsKidsContract>(), SettingsKidsContract {

    private lateinit var headerView: EpgHeaderView
    private lateinit var timerView: SettingsRowView
    private lateinit var defaultTimerView: SettingsRowView
    private lateinit var backButton: Button

    /**
     * Stays false until setupViews reads the argument, and handleBack depends on that read having
     * happened.
     */
    private var kidsMode: Boolean = false

    override fun getLayoutId(): Int = R.layout.settings_kids_fragment

    override fun getViewModelClass(): Class<SettingsKidsViewModel> = SettingsKidsViewModel::class.java

    override fun bindViews(view: View) {
        headerView = view.findViewById(R.id.headerView)

        view.apply {
            timerView = findViewById(R.id.settings_timer)
            defaultTimerView = findViewById(R.id.settings_default_timer)
            backButton = findViewById(R.id.back)
        }
    }

    override fun setupViews() {
        ChannelOverlay(requireContext(), requireView() as ViewGroup, null)

        headerView.setTitle(ThemeResources.common().kidsSettingsTitle())
        headerView.visibility = View.VISIBLE

        // Missing arguments and a missing key both mean regular settings mode.
        kidsMode = arguments?.getBoolean("KIDS", false) ?: false

        if (kidsMode) {
            // INVISIBLE keeps the header back button's layout space while the separate back button
            // takes over.
            headerView.backButton.visibility = View.INVISIBLE
            backButton.visibility = View.VISIBLE

            bindBackButton()
        } else {
            headerView.backButton.visibility = View.VISIBLE
            backButton.visibility = View.GONE
            headerView.backButton.setOnClickListener { onHeaderBackClicked(it) }
        }
    }

    /**
     * Only the two on-screen back buttons call applyTimerSetting; this path does not.
     */
    override fun handleBack() {
        if (kidsMode) {
            requireActivity().finish()
        } else {
            requireActivity().onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Every stop also cancels any kids timer running in the application, after the view model
        // has been notified.
        viewModel.onViewStopped()
        (requireActivity().application as BaseApplication).cancelKidsTimer()
    }

    /**
     * Restarts the kids timer with the given duration.
     */
    override fun onDefaultTimerSet(default: Long) {
        (requireActivity().application as BaseApplication).run {
            // Cancelling first means a running timer is replaced by one with the new duration.
            cancelKidsTimer()
            startKidsTimer(default)
        }
    }

    override fun bindTimerRow(enabled: Boolean) {
        timerView.setTitleAndDescription(
            ThemeResources.kidsTimer().timerTitle(),
            ThemeResources.kidsTimer().timerDescription()
        )

        timerView.configureSwitch(enabled) { _, isChecked -> onTimerToggled(isChecked) }
    }

    private fun onTimerToggled(checked: Boolean) {
        // Turning the switch on opens TimerDialog: a picked duration reaches onTimerSet, and a
        // cancelled dialog reaches onTimerCanceled, which unchecks the switch again.
        if (checked) {
            TimerDialog.newInstance(
                durationConsumer = ::onTimerSet,
                cancellation = ::onTimerCanceled
            ).show(requireFragmentManager(), "timerDialog")
        } else {
            onTimerCanceled()
        }
    }

    override fun bindDefaultTimerRow(defaultProfile: Boolean, enabled: Boolean) {
        defaultTimerView.setTitleAndDescription(
            ThemeResources.kidsTimer().defaultTimerTitle(),
            ThemeResources.kidsTimer().defaultTimerDescription()
        )

        defaultTimerView.configureSwitch(enabled) { _, isChecked ->
            onDefaultTimerToggled(isChecked)
        }

        // The checked state is applied only for the default profile; otherwise the row is hidden
        // and its state is left as configured.
        if (defaultProfile) {
            defaultTimerView.setSwitchChecked(enabled)
            defaultTimerView.visibility = View.VISIBLE
        } else {
            defaultTimerView.visibility = View.GONE
        }
    }

    private fun bindBackButton() {
        backButton.setTitle(ThemeResources.common().backLabel())
        backButton.setOnClickListener { onBackButtonClicked(it) }
    }

    private fun onHeaderBackClicked(view: View) {
        applyTimerSetting()
    }

    private fun onBackButtonClicked(view: View) {
        applyTimerSetting()
    }

    /**
     * Saves using the switch state plus whether the application timer is running at the moment of
     * the click.
     */
    fun applyTimerSetting() {
        val enabled = timerView.isSwitchChecked()
        val timerRunning = (requireActivity().application as BaseApplication)
            .isKidsTimerRunning()

        viewModel.saveTimerSetting(enabled, timerRunning)
    }

    private fun onDefaultTimerToggled(checked: Boolean) {
        // Logs the new state as "true" or "false" before the view model stores it.
        Analytics.DefaultTimer.withValue(checked.toString())
            .send(AnalyticsScreen.Settings)

        viewModel.setDefaultTimerEnabled(checked)
    }

    /**
     * Shared by the switch turning off and the dialog being cancelled, so both paths stop the
     * application timer and reset the switch and the view model to off.
     */
    private fun onTimerCanceled() {
        (requireActivity().application as BaseApplication).cancelKidsTimer()

        Analytics.KidsTimerToggle.withValue("Off")
            .send(AnalyticsScreen.Settings)

        timerView.setSwitchChecked(false)
        viewModel.setTimerState(false)
    }

    /**
     * Only the view model receives the duration here; this method does not start the application
     * timer.
     */
    private fun onTimerSet(duration: Long) {
        Analytics.KidsTimerToggle.withValue("On")
            .send(AnalyticsScreen.Settings)

        viewModel.setTimer(true, duration)
    }

    companion object {
        /**
         * Resolves lazily to "SettingsKidsFragment".
         */
        val tag: String by lazy { SettingsKidsFragment::class.java.simpleName }

        /**
         * The flag is stored under the KIDS key that setupViews reads.
         */
        fun newInstance(kids: Boolean): SettingsKidsFragment {
            val args = Bundle().apply {
                putBoolean("KIDS", kids)
            }
            return SettingsKidsFragment().apply {
                arguments = args
            }
        }
    }
}
