/*
 * Shows the splash layout and applies the stored language. While the screen is in front, it keeps
 * one message for SplashHandler pending, sent 2 seconds after each resume. startMainTabActivity
 * picks the next screen: on first run it opens language settings with mode 2, records that the
 * first run is done, and then makes sure a launcher shortcut exists; otherwise it opens the MAC
 * editor. onDestroy drops the pending message as onPause does.
 */
package com.billy.elevator.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.FirstRunPrefs;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity{
	private Handler mHandler = null;
	final int HANDLER_FLAG = 0X100;
	
	private void initHandler(){
		mHandler = new SplashHandler(this);
	}

	final void startMainTabActivity() {
		if (FirstRunPrefs.isFirstRun(SplashActivity.this)) {
			Navigator.openLanguageSettings(SplashActivity.this, 2);
			FirstRunPrefs.markFirstRunDone(SplashActivity.this);
			// Any exception in the shortcut steps is swallowed; navigation and the first-run mark
			// have already happened by then.
			try {
				// 首先添加快捷方式
				final String AUTHORITY = Build.VERSION.SDK_INT < 8 ? "content://com.android.launcher.settings/favorites?notify=true"
						: "content://com.android.launcher2.settings/favorites?notify=true";
				final Uri CONTENT_URI = Uri.parse(AUTHORITY);
				Cursor cursor = getContentResolver().query(CONTENT_URI, null, "title=?",
						new String[] { getString(R.string.app_name) }, null);
				boolean isInstallShortcut = false;
				// A null cursor and zero matching rows both count as no shortcut, so the shortcut
				// is then created.
				if (cursor != null && cursor.getCount() > 0) {
					isInstallShortcut = true;
				}
				if (cursor != null) {
					cursor.close();
				}

				if (!isInstallShortcut) {
					// An uninstall broadcast for a shortcut with the same title goes out before
					// the install, and the install passes duplicate as false so that no second
					// copy is created.
					Intent shortcut = new Intent(
							"com.android.launcher.action.UNINSTALL_SHORTCUT");
					shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources()
							.getString(R.string.app_name));// 快捷方式的标题
					String appClass = getPackageName() + "." +getLocalClassName();
					ComponentName comp = new ComponentName(getPackageName(),
							appClass);
					// 卸载快捷方式
					Intent shortcutIntent = new Intent(
							Intent.ACTION_MAIN).setComponent(comp);
					shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
							shortcutIntent);// 快捷方式的动作
					sendBroadcast(shortcut);
					shortcut = new Intent(
							"com.android.launcher.action.INSTALL_SHORTCUT");
					// 快捷方式的标题
					shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
							getString(R.string.app_name));
					// 是否允许重复创建
					shortcut.putExtra("duplicate", false);
					Intent it = new Intent(Intent.ACTION_MAIN);
					// The shortcut launches this splash screen itself, so starting from it replays
					// the delay.
					it.setClassName(this, getClass().getName());
					// 快捷方式的动作
					shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, it);
					// 快捷方式的图标
					Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource
							.fromContext(this, R.drawable.logo);
					shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
							iconRes);
					sendBroadcast(shortcut);
				}
			} catch (Exception e) {
			}
		} else {
			Navigator.openMacEditor(SplashActivity.this);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_layout);
		
		initHandler();
		AppState.applyLanguage(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeMessages(HANDLER_FLAG);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mHandler.sendEmptyMessageDelayed(HANDLER_FLAG, 2000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The wait restarts in onResume, so a pending message is dropped when the screen leaves.
		mHandler.removeMessages(HANDLER_FLAG);
	}
	
	
}
