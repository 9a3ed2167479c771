/*
 * Runs app startup behind a splash animation. onCreate checks Play Services, starts AppStartup,
 * plays the Lottie animation and hands loading to SplashPresenter, which reports back through the
 * SplashView methods. Those callbacks drive the ChannelOverlay status view to show loading, a
 * network error or a startup failure; on success they open the welcome screen. Retrying from an
 * error runs presenter.load again, and returning from an opened URL relaunches the splash.
 * statusView and presenter stay null when the Play Services check ends onCreate early, so
 * lifecycle methods check them before use.
 */
package nl.briberel.app.ui.splash;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.briberel.epg.R;

import cf.ChannelOverlay;

import em.AppStartup;

import com.google.android.gms.common.GoogleApiAvailability;

import jf.AppConfig;

import jj.SplashPresenter;

import jm.ErrorType;

import kj.SplashView;

import nl.briberel.app.ui.welcome.WelcomeActivity;

import nl.briberel.data.resources.ThemeResources;

import nl.briberel.data.resources.data.core.ResourceUtils;

import qn.AppState;

import so.ErrorModel;

import te.BaseActivity;

import uk.DialogCallback;

import wn.Prefs;

/**
 * Instance of the splash screen.
 */
public class SplashActivity extends BaseActivity implements SplashView {

	public SplashPresenter presenter = null;
	public ChannelOverlay statusView = null;

	/**
	 * Request code for the browser intent sent by openUrl; onActivityResult matches it to restart
	 * the splash.
	 */
	private static final int TEST_REQUEST_CODE = 1234;

	@Override
	public int getLayoutId() {
		return R.layout.splash_activity;
	}

	@Override
	public int getToolbarTitleId() {
		return 0;
	}

	@Override
	public boolean hasToolbar() {
		return false;
	}

	@Override
	public void onStarted() {
		super.onStarted();

		// finish if splash is not the root of its task (eg. lib activity on top)
		if (!isTaskRoot()) {
			finish();
		}
	}

	@Override
	public void onConfigurationUpdated(Configuration newConfig) {
		super.onConfigurationUpdated(newConfig);

		if (this.statusView != null) {
			this.statusView.updateLayout();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		// The not-ready state is set on each creation and before the early return below, so it
		// holds even when Play Services stops startup.
		AppConfig.instance.setReady(false);

		// check play services before continuing
		if (!AppState.isPlayServicesCheckDisabled() && !checkPlayServices()) {
			// Returning here skips AppStartup, the animation and the presenter, so statusView and
			// presenter are never assigned.
			return;
		}

		AppStartup.init();

		// show lottie animation
		final LottieAnimationView animation = findViewById(R.id.splash_animation);

		// The listener reads statusView when the animation ends, not now, so it sees the overlay
		// assigned a few lines below. At that point the animation is hidden and the overlay's
		// loading indicator takes its place.
		animation.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(final Animator animator) {
			}

			@Override
			public void onAnimationEnd(final Animator animator) {
				statusView.showLoading(true, false);
				animation.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationCancel(final Animator animator) {
			}

			@Override
			public void onAnimationRepeat(final Animator animator) {
			}
		});
		animation.playAnimation();

		// initialize status view
		this.statusView = new ChannelOverlay(this, (ConstraintLayout) findViewById(R.id.splash_layout), new ReadyCallback());

		// initialize splash presenter
		this.presenter = new SplashPresenter();
		this.presenter.attachView(this);
		// This is the same load call that ReadyCallback.onRetry repeats after an error.
		this.presenter.load();
	}

