/*
 * Robolectric tests that drive MainActivity through a whole round: the start screen, the start
 * button, the falling fish and its tap lift, scrolling pipe pairs, scoring, and the crash that
 * opens Main2Activity. The game's timer thread posts its ticks to the main looper, so tick() pumps
 * that looper until timeCount grows by 100 per tick, and fly() adds a simple autopilot on top of
 * it. Private fields such as timer, mediaFlap and mediaGameOver are read by reflection through
 * field(). Each test runs after launch() builds the activity, and stopTimer() cancels any timer
 * that was created.
 */
package game.entery.tappy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Collects the distinct data sources that media players are given, so a test can count how
     * many sounds were loaded.
     */
    private final Set<String> sounds = new HashSet<>();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Installed before setup() so players created during launch get a media info instead of
        // failing; MediaInfo(100, 0) gives a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source.toString());
            return new MediaInfo(100, 0);
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopTimer() throws Exception {
        // The timer is null when the game never started; cancelling it keeps its thread from
        // posting ticks after the test ends.
        Timer timer = (Timer) field("timer");
        if (timer != null) {
            timer.cancel();
        }
    }

    private Object field(String name) throws Exception {
        // getDeclaredField finds only fields declared on MainActivity itself and throws
        // NoSuchFieldException for an unknown name.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    private State sound(String name) throws Exception {
        return shadowOf((MediaPlayer) field(name)).getState();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void start() {
        view(R.id.btnStart).performClick();
    }

    private void tap() {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    /** Runs the game's own timer ticks one at a time, waiting for each on the main looper. */
    private void tick(int ticks) throws InterruptedException {
        // The target is relative to the current count, so from timeCount 200, tick(3) runs until
        // timeCount reaches 500.
        int target = activity.timeCount + 100 * ticks;
        while (activity.timeCount < target) {
            if (looper.isIdle()) {
                // An idle looper means the timer thread has not posted its next tick yet, so the
                // loop sleeps briefly instead of spinning.
                Thread.sleep(1);
            } else {
                looper.runOneTask();
            }
        }
    }

    /** Plays like a player: after each tick, taps when the fish sinks too low for the next gap. */
    private void fly(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            tick(1);
            // Used when no pipe qualifies, so with no pipe in play the fish is held near y 355.
            float gapTop = 250;
            float nearest = Float.MAX_VALUE;
            for (int id : new int[] {R.id.imgBall, R.id.imgBall2}) {
                View pipe = view(id);
                // Pipes parked off screen at y 3000 and pipes already past x -80 are skipped, and
                // the one with the smallest x wins; gapTop is the bottom edge of that top pipe.
                if (pipe.getY() < 1000 && pipe.getX() > -80 && pipe.getX() < nearest) {
                    nearest = pipe.getX();
                    gapTop = pipe.getY() + 460;
                }
            }
            // For example, a top pipe at y -200 gives gapTop 260, so the fish is tapped once its y
            // passes 365.
            if (view(R.id.imgFish).getY() > gapTop + 105) {
                tap();
            }
        }
    }

    private void assertGap(int top, int bottom) {
        assertEquals(view(top).getX(), view(bottom).getX(), 1);
        // The bottom pipe's top must sit exactly 220 below the top pipe's bottom edge, its y plus
        // 460.
        assertEquals(220, view(bottom).getY() - (view(top).getY() + 460), 0);
    }

    @Test
    public void launchShowsStartScreenOverGameFrame() {
        for (int id : new int[] {R.id.txtNameGame, R.id.txtGuide, R.id.btnStart, R.id.txtCompany}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
            assertTrue(view(id).isShown());
            assertNotEquals("", ((TextView) view(id)).getText().toString());
        }
        assertEquals(836, view(R.id.frameGame).getHeight());
        assertEquals(View.INVISIBLE, view(R.id.imgFish).getVisibility());
    }

    @Test
    public void startButtonBeginsGame() throws Exception {
        start();
        assertEquals(View.INVISIBLE, view(R.id.layoutStart).getVisibility());
        for (int id : new int[] {R.id.imgFish, R.id.imgBall, R.id.imgBall1, R.id.imgBall2, R.id.imgBall3, R.id.txtScore}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        assertEquals("0", ((TextView) view(R.id.txtScore)).getText().toString());
        // Counts distinct sources, so three separate sounds must have been loaded by this point.
        assertEquals(3, sounds.size());
        tick(3);
        assertEquals(300, activity.timeCount);
        controller.pause().stop().destroy();
        // Destroying the activity must release the flap player, leaving it in the END state.
        assertEquals(State.END, sound("mediaFlap"));
        // Waits and drains the looper to prove no tick arrives after destroy, so timeCount stays
        // at 300.
        Thread.sleep(100);
        looper.idle();
        assertEquals(300, activity.timeCount);
    }

    @Test
    public void fishFallsAndTapLiftsIt() throws Exception {
        tap();
        // A tap before start must not change velocity.
        assertEquals(0, activity.velocity, 0);
        start();
        View fish = view(R.id.imgFish);
        float y = fish.getY();
        tick(10);
        assertTrue(fish.getY() > y);
        assertNotEquals(0, fish.getRotation(), 0);
        y = fish.getY();
        tap();
        tick(1);
        // One tick after a tap must raise the fish by more than 12 pixels.
        assertTrue(fish.getY() < y - 12);
        assertEquals(State.STARTED, sound("mediaFlap"));
    }

    @Test
    public void pipesEnterWithGapAndMove() throws Exception {
        start();
        fly(49);
        // For 49 ticks the first pipe stays parked; on the 50th it enters at width + 95 and then
        // moves 5 pixels left per tick.
        assertEquals(3000, view(R.id.imgBall).getY(), 0);
        fly(1);
        int width = view(R.id.frameGame).getWidth();
        assertEquals(width + 95, view(R.id.imgBall).getX(), 0);
        assertGap(R.id.imgBall, R.id.imgBall1);
        assertGap(R.id.imgBall2, R.id.imgBall3);
        fly(1);
        assertEquals(width + 90, view(R.id.imgBall).getX(), 0);
    }

    @Test
    public void passingPairScoresAndStoresIt() throws Exception {
        start();
        TextView score = (TextView) view(R.id.txtScore);
        while (score.getText().toString().trim().equals("0")) {
            fly(1);
        }
        assertEquals("1", score.getText().toString().trim());
        assertEquals(1, activity.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("lastScore", 0));
        // After a pair is passed it is moved back to the right of the other pair, with its gap
        // kept.
        assertTrue(view(R.id.imgBall).getX() > view(R.id.imgBall2).getX());
        assertGap(R.id.imgBall, R.id.imgBall1);
        fly(1);
        assertEquals(State.STARTED, sound("mediaPoint"));
    }

    @Test
    public void crashFreezesThenOpensEndScreenWithScore() throws Exception {
        start();
        // With no taps the fish falls until it crashes, which starts the game-over sound.
        while (sound("mediaGameOver") != State.STARTED) {
            tick(1);
        }
        looper.idle();
        // Right after the crash the game frame is hidden, and further taps must leave velocity
        // unchanged.
        assertEquals(View.INVISIBLE, view(R.id.frameGame).getVisibility());
        float velocity = activity.velocity;
        tap();
        assertEquals(velocity, activity.velocity, 0);
        // Advances the looper clock by 1400 ms so the delayed end-of-game work runs.
        looper.idleFor(Duration.ofMillis(1400));
        assertEquals(View.VISIBLE, view(R.id.frameGame).getVisibility());
        assertTrue(activity.isFinishing());
        Intent end = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), end.getComponent().getClassName());
        // The -1 default makes a missing DIEM extra fail the check rather than match a score of 0.
        assertEquals(activity.score, end.getIntExtra("DIEM", -1));
    }
}
