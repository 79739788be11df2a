package ads.mediation;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads.ids.AdLayoutIds;
import app.ui.threading.TaskRunner;

/**
 * Shows a layout as a system overlay for a limited time.
 */
public class OverlayManager {

	public static OverlayManager instance;
	public boolean shown;
	public Context context;
	public LinearLayout view;
	public WindowManager windowManager;
	public WindowManager.LayoutParams layoutParams;

	public OverlayManager(Context context) {
		this.context = context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams(
			WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.TYPE_PHONE,
			WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
			PixelFormat.TRANSLUCENT);
		layoutParams.gravity = Gravity.TOP;
		// Later checks overwrite earlier ones. API 26+ ends with TYPE_APPLICATION_OVERLAY, 23 to
		// 25 with TYPE_TOAST, and anything below 23 with TYPE_SYSTEM_ERROR.
		if (Build.VERSION.SDK_INT >= 19) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		}
		else {
			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		if (Build.VERSION.SDK_INT < 23) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		}
		if (Build.VERSION.SDK_INT >= 26) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		layoutParams.format = PixelFormat.RGBA_8888;
		// This replaces the constructor flags, so only FLAG_NOT_TOUCHABLE applies and touches
		// reach the windows below.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * The first caller's context is kept for the life of the process; contexts from later calls
	 * are ignored.
	 */
	public static OverlayManager getInstance(Context context) {
		if (instance == null) {
			synchronized (OverlayManager.class) {
				if (instance == null) {
					instance = new OverlayManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Nothing is shown on API 23+ without overlay permission, while already shown, or for a
	 * duration of zero or less. The view is inflated once and reused.
	 */
	public void show(long displayMillis) {
		if (Build.VERSION.SDK_INT >= 23) {
			if (!Settings.canDrawOverlays(context)) {
				return;
			}
		}
		if (shown) {
			return;
		}
		if (displayMillis <= 0) {
			return;
		}
		try {
			if (view == null) {
				view = (LinearLayout) LayoutInflater.from(context).inflate(AdLayoutIds.nativeLayoutId, null);
			}
			windowManager.addView(view, layoutParams);
			shown = true;
		} catch (Exception ignored) {
			return;
		}
		TaskRunner.runDelayed(displayMillis, new Runnable() {
			@Override
			public void run() {
				// Removal errors are swallowed so that shown is still reset to false.
				try {
					windowManager.removeView(view);
				} catch (Exception e) {
				}
				setShowing(OverlayManager.this, false);
			}
		});
	}

	public static boolean setShowing(OverlayManager manager, boolean isShowing) {
		manager.shown = isShowing;
		return isShowing;
	}
}
