/*
 * Runs Robolectric checks on three panel pieces: a touch overlay whose tap turns blocking on and
 * fires the click, a toggle that hides or shows a view through a presenter, and the built-in color
 * schemes and palette in ThemeConfig. The tests keep their counters in fields. The presenter's
 * lifecycle supplier reads the mutable state field, so a test can change the state between calls.
 * Tasks are driven through StorageTest.run, which applies a DispatchingTask to a done future on
 * the calling thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StorageTest.run;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    /**
     * Set by the overlay's blocking callback; a test may also set it by hand to see whether a
     * later call clears it.
     */
    private boolean active;
    /**
     * The overlay reads this through a supplier on each call, so flipping it mid-test changes what
     * detachTouchListener and restoreBlocking do.
     */
    private boolean featureEnabled;
    private int clicks;
    private int resets;
    private int refreshes;
    /**
     * Returned by the presenter's lifecycle supplier; STARTED by default, and set to DESTROYED to
     * check that the toggle then skips the reset.
     */
    private Lifecycle.State state = Lifecycle.State.STARTED;

    /**
     * Counts reset and refresh calls instead of running the real ones, so tests can check how
     * often the toggle and the task invoke them.
     */
    private final PanelPresenter presenter = new PanelPresenter(() -> state) {
        @Override
        public void reset() {
            resets++;
        }

        @Override
        public void refresh() {
            refreshes++;
        }
    };

    /**
     * Sends one event at (1, 1) with zero times and zero meta state, and returns whether the view
     * consumed it.
     */
    private boolean touch(View view, int action) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void overlayTurnsATapIntoAClick() {
        ViewGroup container = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fullscreen_controls, null);
        View target = container.findViewById(R.id.fullscreen_controls_container);
        target.setOnClickListener(view -> clicks++);
        TouchOverlayController controller =
                new TouchOverlayController(container, blocking -> active = blocking, () -> featureEnabled);

        controller.attachTouchListener();
        // Down and move are consumed but neither blocks nor clicks; only the up turns blocking on
        // and fires the click once.
        assertTrue(touch(target, MotionEvent.ACTION_DOWN));
        assertTrue(touch(target, MotionEvent.ACTION_MOVE));
        assertFalse(active);
        assertEquals(0, clicks);
        assertTrue(touch(target, MotionEvent.ACTION_UP));
        assertTrue(active);
        assertEquals(1, clicks);

        // With the feature on, detaching keeps blocking, and restoreBlocking turns it off.
        featureEnabled = true;
        controller.detachTouchListener();
        assertTrue(active);
        controller.restoreBlocking();
        assertFalse(active);

        // With the feature off the reverse holds: restoreBlocking keeps blocking, detaching clears
        // it, and an up after detaching no longer sets it.
        active = true;
        featureEnabled = false;
        controller.restoreBlocking();
        assertTrue(active);
        controller.detachTouchListener();
        assertFalse(active);
        touch(target, MotionEvent.ACTION_UP);
        assertFalse(active);
    }

    @Test
    public void toggleHidesAndShowsThePanel() throws Exception {
        View panel = new View(RuntimeEnvironment.getApplication());
        PresenterRef ref = new PresenterRef();
        ref.value = presenter;
        // Collects the runnables the controller hands to its executor, so the test decides when
        // they run.
        Queue<Runnable> queued = new ArrayDeque<>();
        ToggleController controller = new ToggleController(panel, ref, queued::add);

        // Case 12 with false returns null, disables the controller, hides the panel and calls
        // reset once.
        assertNull(run(new DispatchingTask(controller, 12), false));
        assertFalse(controller.enabled);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(1, resets);

        // Once the lifecycle is DESTROYED, the same call leaves resets at 1.
        state = Lifecycle.State.DESTROYED;
        run(new DispatchingTask(controller, 12), false);
        assertEquals(1, resets);

        // apply is called directly rather than through run, because run blocks on get and this
        // future only completes once the queued runnable runs; enabled changes at once, visibility
        // only after.
        ListenableFuture enabling = new DispatchingTask(controller, 12).apply(true);
        assertTrue(controller.enabled);
        assertFalse(enabling.isDone());
        queued.remove().run();
        assertNull(enabling.get());
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Case 13 on the presenter with null input calls refresh once.
        run(new DispatchingTask(presenter, 13), null);
        assertEquals(1, refreshes);
    }

    @Test
    public void builtInSchemesComeInOfferOrder() {
        // Expected title values in list order; schemes from index 2 on use their accent color for
        // icons and buttons.
        assertEquals(10, ThemeConfig.schemes.size());
        int[] titles = {2132020365, 2132020353, 2132020361, 2132020359, 2132020366, 2132020362, 2132020363,
                2132020360, 2132020356, 2132020364};
        for (int i = 0; i < titles.length; i++) {
            Scheme scheme = (Scheme) ThemeConfig.schemes.get(i);
            assertEquals(titles[i], scheme.title);
            if (i >= 2) {
                assertEquals(scheme.accentColor, scheme.iconColor);
                assertEquals(scheme.accentColor, scheme.buttonColor);
            }
        }
        // The first two schemes are checked field by field because they do not follow that accent
        // rule.
        Scheme first = (Scheme) ThemeConfig.schemes.get(0);
        assertEquals(2131102664, first.backgroundColor);
        assertEquals(first.backgroundColor, first.surfaceColor);
        assertEquals(first.secondaryTextColor, first.iconColor);
        assertEquals(2131102993, first.highlightColor);
        Scheme second = (Scheme) ThemeConfig.schemes.get(1);
        assertEquals(second.secondaryTextColor, second.accentColor);
        assertEquals(second.secondaryTextColor, second.buttonColor);

        // The palette holds the same scheme list, fixed size and padding values, and has labels
        // and selection on.
        Palette palette = ThemeConfig.palette;
        assertEquals(ThemeConfig.schemes, palette.schemes);
        assertEquals(2131170311, palette.selectedSizeRes);
        assertEquals(2131170313, palette.sizeRes);
        assertEquals(2131170312, palette.paddingRes);
        assertTrue(palette.labelsEnabled && palette.selectionEnabled);
    }
}
