/*
 * Hosts the settings fragment declared in the activity's layout and passes each base-class refresh
 * on to it. The fragment is looked up once in onCreate, after the base class has set the layout.
 */
package nl.briberel.app.ui.settings;

import android.os.Bundle;

import com.briberel.epg.R;

import te.BaseActivity;

/**
 * Instance of the settings screen.
 */
public class SettingsActivity extends BaseActivity {

	public SettingsFragment fragment;

	@Override
	public int getLayoutId() {
		return R.layout.settings_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.fragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.frag);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();

		if (this.fragment != null) {
			this.fragment.refresh();
		}
	}
}
