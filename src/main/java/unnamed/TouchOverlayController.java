/*
 * Intercepts touches on the fullscreen controls view in the container; once attached, each
 * finished tap activates the blocker, while detaching or restoring deactivates it depending on the
 * feature preference.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class TouchOverlayController implements View.OnTouchListener {
	private final ViewGroup container;
	private final TouchBlocker blocker;
	private final OverlayPreferences preferences;

	public TouchOverlayController(ViewGroup container, TouchBlocker blocker, OverlayPreferences preferences) {
		this.container = container;
		this.blocker = blocker;
		this.preferences = preferences;
	}

	private View findTargetView() {
		// Looked up on each call, so the container must hold this view before attach or detach
		// runs.
		return container.findViewById(R.id.fullscreen_controls_container);
	}

	public void restoreBlocking() {
		if (preferences.isFeatureEnabled()) {
			blocker.setActive(false);
		}
	}

	public void detachTouchListener() {
		findTargetView().setOnTouchListener(null);
		// Deactivates only when the feature is off; restoreBlocking covers the enabled case.
		if (!preferences.isFeatureEnabled()) {
			blocker.setActive(false);
		}
	}

	public void attachTouchListener() {
		findTargetView().setOnTouchListener(this);
	}

	// Consumes every touch event; only a completed tap is forwarded as a click.
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Set before the click, so click handlers already see the blocker active.
			blocker.setActive(true);
			view.performClick();
		}

		return true;
	}
}
