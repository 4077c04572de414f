/*
 * Shows the subjects of one course in a two-column grid. The course id and name arrive as intent
 * extras; onCreate sets the title from the name and calls getSubjects. getSubjects posts the
 * course id, the device's Android ID and the stored FCM token, with the saved user's token in a
 * Bearer header. The error code in the response body picks the outcome: 200 fills a new
 * SubjectAdapter, 400 shows the server message, 500 logs the user out and returns to
 * LoginActivity, and any other code asks the user to retry.
 */
package com.renrizo.brainpower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renrizo.brainpower.adapter.SubjectAdapter;
import com.renrizo.brainpower.gsonmodel.Subject;
import com.renrizo.brainpower.gsonmodel.SubjectResponse;
import com.renrizo.brainpower.gsonmodel.User;
import com.renrizo.brainpower.rest.APIs;
import com.renrizo.brainpower.utility.Common;
import com.renrizo.brainpower.utility.PrefManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectActivity extends AppCompatActivity {
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    private SubjectActivity mActivity;
    private Context mContext;
    private GridLayoutManager mLayoutManager;
    private PrefManager prefManager;
    private User user;
    private SubjectAdapter subjectAdapter;
    private List<Subject> subjectList;
    private String imei_no="";
    private String course_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        prefManager = new PrefManager(mContext);
        // Loaded here, but getSubjects reads the user details from PrefManager again to get its
        // token.
        user = prefManager.getUserDetails();

        setContentView(R.layout.activity_subject);
        imei_no = Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ANDROID_ID);
        // Binding must come after setContentView because it searches the inflated layout.
        ButterKnife.bind(mActivity);
        // A span count of 2 puts two subjects on each row.
        mLayoutManager = new GridLayoutManager(mActivity, 2);
        rvSubject.setLayoutManager(mLayoutManager);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        // course_id is read only when course_name is present, so the two extras are expected
        // together.
        if (getIntent().hasExtra("course_name")) {
            String courseName = getIntent().getStringExtra("course_name");
            setTitle(Common.getCapsSentences(courseName));
            course_id= getIntent().getStringExtra("course_id");
        } else {
            onBackPressed();
        }
        getSubjects();
    }

    //    Get subjects for this course
    private void getSubjects() {
        Common.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("imei_no", imei_no);
        params.put("course_id", course_id);
        params.put("gcm_token", prefManager.getFCMToken());
        // Any exception from building or writing the log line is swallowed, so logging never
        // blocks the request.
        try {
            Common.errorLog("PARAMS",new JSONObject(params).toString());
        } catch (Exception e) {
        }
        // The header is the word Bearer, a space, then the saved token; a token abc gives Bearer
        // abc.
        String authToken = "Bearer " + prefManager.getUserDetails().getToken();
        APIs.brrainoThonService().getSubjects(authToken, params).enqueue(new Callback<SubjectResponse>() {
            @Override
            public void onResponse(Call<SubjectResponse> call, Response<SubjectResponse> response) {
                Common.dismissDialog();
                if (response.body() != null) {
                    Common.errorLog("TAGX",new Gson().toJson(response.body()));
                    SubjectResponse subjectResponse = response.body();
                    if (subjectResponse.getErrorCode() == 200) {
                        if (!subjectResponse.getErrorMsg().equals("")) {
                            Common.showToast(mContext, subjectResponse.getErrorMsg());
                        }
                        // Each successful response builds a new adapter instead of updating the
                        // old one.
                        subjectList = subjectResponse.getSubjects();
                        subjectAdapter= new SubjectAdapter(mContext, subjectList);
                        rvSubject.setAdapter(subjectAdapter);
                    } else if (subjectResponse.getErrorCode() == 400) {
                        Common.showToast(mContext, subjectResponse.getErrorMsg());
                    } else if (subjectResponse.getErrorCode() == 500) {
                        // Code 500 ends the session: PrefManager.logout runs before LoginActivity
                        // starts, and finishAffinity closes this task's other activities so Back
                        // cannot return to them.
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
            public void onFailure(Call<SubjectResponse> call, Throwable t) {
                Common.dismissDialog();
                // Reached on network or parsing errors; the throwable's message is appended
                // directly to the toast text.
                Common.showToast(mContext, "Please try again later"+t.getMessage());
            }
        });
    }

    /*Option menu item clicked listener*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's Up arrow acts like Back, returning to the screen that started this
            // one.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
