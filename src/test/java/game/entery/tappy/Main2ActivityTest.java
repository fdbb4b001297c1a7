/*
 * Checks the end screen under Robolectric. Two end screens built in one test share the PREFS
 * preferences, so the first score becomes the best that the second, lower score must keep.
 * Clicking play again must then start the game screen and finish this one.
 */
package game.entery.tappy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * Runs the end screen through its full setup lifecycle, with the given score as the DIEM
     * extra.
     */
    private Main2Activity end(int diem) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("DIEM", diem);
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    private String text(Main2Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsScoreKeepsBestAndStartsNewGame() {
        Main2Activity first = end(7);
        assertEquals("Score: 7", text(first, R.id.txtDiem));
        assertEquals("Best: 7", text(first, R.id.txtBest));

        Main2Activity second = end(3);
        assertEquals("Score: 3", text(second, R.id.txtDiem));
        // A score of 3 is below the stored 7, so the best stays 7.
        assertEquals("Best: 7", text(second, R.id.txtBest));

        second.findViewById(R.id.btnPlayAgain).performClick();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // finish() in PlayAgain is what marks the screen as finishing.
        assertTrue(second.isFinishing());
    }
}
