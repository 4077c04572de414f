/*
 * Opens the subject screen for a course and checks four things: the title, the course_id sent, the
 * grid built from the reply and the quiz a tap opens. It then checks the two error paths. Code 400
 * shows the server's message as a toast. Code 500 signs the user out: it clears the stored user,
 * starts login and finishes the screen.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SubjectActivityTest extends ScreenTest {

    @Before
    public void signIn() {
        storeUser("s1");
    }

    private SubjectActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class)
                .putExtra("course_name", "science for all. part one").putExtra("course_id", "3");
        return Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
    }

    @Test
    public void fillsTheGridAndATapOpensTheQuiz() throws Exception {
        reply("{\"error_code\":200,\"error_msg\":\"\",\"subjects\":[{\"id\":11,\"name\":\"physics\"},{\"id\":12,\"name\":\"chemistry\"}]}");
        SubjectActivity activity = open();
        // Each sentence's first letter is capitalised: "science for all. part one" becomes
        // "Science for all. Part one".
        assertEquals("Science for all. Part one", activity.getTitle().toString());
        String body = takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("course_id=3"));

        RecyclerView grid = activity.findViewById(R.id.rvSubject);
        // The adapter is set only after the reply arrives, so the test waits for it before looking
        // at the grid.
        await(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        // Without a measure and layout pass, the RecyclerView creates no children and the count
        // would be 0.
        grid.layout(0, 0, 1000, 1000);
        assertEquals(2, grid.getChildCount());
        TextView cell = (TextView) grid.getChildAt(1);
        // The cell shows the name capitalised, while the intent below carries the raw "chemistry"
        // from the reply.
        assertEquals("Chemistry", cell.getText().toString());

        cell.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("subject", next.getStringExtra("type"));
        // The JSON number id 12 arrives as an int extra.
        assertEquals(12, next.getIntExtra("subject_id", 0));
        assertEquals("chemistry", next.getStringExtra("name"));
    }

    @Test
    public void errorRepliesShowMessageOrLogOut() throws Exception {
        reply("{\"error_code\":400,\"error_msg\":\"No such course\"}");
        open();
        await(() -> "No such course".equals(ShadowToast.getTextOfLatestToast()));

        // A second activity in the same test makes a second request, which receives this reply.
        reply("{\"error_code\":500,\"error_msg\":\"Session expired\"}");
        SubjectActivity activity = open();
        await(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, prefManager.isUserLoggedIn());
    }
}