	@Override
	public void onResume() {
		super.onResume();

		if(null != this.presenter) {
			presenter.resume();
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result for the URL request relaunches the splash through start, whatever resultCode
		// says.
		if (requestCode == TEST_REQUEST_CODE) {
			SplashActivity.start(this);
		}
	}

	/**
	 * Check the Play Services on device.
	 *
	 * @return true if operable, false otherwise
	 */
	public final boolean checkPlayServices() {
		GoogleApiAvailability helper = GoogleApiAvailability.getInstance();
		int resultCode = helper.isGooglePlayServicesAvailable(this);
		// A result of 0 is ConnectionResult.SUCCESS. Any other code fails the check. Only
		// user-resolvable errors get a resolution dialog, whose dismissal finishes the activity.
		// Other codes return false with no dialog shown.
		if (resultCode != 0) {
			if (helper.isUserResolvableError(resultCode)) {
				Dialog dialog = helper.getErrorDialog(this, resultCode, 0);
				dialog.setOnDismissListener(SplashActivity.this::finishOnDismiss);
				dialog.show();
			}
			return false;
		}
		return true;
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Immersive mode is applied again each time the window regains focus, for example after a
		// dialog closes.
		if (hasFocus) {
			hideSystemUi();
		}
	}

	@Override
	public boolean shouldDisplayUpdateDialog(final int latestVersionCode) {
		final int storedVersionCode = Prefs.getInstance().getInt("current_version_for_update_dialog", 0);
		// The installed version is recorded, and the show flag set again, only when the reported
		// latest version differs from it and it is not yet stored. Example: installed 3045, latest
		// 3050, stored 0 stores 3045 and sets the flag, so the result is true unless AppState
		// disables it. A later call sees stored 3045, writes nothing and returns whatever flag
		// value is stored then.
		if (latestVersionCode != this.getVersionCode() && storedVersionCode != this.getVersionCode()) {
			Prefs.getInstance().putInt("current_version_for_update_dialog", this.getVersionCode());
			Prefs.getInstance().putBoolean("should_display_update_dialog", true);
		}

		// The flag defaults to true, so with nothing stored the dialog is shown unless AppState
		// disables it.
		return Prefs.getInstance().getBoolean("should_display_update_dialog", true) && !AppState.isUpdateDialogDisabled();
	}

	/**
	 * Fetch the version code out of the {@link PackageManager} (the full versionCode String without its first two digits).
	 *
	 * @return the versionCode (minus the first two digits)
	 */
	@Override
	public int getVersionCode() {
		try {
			final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			final String versionCode = String.valueOf(packageInfo.versionCode);

			// Drops the first two digits of the decimal versionCode: 1203045 becomes "03045",
			// which parses as 3045.
			return Integer.parseInt(versionCode.substring(2));
		} catch (final PackageManager.NameNotFoundException e) {
			return Integer.MAX_VALUE;
		}
	}

	/* Splash view interface implementation
	 * ------------------------------------------------------------------------------------------- */
	@Override
	public void openUrl(final String url) {
		startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), TEST_REQUEST_CODE);
	}

	@Override
	public void onNoNetwork(final boolean isNetworkError) {
		// Loading is stopped and the overlay reset before either kind of error is shown.
		statusView.showLoading(false, false);
		statusView.reset();

		// A network error shows one error whose title and message come from Prefs, falling back to
		// string resources. Otherwise the theme's configured errors are filtered by the no-network
		// code and all matches are shown.
		if (isNetworkError) {
			ErrorModel errorModel = new ErrorModel(
					ErrorType.NO_NETWORK_ERROR.getCode(),
					Prefs.getInstance().getString("no_network_title", getString(R.string.error_no_network_title)),
					Prefs.getInstance().getString("no_network_message", getString(R.string.error_no_network_message)),
					R.drawable.graphic_network);

			statusView.showError(errorModel, false);
		} else {
			statusView.showErrors(ResourceUtils.findErrors(new String[]{ErrorType.NO_NETWORK_ERROR.getCode()}, ThemeResources.getInstance().getErrors()));
		}
	}

	@Override
	public void onStartupFailed(final boolean isHaloFailedError) {
		statusView.showLoading(false, false);
		// The error code tells a HALO failure from any other startup failure, while the title and
		// message are the same for both. showError gets true here but false in the network case.
		final ErrorModel errorModel = new ErrorModel(
				isHaloFailedError ? ErrorType.HALO_FAILED_ERROR.getCode() : ErrorType.OTHER_FAILED_ERROR.getCode(),
				getString(R.string.error_halo_fail_title),
				getString(R.string.error_halo_fail_message));

		statusView.reset();
		statusView.showError(errorModel, true);
	}

	@Override
	public void onStartupFinished() {
		// launch welcome activity
		WelcomeActivity.start(this);
	}

	@Override
	public void setLoading(final boolean on) {
		statusView.showLoading(on, false);

		new StringBuilder().append("loading = ").append(on);
	}

	// helper methods
	private void finishOnDismiss(final DialogInterface dialog) {
		finish();
	}

	public final void hideSystemUi() {
		// The layout flags let content draw behind the hidden bars so it does not shift when they
		// appear. Sticky immersive mode lets a swipe reveal the bars briefly.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
						View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
						View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
						View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
						View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // hide navigation and status bar
	}

	/* Callback classes
	 * ------------------------------------------------------------------------------------------- */
	public class ReadyCallback extends DialogCallback {
		@Override
		public void onRetry() {
			statusView.showLoading(true, false);

			presenter.load();
		}
	}

	/* Start instance
	 * ------------------------------------------------------------------------------------------- */
	public static void start(final BaseActivity context) {
		final Intent intent = new Intent(context, SplashActivity.class);
		// CLEAR_TOP removes activities above an existing splash in its task; the splash is then
		// shown with a fade transition.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
