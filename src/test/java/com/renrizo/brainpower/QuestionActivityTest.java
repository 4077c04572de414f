/*
 * Drives the quiz screen against a mock server, one test for each of three kinds of reply: a full
 * question list, an empty one and an error. The `open` helper builds the activity from an intent
 * and waits for whichever of those outcomes appears. The other helpers read option background
 * colours, texts and visibility, and click views. The first test picks answers, moves between
 * questions and submits. It then checks the result dialog, where Q one counts as wrong and Q two
 * and Q three as right, giving 2 right, 1 wrong and 3 in total.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuestionActivityTest extends ScreenTest {

    /**
     * Expected background of the option that holds the answer, shown once any option of that
     * question has been picked.
     */
    private static final int RIGHT = 0xFFA5D6A7;
    /**
     * Expected background of an option picked that is not the answer.
     */
    private static final int WRONG = 0xFFEF9A9A;
    /**
     * Fully transparent, the background of every option of a question not yet answered.
     */
    private static final int NONE = 0x00000000;
    private QuestionActivity activity;

    /**
     * A stored user with token s1 is set up before every test, so each screen opens as signed in.
     */
    @Before
    public void signIn() {
        storeUser("s1");
    }

    /**
     * Builds one question whose four options are a to d; answer "1" means the first option, as the
     * test shows with Q one, where A is marked right. The name and answer are pasted in unescaped,
     * so they must hold no double quote.
     */
    private static String question(String name, String answer) {
        return "{\"name\":\"" + name + "\",\"option_one\":\"a\",\"option_two\":\"b\",\"option_three\":\"c\","
                + "\"option_four\":\"d\",\"answer\":\"" + answer + "\"}";
    }

    private void open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        // Stops on the first of three outcomes: a request was made and the total is shown, an
        // error text appears, or a toast appears. These match the success, empty-list and failure
        // tests.
        await(() -> server.getRequestCount() > 0 && !text(R.id.tvTotal).isEmpty()
                || text(R.id.tvError).length() > 0 || ShadowToast.shownToastCount() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the option's background is a GradientDrawable; another drawable type would throw
     * here.
     */
    private int colour(int id) {
        return ((GradientDrawable) activity.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void subjectQuizIsMarkedScoredAndFinished() throws Exception {
        reply("{\"error_code\":200,\"error_msg\":\"\",\"questions\":[" + question("Q one", "1") + ","
                + question("Q two", "3") + "," + question("Q three", "2") + "]}");
        open(new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("type", "subject").putExtra("subject_id", 11).putExtra("name", "Physics"));
        RecordedRequest request = takeRequest();
        assertEquals("/subject_questions", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("subject_id=11"));
        assertTrue(text(R.id.tvTitle).contains("Q one"));
        assertEquals("Total : 3", text(R.id.tvTotal));
        assertFalse(shown(R.id.ivPrevious));
        assertTrue(shown(R.id.ivNext));

        // A wrong pick shows itself wrong and the answer right, and only the first pick counts.
        click(R.id.tvOptionB);
        assertEquals(WRONG, colour(R.id.tvOptionB));
        // The right option is coloured as soon as a wrong one is picked, so the player sees the
        // answer at once.
        assertEquals(RIGHT, colour(R.id.tvOptionA));
        // A second pick on an answered question changes neither colours nor the answered count.
        click(R.id.tvOptionA);
        assertEquals(WRONG, colour(R.id.tvOptionB));
        assertEquals("Answered : 1", text(R.id.tvAnswered));

        // Submit with questions unanswered jumps to the first of them.
        click(R.id.btnSubmit);
        assertEquals("Please answer all questions!!!", ShadowToast.getTextOfLatestToast());
        // Q two is the first unanswered question, so submit moves there even though Q three is
        // unanswered too.
        assertTrue(text(R.id.tvTitle).contains("Q two"));
        // On a middle question both arrows are visible; on the first the previous arrow is hidden,
        // and on the last the next arrow is hidden.
        assertTrue(shown(R.id.ivPrevious) && shown(R.id.ivNext));
        assertEquals(NONE, colour(R.id.tvOptionB));
        click(R.id.tvOptionC);
        assertEquals(RIGHT, colour(R.id.tvOptionC));

        click(R.id.ivNext);
        assertTrue(text(R.id.tvTitle).contains("Q three"));
        assertFalse(shown(R.id.ivNext));
        click(R.id.tvOptionB);
        // Two steps back from Q three land on Q one, whose earlier wrong pick is still drawn, so
        // picks are kept per question.
        click(R.id.ivPrevious);
        click(R.id.ivPrevious);
        assertTrue(text(R.id.tvTitle).contains("Q one"));
        assertEquals(WRONG, colour(R.id.tvOptionB));
        assertFalse(shown(R.id.ivPrevious));

        click(R.id.btnSubmit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Physics", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tvRightAnswer)).getText().toString());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.tvWrongAnswer)).getText().toString());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tvTotalQuestion)).getText().toString());
        // Finish both closes the result dialog and finishes the activity.
        dialog.findViewById(R.id.btnFinish).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chapterQuizWithNoQuestionsSaysSo() throws Exception {
        reply("{\"error_code\":200,\"error_msg\":\"\",\"questions\":[]}");
        open(new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("type", "chapter").putExtra("chapter_id", 5).putExtra("name", "Optics"));
        RecordedRequest request = takeRequest();
        assertEquals("/chapter_questions", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("chapter_id=5"));
        // An empty list counts as success at the server but is shown as an error text, with the
        // quiz content hidden.
        assertEquals("No question", text(R.id.tvError));
        assertTrue(shown(R.id.tvError));
        assertEquals(View.GONE, activity.findViewById(R.id.clContent).getVisibility());
    }

    @Test
    public void failedFetchLeavesOptionsAndSubmitInert() throws Exception {
        reply("{\"error_code\":400,\"error_msg\":\"No such subject\"}");
        open(new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("type", "subject").putExtra("subject_id", 99).putExtra("name", "Unknown"));
        assertEquals("No such subject", ShadowToast.getTextOfLatestToast());
        // With no questions loaded, neither an option tap nor submit reacts, so no second toast
        // appears and the activity stays open.
        click(R.id.tvOptionA);
        click(R.id.btnSubmit);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }
}
