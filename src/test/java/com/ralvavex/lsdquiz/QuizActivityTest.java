/*
 * Robolectric tests of the quiz screen, which tap views through Play.TARGETS and check the
 * question text, picture resource and tries counter. They also cover the Russian resources and
 * Settings persistence. Each test builds a fresh QuizActivity after pointing messageUrl at a port
 * with no listener, so no remote dialog interferes.
 */
package com.ralvavex.lsdquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private QuizActivity activity;

    @Before
    public void start() {
        // Nothing listens there: the message task fails at once and shows nothing.
        System.setProperty("messageUrl", "http://127.0.0.1:1/message.xml");
        activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int answer) {
        activity.findViewById(Play.TARGETS[answer]).performClick();
    }

    @Test
    public void wrongAnswerCostsATryAndRightOneMovesOn() {
        // Expects the first question of the default-language list.
        assertEquals("What do you put in a toaster?", text(R.id.question));
        assertEquals("Bread", text(R.id.answer1));
        assertEquals("Toast", text(R.id.answer4));
        ImageView image = activity.findViewById(R.id.image);
        assertEquals(R.drawable.image_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Tries left: 3", text(R.id.tries));

        // Answer 1 is wrong here: tries drop from 3 to 2 and the question stays.
        tap(1);
        assertEquals("What do you put in a toaster?", text(R.id.question));
        assertEquals("Tries left: 2", text(R.id.tries));

        // Answer 2 is right, so the second question and its picture image_21 appear.
        tap(2);
        assertEquals("How many holes in a polo?", text(R.id.question));
        assertEquals(R.drawable.image_21, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void runningOutOfTriesStartsAgain() {
        // Trace: 2 is right and moves to the polo question; 1 and 1 are wrong there, taking tries
        // from 3 to 1; the fourth tap takes tries to 0 and restarts.
        tap(2);
        tap(1);
        tap(1);
        assertEquals("How many holes in a polo?", text(R.id.question));
        tap(1);
        assertEquals("Game over", ShadowToast.getTextOfLatestToast());
        assertEquals("What do you put in a toaster?", text(R.id.question));
        assertEquals("Tries left: 3", text(R.id.tries));
    }

    @Test
    public void everyRightAnswerWinsAndThePicturePassesAnswerZero() {
        int pictureTaps = 0;
        // Taps each question's stored right answer and checks that questionId advances by one
        // every time.
        for (int id = 0; id < activity.model.items.size(); id++) {
            int right = activity.model.getCurrentQuestion().rightAnswer;
            pictureTaps += right == 0 ? 1 : 0;
            tap(right);
            assertEquals(id + 1, activity.model.questionId);
        }
        // Exactly one question needs the picture, answer 0, to pass.
        assertEquals(1, pictureTaps);
        assertEquals("You won!", text(R.id.question));
        assertEquals(View.GONE, activity.findViewById(R.id.answer1).getVisibility());
        // Right answers cost nothing, so all 3 tries remain at the win.
        assertEquals("Tries left: 3", text(R.id.tries));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianDeviceGetsRussianQuiz() {
        assertEquals("Что вы кладете в тостер?", text(R.id.question));
        assertEquals("Осталось попыток: 3", text(R.id.tries));
    }

    @Test
    public void savedDownloadFolderIsLoadedAgain() {
        Settings settings = new Settings(RuntimeEnvironment.getApplication());
        // Default value before anything has been saved.
        assertEquals("/MusicHunter/", settings.downloadFolder);
        settings.downloadFolder = "/Quiz/";
        settings.save();
        // A new Settings instance reads back the value that save stored.
        assertEquals("/Quiz/", new Settings(RuntimeEnvironment.getApplication()).downloadFolder);
    }
}
