/*
 * Robolectric tests of HomeActivity against a scripted backend reply. Each test stores a user with
 * a token and queues the reply before building the activity, because onCreate sends the course
 * request at once. One test follows a 200 reply into the list and a tap; the other checks that a
 * 500 reply logs out.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends ScreenTest {

    @Test
    public void listsCoursesAndATapOpensItsSubjects() throws Exception {
        storeUser("s1");
        reply("{\"error_code\":200,\"error_msg\":\"\",\"courses\":[{\"id\":3,\"name\":\"science\"},{\"id\":4,\"name\":\"maths\"}]}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The stored token "s1" must reach the backend as "Bearer s1".
        assertEquals("Bearer s1", takeRequest().getHeader("Authorization"));
        ListView list = activity.findViewById(R.id.lvCourse);
        // The reply comes back through a main-looper callback, so the test waits for the adapter
        // rather than reading it right after setup.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 shows "maths" capitalised, while the extras below must still carry the raw "maths"
        // and the id as "4".
        assertEquals("Maths", list.getAdapter().getItem(1));

        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("maths", next.getStringExtra("course_name"));
        assertEquals("4", next.getStringExtra("course_id"));
    }

    @Test
    public void expiredSessionLogsOutToLogin() throws Exception {
        storeUser("old");
        reply("{\"error_code\":500,\"error_msg\":\"Session expired\"}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // isFinishing turns true once the 500 branch calls finish, and by then the user is removed
        // and LoginActivity has been started.
        await(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, prefManager.isUserLoggedIn());
    }
}
