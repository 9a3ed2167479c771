/*
 * onCreate fills the texts from the CMS, puts the saved login in the user field and wires the
 * login button and the form switch. The flag accountLogin is the shared state: showForm reads it
 * to set the hints and the switch text, and login passes it on in LoginParams. login covers the
 * screen with the overlay's loading state and hands the credentials to the session manager. Its
 * callback hides the loading state again, then either moves on to the loading screen or shows the
 * error.
 */
package nl.briberel.app.ui.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cf.ChannelOverlay
import com.briberel.epg.R
import device.isTablet
import em.SessionManager
import jm.ErrorType
import nl.briberel.app.ui.loading.LoginLoadingActivity
import nl.briberel.core.auth.interactors.LoginParams
import nl.briberel.data.resources.ThemeResources
import nl.briberel.data.resources.data.core.ResourceUtils
import nl.briberel.utilities.errors.NetworkError
import session.SessionState
import te.BaseActivity

/**
 * The welcome screen and its login: by TAN and PIN, or by account and password. A login opens
 * the session and hands over to the loading screen; a refused or failed one shows the CMS's error
 * and stays.
 */
class WelcomeActivity : BaseActivity() {
    companion object {
        /** The CMS error shown when the backend refuses the credentials. */
        const val LOGIN_FAILED_ERROR = "004"

        /** With a stored session there is nothing to welcome: the session is opened again. */
        @JvmStatic
        fun start(context: Activity) {
            if (SessionState.getInstance().isActive()) {
                LoginLoadingActivity.start(context, resume = true)
            } else {
                context.startActivity(Intent(context, WelcomeActivity::class.java))
            }
            // The fade applies to whichever screen was started.
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    private lateinit var user: EditText
    private lateinit var pin: EditText
    private lateinit var switchLogin: TextView
    private lateinit var error: TextView
    private lateinit var overlay: ChannelOverlay
    /**
     * False is the TAN and PIN form; the switch flips it.
     */
    private var accountLogin = false

    override val layoutId: Int
        get() = R.layout.welcome_activity

    override fun hasToolbar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val welcome = ThemeResources.welcome()
        findViewById<TextView>(R.id.welcome_title).text = welcome.titleLabel
        findViewById<TextView>(R.id.welcome_paragraph).text = welcome.paragraphText
        user = findViewById(R.id.welcome_user)
        user.setText(SessionManager.getInstance().savedLogin)
        pin = findViewById(R.id.welcome_pin)
        switchLogin = findViewById(R.id.welcome_switch)
        error = findViewById(R.id.welcome_error)
        val save = findViewById<CheckBox>(R.id.welcome_save)
        save.text = ThemeResources.login().saveCredentialsLabel
        findViewById<Button>(R.id.welcome_login).apply {
            text = welcome.loginButton
            setBackgroundColor(welcome.loginButtonColor)
            setTextColor(welcome.loginButtonTextColor)
            // The checkbox is read at the moment of the tap, not when the screen is built.
            setOnClickListener { login(save.isChecked) }
        }
        switchLogin.setOnClickListener {
            accountLogin = !accountLogin
            showForm()
        }
        overlay = ChannelOverlay(this, findViewById<ConstraintLayout>(R.id.welcome_layout), null)
        // Called last, so the first form shown is the TAN and PIN one, with the error cleared.
        showForm()
    }

    private fun showForm() {
        val login = ThemeResources.login()
        user.hint = if (accountLogin) login.placeholderEmailLabel else login.placeholderTanLabel
        pin.hint = if (accountLogin) login.placeholderPasswordLabel else login.placeholderPinLabel
        switchLogin.text = if (accountLogin) login.titleLabel else login.kpnIdTitleLabel
        // Switching forms drops an error from the other form.
        error.text = ""
    }

    private fun login(saveCredentials: Boolean) {
        error.text = ""
        overlay.showLoading(true, true)
        // Only the user field is trimmed; the PIN or password is sent as typed.
        val params = LoginParams(user.text.toString().trim(), pin.text.toString(), accountLogin, saveCredentials)
        // A missing versionName is sent as an empty string.
        val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        SessionManager.getInstance().login(params, isTablet(), version) { failure ->
            overlay.showLoading(false, false)
            // A null failure means the login succeeded.
            if (failure == null) {
                LoginLoadingActivity.start(this, resume = false)
                // Finishing keeps the welcome screen off the back stack, so going back from the
                // loading screen does not return here.
                finish()
            } else {
                // Any failure other than a NetworkError is treated as refused credentials.
                val code = if (failure is NetworkError) ErrorType.NO_NETWORK_ERROR.code else LOGIN_FAILED_ERROR
                // With no CMS entry for the code, the text is set to null, which a TextView shows
                // as empty.
                error.text = ResourceUtils.findErrors(arrayOf(code), ThemeResources.getErrors()).firstOrNull()?.errorMessage
            }
        }
    }
}
