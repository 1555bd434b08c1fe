/*
 * Drives the floating ball of the running example game with real touches and the real countdown,
 * checking its drawable and window x after each step.
 */
package com.game.sdk.floatview;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.example.ExampleGameCase;
import com.game.sdk.dialog.UserCenterDialog;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class FloatViewTest extends ExampleGameCase {

    @Test
    public void ballShowsOnceShrinksAndIsRemoved() throws Exception {
        assertTrue(FloatView.getInstance().onShowing());
        assertEquals("llhy_float_logo at x=0", ballState());
        // A second start while the ball is showing must not add another ball.
        FloatView.getInstance().startFloatView(activity);
        assertEquals(2, ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().size()); // the game and one ball
        waitForCountdown();
        assertEquals("llhy_float_logo_small_left at x=0", ballState());
        FloatView.getInstance().onDestroyFloatView();
        assertFalse(FloatView.getInstance().onShowing());
    }

    @Test
    public void dragDocksToNearerSideAndTouchRestoresSmallBall() throws Exception {
        touch(ACTION_DOWN, 10, 10);
        touch(ACTION_MOVE, 60, 300); // centre left of the middle
        touch(ACTION_UP, 60, 300);
        assertEquals("llhy_float_logo at x=0", ballState());
        touch(ACTION_DOWN, 10, 10);
        touch(ACTION_MOVE, 300, 200);
        touch(ACTION_UP, 300, 200);
        assertEquals("llhy_float_logo at x=158", ballState());
        waitForCountdown();
        assertEquals("llhy_float_logo_small_right at x=280", ballState());
        // A press on a small ball sends the restore message, bringing back the normal logo.
        touch(ACTION_DOWN, 10, 10);
        assertTrue(ballState().startsWith("llhy_float_logo at"));
    }

    @Test
    public void tapOpensUserCenterAndHeldFingerStopsCountdown() throws Exception {
        touch(ACTION_DOWN, 10, 10);
        touch(ACTION_MOVE, 200, 300);
        touch(ACTION_UP, 200, 300);
        // A drag ends without a click, so no user center exists yet.
        assertNull(activity.getFragmentManager().findFragmentByTag("userCenterDialog"));
        touch(ACTION_DOWN, 10, 10);
        // This press falls in the countdown restarted by the drag's release, so it stops it and
        // the ball stays full size.
        waitForCountdown();
        assertEquals("llhy_float_logo at x=158", ballState());
        // (12,11) lies within the touch slop of (10,10), so the release still counts as a tap.
        touch(ACTION_UP, 12, 11);
        assertTrue(((UserCenterDialog) activity.getFragmentManager().findFragmentByTag("userCenterDialog")).getDialog().isShowing());
    }
}
