/*
 * Shows one quiz question at a time from a CoreModel and redraws the screen from the model after
 * every tap. Each of the four buttons and the picture passes an answer number to the model. When
 * useAnswer returns false with no tries left, a game-over notice appears and a fresh model
 * restarts the quiz. Launch also starts loading a remote message, after the first question is
 * already on screen.
 */
package com.ralvavex.lsdquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class QuizActivity extends Activity {

    CoreModel model = new CoreModel();

    private ImageView image;
    private TextView question;
    private TextView tries;
    private Button[] answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        image = findViewById(R.id.image);
        question = findViewById(R.id.question);
        tries = findViewById(R.id.tries);
        answers = new Button[] {findViewById(R.id.answer1), findViewById(R.id.answer2),
                findViewById(R.id.answer3), findViewById(R.id.answer4)};

        for (int i = 0; i < answers.length; i++) {
            // Button index 0 to 3 becomes answer 1 to 4, matching the answer1 to answer4 fields;
            // the copy is needed because the lambda can only capture an effectively final value.
            final int answer = i + 1;
            answers[i].setOnClickListener(v -> answer(answer));
        }
        // The picture is answer 0, the only way past a question stored with rightAnswer 0.
        image.setOnClickListener(v -> answer(0));

        show();
        new RemoteMessage(this).load();
    }

    private void answer(int answer) {
        // useAnswer runs first, so the tries checked here already reflect this tap; tries is read
        // only when the answer is rejected, e.g. the third rejected answer takes 3 tries to 0 and
        // ends the game.
        if (!model.useAnswer(answer) && model.tries <= 0) {
            Toast.makeText(this, R.string.game_over, Toast.LENGTH_SHORT).show();
            // Replacing the model resets the question and tries together, so the show() below
            // draws the first question with full tries.
            model = new CoreModel();
        }
        show();
    }

    private void show() {
        tries.setText(getString(R.string.tries, model.tries));
        // Once the model reports the final question, the picture and buttons are hidden, so no
        // further answers can be tapped.
        if (model.checkIsFinalQuestion()) {
            question.setText(R.string.won);
            image.setVisibility(View.GONE);
            for (Button button : answers) {
                button.setVisibility(View.GONE);
            }
            return;
        }
        CoreModel.Question current = model.getCurrentQuestion();
        question.setText(current.text);
        answers[0].setText(current.answer1);
        answers[1].setText(current.answer2);
        answers[2].setText(current.answer3);
        answers[3].setText(current.answer4);
        image.setImageResource(model.getImageForCurrentQuestion());
    }
}
