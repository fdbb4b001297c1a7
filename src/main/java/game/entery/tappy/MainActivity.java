/*
 * Runs a side-scrolling tap-to-fly game on one screen. Start loads the sounds, reads the frame
 * size and fish position once, and parks the pipes off-frame. It then schedules a Timer every 20
 * ms that posts changePos to the main thread through handler, so all the shared coordinate and
 * flag fields are changed on the UI thread. Each changePos call applies gravity to the fish,
 * places, slides and wraps four pipes, and checks collisions and score. onTouchEvent gives the
 * fish an upward velocity. A collision or ground hit starts two countdowns that end in gameOver,
 * which stops the Timer, opens Main2Activity with the score under "DIEM" and finishes.
 */
package game.entery.tappy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    private SharedPreferences sharedPreferences;
    private InterstitialAd mInterstitialAd;
    /**
     * status is reused: changePos draws a pipe pattern from 0 to 4 into it, and onTouchEvent draws
     * 0 or 1 into it to pick a flap velocity.
     */
    public int status, score, lastScore, best1, highScore;

    private AdView mAdView, mAdView1;

    /**
     * Built while the activity is constructed on the main thread, so Runnables posted here run on
     * the UI thread, where views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * True from Start until gameOver or onDestroy; both the timer task and onTouchEvent do nothing
     * while it is false.
     */
    private boolean flag_start = false;
    /**
     * flagBall to flagBall3 mark each pipe's first placement; flagStop freezes pipes, flagCheck
     * disables hit checks, flagTouch blocks flaps and flagHitGround disables the ground check, all
     * four set once the game-over countdown starts.
     */
    private boolean flagHitGround = false, flagStop = false, flagScored = false, flagFlapping = false,
            flagTouch = false, flagCheck = false, flagBall = false, flagBall1 = false, flagGameOver = false,
            flagBall2 = false, flagBall3 = false;
    /**
     * Grows by 100 each tick. The first pipes are placed when it reaches 5000, on the 50th tick,
     * about one second after Start.
     */
    public int timeCount;

    private TextView txtCompany, txtGuide, txtNameGame;
    private Random random = new Random();
    private FrameLayout frameGame;
    private ImageView imgFish, imgBall, imgBall1, imgBall2, imgBall3;
    private TextView txtScore;
    private LinearLayout layoutStart;
    private Button btnStart;
    private Intent iEnd;

    /**
     * velocity is in pixels per tick, positive downwards; tickCount counts ticks since the last
     * flap, and gravityLevel ramps from 0 to 9 over them.
     */
    float velocity;
    float gravity;
    float tickCount = 0.0f;
    float gravityLevel = 0.0f;
    float mainCounter = 0.0f;

    // Fish coordinates
    private float fishX, fishY;
    // Ball coordinates
    private float ballX, ballY, ball1X, ball1Y, ball2Y, ball2X, ball3X, ball3Y;
    //Frame
    private int fishSize, frameHeight, frameWidth, initialFrameWidth;



    private Timer timer;

    private MediaPlayer mediaGameOver;
    private MediaPlayer mediaFlap;
    private MediaPlayer mediaPoint;



    /**
     * Base y for the lower pipes; each lower pipe sits at bottomOffset minus a pattern value.
     */
    int bottomOffset = 680;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // Sizes below are set in raw pixels through LayoutParams, so they do not scale with screen
        // density.
        setContentView(R.layout.activity_main);
        frameGame = findViewById(R.id.frameGame);
        layoutStart = findViewById(R.id.layoutStart);
        txtScore = findViewById(R.id.txtScore);
        txtCompany = findViewById(R.id.txtCompany);
        txtGuide = findViewById(R.id.txtGuide);
        txtNameGame = findViewById(R.id.txtNameGame);
        imgFish = findViewById(R.id.imgFish);
        imgBall = findViewById(R.id.imgBall);
        imgBall1 = findViewById(R.id.imgBall1);




        imgBall2 = findViewById(R.id.imgBall2);
        imgBall3 = findViewById(R.id.imgBall3);
        btnStart = findViewById(R.id.btnStart);






        //Layout chim


        imgFish.getLayoutParams().width = 158;
        imgFish.getLayoutParams().height = 118;
        imgFish.setAdjustViewBounds(true);



        //Game

            frameGame.getLayoutParams().height = 836;




        //Button
        btnStart.getLayoutParams().width = 176;
        btnStart.getLayoutParams().height = 96;


        //TxtName
        txtNameGame.getLayoutParams().width =421;
        txtNameGame.getLayoutParams().height = 107;

        //TxtCompany
        txtCompany.getLayoutParams().width = 191;
        txtCompany.getLayoutParams().height = 36;

        //TxtGuide
        txtGuide.getLayoutParams().width = 286;
        txtGuide.getLayoutParams().height = 54;



        //Ống cống
        imgBall.getLayoutParams().width = 140;
        imgBall.getLayoutParams().height= 460;
        imgBall.setAdjustViewBounds(true);

        imgBall1.getLayoutParams().width = 140;
        imgBall1.getLayoutParams().height= 460;
        imgBall1.setAdjustViewBounds(true);

        imgBall2.getLayoutParams().width = 140;
        imgBall2.getLayoutParams().height= 460;
        imgBall2.setAdjustViewBounds(true);

        imgBall3.getLayoutParams().width = 140;
        imgBall3.getLayoutParams().height= 460;
        imgBall3.setAdjustViewBounds(true);



    }
    /**
     * Advances the game by one tick, in this order: fish physics and sprite, first pipe placement,
     * pipe movement, ground check, sounds, collisions, scoring, game-over start, pipe wrap, and
     * finally writing the positions to the views.
     */
    private void changePos() {
        float pipeStep = 5;
        tickCount++;
        // gravityLevel rises on every second tick up to 9, so after a flap gravity reaches its cap
        // on tick 18. Example: on tick 2 it is 1, giving gravity 0.21 and moving velocity from -13
        // to -12.79.
        if (tickCount % 2 == 0) {
            if (gravityLevel < 9) {
                gravityLevel++;
            }
        }
        if (tickCount % 8 == 0) { imgFish.setImageResource(R.drawable.birdnew); } else { imgFish.setImageResource(R.drawable.birdt); }

        // Every fifth tick the tilt is recomputed from tickCount. Tick 10 gives -20 degrees. Tick
        // 30 gives -10 + 51.9 = 41.9. Tick 35 gives 53.05, which passes 46, so 98 more is added
        // and the result is capped at 90.
        if (tickCount % 5 == 0) {
            if (imgFish.getRotation() <= 90) {
                imgFish.setRotation((float) (tickCount * 0.5 - 25));
                if (tickCount >= 23) {
                    imgFish.setRotation((float) (imgFish.getRotation() + tickCount * 1.73));
                }
                if (imgFish.getRotation() > 46) {
                    imgFish.setRotation((float) (imgFish.getRotation() + tickCount * 2.8));
                }
                if (imgFish.getRotation() > 90) {
                    imgFish.setRotation(90);
                }
            }
        }
        // While the fish overlaps the first or third pipe horizontally, gravity uses 0.19 instead
        // of 0.21 per level, and the tilt follows a gentler slope unless the game is over.
        if (vungCam(ballX) || vungCam(ball2X) ) {
            if (!flagGameOver) {
                if (imgFish.getRotation() <= 90 ) {
                    imgFish.setRotation((float) (tickCount * 0.6 - 25));
                }
            }
            gravity = (float) (gravityLevel * 0.19);
        } else {
            gravity = (float) (gravityLevel * 0.21);
        }
        velocity = velocity + gravity;
        fishY += velocity;

        ///// Picks the height pattern for newly placed pipes
        status = random.nextInt(5);

        timeCount += 100;
        if (!flagBall) {
            if (timeCount % 5000 == 0) {
                flagBall = true;
                ballX = frameWidth + 100;
                switch (status) {
                    case 0:
                        ballY = (0 - 300);
                        break;
                    case 1:
                        ballY = (0 - 5);
                        break;
                    case 2:
                        ballY = (0 - 120);
                        break;
                    case 3:
                        ballY = (0 - 250);
                        break;
                    case 4:
                        ballY = (0 - 50);
                        break;

                }

            }
        }
        if (!flagBall1) {
            if (timeCount % 5000 == 0) {
                flagBall1 = true;
                ball1X = frameWidth + 101;
                switch (status) {
                    case 0:
                        ball1Y = (bottomOffset - 300);
                        break;
                    case 1:
                        ball1Y = (bottomOffset - 5);
                        break;
                    case 2:
                        ball1Y = (bottomOffset - 120);
                        break;
                    case 3:
                        ball1Y = (bottomOffset - 250);
                        break;
                    case 4:
                        ball1Y = (bottomOffset - 50);
                        break;

                }
            }
        }

        if (!flagBall2) {
            if (timeCount % 5000 == 0) {
                flagBall2 = true;
                // Must follow the ballX assignment above, so the second pair starts 343 px to the
                // right of the first pair. With a 1080 px frame, that puts ballX at 1180 and
                // ball2X at 1523.
                ball2X = ballX + 343;
                switch (status) {
                    case 0:
                        ball2Y = (0 - 185);
                        break;
                    case 1:
                        ball2Y = (0 - 280);
                        break;
                    case 2:
                        ball2Y = (0 - 145);
                        break;
                    case 3:
                        ball2Y = (0 - 85);
                        break;
                    case 4:
                        ball2Y = (0 - 25);
                        break;

                }
            }
        }
        if (!flagBall3) {
            if (timeCount % 5000 == 0) {
                flagBall3 = true;
                ball3X = ballX + 343;
                switch (status) {
                    case 0:
                        ball3Y = (bottomOffset - 185);
                        break;
                    case 1:
                        ball3Y = (bottomOffset - 280);
                        break;
                    case 2:
                        ball3Y = (bottomOffset - 145);
                        break;
                    case 3:
                        ball3Y = (bottomOffset - 85);
                        break;
                    case 4:
                        ball3Y = (bottomOffset - 25);
                        break;

                }

            }
        }


        if (flagBall) {
            if (!flagStop) {
                // Pipes move 5 px per tick until flagStop freezes them during the game-over
                // countdown.
                ballX -= pipeStep;
            } else {
                ballX -= 0;
            }
        }
        if (flagBall1) {
            if (!flagStop) {
                // ball1X is a float, so the result is rounded to float and the tiny extra amount
                // normally vanishes, leaving the lower pipe to move 5 px like its upper partner.
                ball1X -= (pipeStep + 0.0000000000001);
            } else {
                ball1X -= 0;
            }
        }
        if (flagBall2) {
            if (!flagStop) {
                ball2X -= pipeStep;
            } else
                ball2X -= 0;
        }

        if (flagBall3) {
            if (!flagStop) {
                ball3X -= (pipeStep + 0.0000000000001);
            } else {
                ball3X -= 0;
            }
        }

        if (!flagHitGround) {
            // Ends the game when the fish's vertical centre passes the frame bottom. flagHitGround
            // keeps this from firing again once the countdown starts.
            if (fishY + 0.5 * imgFish.getHeight() > frameHeight) {
                flagGameOver = true;
            }
        }

        // start is called on every tick while the finger is down after a flap.
        if (flagFlapping) {
            mediaFlap.start();
        }

        // flagScored is set by the scoring block further down, so the point sound plays on the
        // tick after the score rises.
        if (flagScored) {
            mediaPoint.start();
            flagScored = false;
        }

        // Each of the four pipes is tested; the first and third are upper pipes and the second and
        // fourth are lower ones. flagCheck suppresses all of these tests once the game-over
        // countdown is running.
        if (hitCheckTop(ballX, ballY, imgBall.getHeight(), imgBall.getWidth(), imgFish.getHeight(), imgFish.getWidth())) {
            if (!flagCheck) {
                flagGameOver = true;
            }
        }
        if (hitCheckBottom(ball1X, ball1Y, imgBall1.getHeight(), imgBall1.getWidth(), imgFish.getHeight(), imgFish.getWidth())) {
            if (!flagCheck) {
                flagGameOver = true;
            }
        }
        if (hitCheckTop(ball2X, ball2Y, imgBall2.getHeight(), imgBall2.getWidth(), imgFish.getHeight(), imgFish.getWidth())) {
            if (!flagCheck) {
                flagGameOver = true;
            }
        }
        if (hitCheckBottom(ball3X, ball3Y, imgBall3.getHeight(), imgBall3.getWidth(), imgFish.getHeight(), imgFish.getWidth())) {
            if (!flagCheck) {
                flagGameOver = true;
            }
        }
        // The score rises by one on every tick in which any pipe lies fully left of fishX, and
        // each rise is also saved as "lastScore" in the "PREFS" preferences.
        if (anDiem(ballX, imgBall.getWidth()) || anDiem(ball1X, imgBall1.getWidth()) ||
                anDiem(ball2X, imgBall2.getWidth()) || anDiem(ball3X, imgBall3.getWidth())) {
            flagScored = true;
            score++;
            SharedPreferences.Editor edit = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
            edit.putInt("lastScore", score);
            edit.apply();
            txtScore.setText(score + "");
        }

        if (flagGameOver) {
            mediaGameOver.start();
            // The short timer hides the frame on its tick and shows it again at 130 ms, which
            // gives a brief flash.
            new CountDownTimer(130, 100) {
                public void onTick(long millisUntilFinished) {
                    frameGame.setVisibility(View.INVISIBLE);
                }

                public void onFinish() {
                    frameGame.setVisibility(View.VISIBLE);
                }
            }.start();
            // Roughly every 100 ms for 1.3 s, this freezes the pipes, blocks flaps and hit checks,
            // and nudges the fish up 2 px. It also speeds the tilt toward 90 when gravity is near
            // its cap, then calls gameOver at the end.
            new CountDownTimer(1300, 100) {
                public void onTick(long millisUntilFinished) {
                    flagHitGround = true;
                    flagCheck = true;
                    flagTouch = true;
                    if (gravityLevel >= 8) {
                        tickCount += 10;
                    }
                    fishY = fishY - 2;
                    flagStop = true;
                }

                public void onFinish() {
                    gameOver();
                }
            }.start();
            // Cleared at once so this block runs only once per collision; the flags set in the
            // countdown's first tick then keep the hit and ground checks from setting it again.
            flagGameOver = false;
        }

        // A pipe that has fully left the frame jumps 343 px past its partner pair and takes this
        // tick's pattern, so the two pairs keep cycling.
        if ((ballX + imgBall.getWidth()) < 0) {
            ballX = ball2X + 343;
            switch (status) {
                case 0:
                    ballY = (0 - 300);
                    break;
                case 1:
                    ballY = (0 - 5);
                    break;
                case 2:
                    ballY = (0 - 120);
                    break;
                case 3:
                    ballY = (0 - 250);
                    break;
                case 4:
                    ballY = (0 - 50);
                    break;

            }

        }

        if ((ball1X + imgBall1.getWidth()) < 0) {
            ball1X = ball2X + 343;
            switch (status) {
                case 0:
                    ball1Y = (bottomOffset - 300);
                    break;
                case 1:
                    ball1Y = (bottomOffset - 5);
                    break;
                case 2:
                    ball1Y = (bottomOffset - 120);
                    break;
                case 3:
                    ball1Y = (bottomOffset - 250);
                    break;
                case 4:
                    ball1Y = (bottomOffset - 50);
                    break;

            }

        }

        if ((ball2X + imgBall2.getWidth()) < 0) {
            ball2X = ballX + 343;
            switch (status) {
                case 0:
                    ball2Y = (0 - 185);
                    break;
                case 1:
                    ball2Y = (0 - 280);
                    break;
                case 2:
                    ball2Y = (0 - 145);
                    break;
                case 3:
                    ball2Y = (0 - 85);
                    break;
                case 4:
                    ball2Y = (0 - 25);
                    break;

            }

        }

        if ((ball3X + imgBall3.getWidth()) < 0) {
            ball3X = ballX + 343;
            switch (status) {
                case 0:
                    ball3Y = (bottomOffset - 185);
                    break;
                case 1:
                    ball3Y = (bottomOffset - 280);
                    break;
                case 2:
                    ball3Y = (bottomOffset - 145);
                    break;
                case 3:
                    ball3Y = (bottomOffset - 85);
                    break;
                case 4:
                    ball3Y = (bottomOffset - 25);
                    break;
            }

        }

        // Views are updated only after all the logic, so each frame shows a single consistent
        // state.
        imgBall.setX(ballX);imgBall.setY(ballY);
        imgBall1.setX(ball1X);imgBall1.setY(ball1Y);
        imgBall2.setX(ball2X);imgBall2.setY(ball2Y);
        imgBall3.setX(ball3X);imgBall3.setY(ball3Y);


        // Keeps the fish resting on the frame floor instead of sinking below it.
        if (frameHeight - fishSize < fishY) {
            fishY = frameHeight - fishSize;
        }

        imgFish.setY(fishY);

        txtScore.setText(" " + score);


    }





    /**
     * Reports true once fishX lies right of the pipe's right edge. Example: with fishX 200, ballX
     * 50 and width 140, 190 < 200 gives true.
     */
    private boolean anDiem(float ballX, int widthBall) {
        if (fishX > ballX + widthBall) {
            return true;
        }
        return false;
    }

    /**
     * Stops the game loop and hands off to the end screen. The 800 ms timer releases the three
     * players and shows the start layout after the handoff.
     */
    private void gameOver() {
        final CountDownTimer countDownTimer = new CountDownTimer(800, 100) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                mediaGameOver.release();
                mediaFlap.release();
                mediaPoint.release();
                layoutStart.setVisibility(View.VISIBLE);


            }
        }.start();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // Clearing flag_start here stops the touch handling and keeps onDestroy from releasing the
        // players a second time, leaving the release to the countdown above.
        flag_start = false;
        iEnd = new Intent(this, Main2Activity.class); //Liên kết với màn hình End Game
        iEnd.putExtra("DIEM", score);  //Score la game score
        startActivity(iEnd);
        finish();
    }

    /**
     * Tests overlap with an upper pipe using boxes trimmed by fractions of each sprite. Example: a
     * 118x158 fish at fishY 100 against a pipe ending at 160 gives 100 + 34.4 = 134.4 <= 160, so
     * there is vertical overlap. The horizontal test then compares fish span
     * fishX+39.5..fishX+118.5 with pipe span ballX+21..ballX+119.
     */
    private boolean hitCheckTop(float ballX, float ballY, int heightBall, int widthBall,
                                int heightFish, int widthFish) {
        //căn chỉnh vị trí khi con chim và ống cống va chạm
        if (fishY + 0.2916666666666667 * heightFish <= ballY + heightBall) {
            if (fishX + 0.7499999999999999 * widthFish >= ballX + 0.15 * widthBall) {
                if (fishX + 0.25 * widthFish <= ballX + widthBall - 0.15 * widthBall) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same horizontal test as hitCheckTop, but the fish overlaps a lower pipe when the pipe's top
     * is at or above a point three quarters down the fish.
     */
    private boolean hitCheckBottom(float ballX, float ballY, int heightBall, int widthBall, int heightFish, int widthFish) {
        //căn chỉnh vị trí khi con chim và ống cống va chạm
        if (ballY <= (fishY + 0.75 * heightFish)) {
            if (fishX + 0.7499999999999999 * widthFish >= ballX + 0.15 * widthBall) {
                if (fishX + 0.25 * widthFish <= ballX + widthBall - 0.15 * widthBall) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Horizontal-only overlap test used to soften gravity. It always uses imgBall's width,
     * whichever pipe x is passed.
     */
    public boolean vungCam(float ballX) {
        if (fishX + 0.734375 * imgFish.getWidth() > ballX + 0.08253968253968255 * imgBall.getWidth()) {
            if (fishX + 0.25 * imgFish.getWidth() < ballX + imgBall.getWidth() - 0.08253968253968255 * imgBall.getWidth()) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (flag_start) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                flagFlapping = true;
                if (!flagTouch) {
                    // Resetting tickCount and gravityLevel restarts the gravity ramp and tilt from
                    // zero, so each flap begins with velocity -13 or -12.8 and no pull yet.
                    tickCount = 0;
                    gravityLevel = 0;
                    //Bird WIng Touch Randomizer
                    status = random.nextInt(2);
                    switch (status) {
                        case 0:
                            velocity = -13.0f;
                            break;
                        case 1:
                            velocity = -12.8f;
                            break;
                    }
                }
            } else {
                flagFlapping = false;
            }
        }
        return true;
    }

    public void Start(View view) {
        mainCounter = 0;
        mediaGameOver = new MediaPlayer();
        mediaFlap = new MediaPlayer();
        mediaPoint = new MediaPlayer();
        mediaGameOver.release();
        mediaFlap.release();
        mediaPoint.release();
        // Fresh players are created on every Start, because gameOver releases the previous ones.
        mediaGameOver = MediaPlayer.create(this, R.raw.voicegameover);
        mediaFlap = MediaPlayer.create(this, R.raw.voicevocanh);
        mediaPoint = MediaPlayer.create(this, R.raw.voice1);
        flag_start = true;
        layoutStart.setVisibility(View.INVISIBLE);
        // Frame size and fish position are read only on the first Start, once the views have been
        // laid out. fishX is never changed afterwards, so the fish moves only vertically.
        if (frameHeight == 0) {
            frameHeight = frameGame.getHeight();
            frameWidth = frameGame.getWidth();
            initialFrameWidth = frameGame.getWidth();
            fishSize = imgFish.getHeight();
            fishX = imgFish.getX();
            fishY = imgFish.getY();
        }
        imgFish.setX(0.0f);
        imgBall.setX(frameWidth + 10);
        // y 3000 keeps the pipes out of sight and frameWidth + 10 keeps them clear of the fish
        // until their first placement at tick 50.
        imgBall.setY(3000);

        imgBall1.setX(frameWidth + 10);
        imgBall1.setY(3000);

        imgBall2.setX(frameWidth + 10);
        imgBall2.setY(3000);

        imgBall3.setX(frameWidth + 10);
        imgBall3.setY(3000);
        ballX = imgBall.getX();
        ballY = imgBall.getY();
        ball1X = imgBall1.getX();
        ball1Y = imgBall1.getY();
        ball2X = imgBall2.getX();
        ball2Y = imgBall2.getY();
        ball3X = imgBall3.getX();
        ball3Y = imgBall3.getY();
        imgFish.setVisibility(View.VISIBLE);
        imgBall.setVisibility(View.VISIBLE);
        imgBall1.setVisibility(View.VISIBLE);
        imgBall2.setVisibility(View.VISIBLE);
        imgBall3.setVisibility(View.VISIBLE);
        txtScore.setVisibility(View.VISIBLE);

        score = 0;
        highScore = 0;
        timeCount = 0;
        txtScore.setText("0");
        timer = new Timer();
        // Runs on the Timer's thread every 20 ms after the previous run, so the UI work is posted
        // to handler, and the flag check stops posting once the game has ended.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (flag_start) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            changePos();
                        }
                    });
                }
            }
        }, 0, 20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A game still running when the screen closes stops its ticks and frees its sounds here;
        // after a game over, gameOver does both.
        if (flag_start) {
            flag_start = false;
            timer.cancel();
            // Cancelling the timer stops new posts, and clearing the handler drops any changePos
            // already queued, so none can run after the players below are released.
            handler.removeCallbacksAndMessages(null);
            mediaGameOver.release();
            mediaFlap.release();
            mediaPoint.release();
        }
    }
}
