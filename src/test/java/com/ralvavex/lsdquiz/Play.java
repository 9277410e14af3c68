/*
 * Drives the app without a device. It finds the launcher activity through the package manager,
 * starts it under Robolectric, and waits for the launch-time message task. It then replays the
 * taps named by the answers property, printing the visible question, buttons, picture, tries,
 * toast and dialog after launch and after each tap. awaitMessage and TARGETS are also used by the
 * other tests.
 */
package com.ralvavex.lsdquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: Robolectric is the phone. It opens the app's launcher activity, prints
 * the screen, then taps each answer of -Danswers (1 to 4 the buttons, 0 the picture) and prints
 * the screen after each tap. Run: mvn -q test -Dtest=Play -Danswers=2,4,3
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    /**
     * Array index equals the answer number: 0 is the picture and 1 to 4 are the buttons.
     */
    static final int[] TARGETS = {R.id.image, R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

    /**
     * Number of toasts already printed, so each notice is printed only once.
     */
    private int toasts;

    @Test
    public void play() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the started screen is whatever the app
        // declares as its launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        awaitMessage();
        print(activity);
        // Splitting on commas with optional spaces turns " 2, 4,3 " into 2, 4 and 3; an unset
        // property yields one empty string, which is skipped below.
        for (String answer : System.getProperty("answers", "").trim().split("\\s*,\\s*")) {
            if (answer.isEmpty()) {
                continue;
            }
            System.out.println("> tap " + answer);
            // A number outside 0 to 4 throws ArrayIndexOutOfBoundsException, and a non-number
            // throws NumberFormatException, which ends the run.
            View target = activity.findViewById(TARGETS[Integer.parseInt(answer)]);
            // Views hidden after a win are not clicked, but the tap is still announced and the
            // screen printed.
            if (target.getVisibility() == View.VISIBLE) {
                target.performClick();
            }
            // Runs whatever the click posted to the main thread before the screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
            print(activity);
        }
    }

    /** Lets the message task started at launch finish and delivers its result to the screen. */
    static void awaitMessage() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs this only after the tasks queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The timeout result is ignored, so a task still running after 30 seconds does not stop
        // the run.
        done.await(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void print(Activity activity) {
        System.out.println("question: " + ((TextView) activity.findViewById(R.id.question)).getText());
        // Starting at 1 leaves the picture out of the numbered button list.
        for (int i = 1; i < TARGETS.length; i++) {
            TextView button = activity.findViewById(TARGETS[i]);
            if (button.getVisibility() == View.VISIBLE) {
                System.out.println("  " + i + ") " + button.getText());
            }
        }
        ImageView image = activity.findViewById(R.id.image);
        if (image.getVisibility() == View.VISIBLE) {
            // Looks up the resource the picture's drawable was created from and prints its entry
            // name.
            int picture = shadowOf(image.getDrawable()).getCreatedFromResId();
            System.out.println("picture (0): " + activity.getResources().getResourceEntryName(picture));
        }
        System.out.println(((TextView) activity.findViewById(R.id.tries)).getText());
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("notice: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that stays open is printed again after every tap.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getMessage() + "  [Yes] [No]");
        }
    }
}
