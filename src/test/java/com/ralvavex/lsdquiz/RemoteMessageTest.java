/*
 * Tests the launch-time remote message against a local HttpServer on a free loopback port, whose
 * /message.xml reply is whatever the file field holds when the request arrives. Each test starts
 * QuizActivity, waits for the message task with Play.awaitMessage, and then checks Robolectric's
 * record of dialogs and started activities.
 */
package com.ralvavex.lsdquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteMessageTest {

    private HttpServer server;
    private String file;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/message.xml", exchange -> {
            // Reads file on each request, so a test must set it before calling start.
            byte[] body = file.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points the app's message download at this server for every activity started in the test.
        System.setProperty("messageUrl",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/message.xml");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private QuizActivity start() throws Exception {
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Play.awaitMessage();
        return activity;
    }

    @Test
    public void newMessageShowsOnceAndYesOpensItsLink() throws Exception {
        // The reply carries an id, a message text and a link, each in its own tag.
        file = "<id>123</id>\n<message>Try the new quiz</message>\n<link>https://quiz.example/</link>";
        QuizActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try the new quiz", shadowOf(dialog).getMessage());

        // Yes is the positive button; it should start an ACTION_VIEW intent for the link.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://quiz.example/"), intent.getData());

        // A second launch receives the same id, and the shown-dialog count stays at 1, so a
        // message already seen is not shown again.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noMessageOrNoServerShowsNothingAndTheQuizGoesOn() throws Exception {
        // A reply without tags is the first case; stopping the server makes the second launch's
        // download fail as well.
        file = "no message today";
        start();
        server.stop(0);
        QuizActivity activity = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Answer 2 is right for the first question, which shows the quiz still works after both
        // failures.
        activity.findViewById(R.id.answer2).performClick();
        assertEquals("How many holes in a polo?",
                ((TextView) activity.findViewById(R.id.question)).getText().toString());
    }
}
