/*
 * Reads the score passed in the launching intent and raises the best stored in the private PREFS
 * preferences when that score beats it. It shows both values through formatted string resources,
 * and its button starts a new game while closing this screen.
 */
package game.entery.tappy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** End Game screen: shows the score of the game that ended ("DIEM") and the best one in PREFS. */
public class Main2Activity extends AppCompatActivity {
    private TextView txtDiem, txtBest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        txtDiem = findViewById(R.id.txtDiem);
        txtBest = findViewById(R.id.txtBest);

        // A missing extra counts as 0, which can never beat the stored best.
        int diem = getIntent().getIntExtra("DIEM", 0);
        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        int best = sharedPreferences.getInt("best", 0);
        // The check is strictly greater, so a tie writes nothing. With a stored best of 7, a score
        // of 3 leaves 7.
        if (diem > best) {
            best = diem;
            sharedPreferences.edit().putInt("best", best).apply();
        }
        txtDiem.setText(getString(R.string.score, diem));
        txtBest.setText(getString(R.string.best, best));
    }

    /**
     * Takes a View so it can serve as a click handler; the test reaches it through btnPlayAgain.
     */
    public void PlayAgain(View view) {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the end screen, so going back from the new game does not return here.
        finish();
    }
}
