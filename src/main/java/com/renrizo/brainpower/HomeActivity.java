/*
 * Shows the course list and opens SubjectActivity for the tapped course. onCreate wires the list's
 * tap handler first and then calls getCourses. getCourses posts the device id and FCM token, with
 * the stored session token as a Bearer header. A 200 reply fills courseList and the adapter from
 * the same list, so list positions match courseList indexes. A 500 reply clears the stored user
 * and sends the app back to LoginActivity.
 */
package com.renrizo.brainpower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrizo.brainpower.gsonmodel.Course;
import com.renrizo.brainpower.gsonmodel.CourseResponse;
import com.renrizo.brainpower.rest.APIs;
import com.renrizo.brainpower.utility.Common;
import com.renrizo.brainpower.utility.PrefManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the courses for the logged-in user; a tap opens the course's subjects.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * mActivity and mContext both hold this activity, so the anonymous listeners and callbacks can
     * use it without HomeActivity.this.
     */
    private HomeActivity mActivity;
    private Context mContext;
    private ListView lvCourse;
    private PrefManager prefManager;
    /**
     * courseList stays null until a 200 reply arrives; the list has no adapter, and so no rows to
     * tap, before then.
     */
    private List<Course> courseList;
    /**
     * Holds Settings.Secure.ANDROID_ID, which is sent to the backend as the imei_no form field.
     */
    private String imei_no = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // prefManager must exist before getCourses runs, because getCourses reads the FCM token
        // and the stored user from it.
        prefManager = new PrefManager(mContext);
        setContentView(R.layout.activity_home);
        imei_no = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        lvCourse = findViewById(R.id.lvCourse);
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position can index courseList directly because the adapter's names were built
                // from courseList in the same order.
                Course course = courseList.get(position);
                Intent intent = new Intent(mContext, SubjectActivity.class);
                intent.putExtra("course_name", course.getName());
                // The int id travels as a String, so id 4 arrives as "4" and must be read with
                // getStringExtra.
                intent.putExtra("course_id", String.valueOf(course.getId()));
                startActivity(intent);
            }
        });
        // The request is sent on every onCreate, so a recreated activity fetches the courses
        // again.
        getCourses();
    }

    //    Get the courses
    private void getCourses() {
        Common.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("imei_no", imei_no);
        params.put("gcm_token", prefManager.getFCMToken());
        // This needs a stored user: with none, getUserDetails returns null and the getToken call
        // throws.
        String authToken = "Bearer " + prefManager.getUserDetails().getToken();
        // APIs runs callbacks on the main looper, so onResponse can touch the list and start
        // activities directly.
        APIs.brrainoThonService().getCourses(authToken, params).enqueue(new Callback<CourseResponse>() {
            @Override
            public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
                // The dialog is dismissed first in both callbacks, so no reply path leaves it on
                // screen.
                Common.dismissDialog();
                // Retrofit gives a null body for a non-2xx HTTP status, so the backend's own
                // result code in the body decides each case below.
                if (response.body() != null) {
                    CourseResponse courseResponse = response.body();
                    if (courseResponse.getErrorCode() == 200) {
                        if (!courseResponse.getErrorMsg().equals("")) {
                            Common.showToast(mContext, courseResponse.getErrorMsg());
                        }
                        courseList = courseResponse.getCourses();
                        List<String> names = new ArrayList<>();
                        for (Course course : courseList) {
                            // Only the displayed text is capitalised: "maths" shows as "Maths",
                            // while courseList keeps the raw name for the extras.
                            names.add(Common.getCapsSentences(course.getName()));
                        }
                        lvCourse.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
                    } else if (courseResponse.getErrorCode() == 400) {
                        Common.showToast(mContext, courseResponse.getErrorMsg());
                    } else if (courseResponse.getErrorCode() == 500) {
                        // A 500 code counts as a lost session. The user is removed and
                        // LoginActivity is started before finish and finishAffinity close this
                        // task's activities.
                        prefManager.logout();
                        startActivity(new Intent(mActivity, LoginActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        Common.showToast(mContext, "Please try again");
                    }
                } else {
                    Common.showToast(mContext, "Please try again");
                }
            }

            @Override
            public void onFailure(Call<CourseResponse> call, Throwable t) {
                Common.dismissDialog();
                // This runs on network or parsing failure, and the throwable's message is appended
                // to the toast.
                Common.showToast(mContext, "Please try again later" + t.getMessage());
            }
        });
    }
}
