/*
 * Runs a multiple-choice quiz screen. onCreate reads the intent extras to choose a chapter or a
 * subject, then getChapterQues or getSubjectQues posts the device's ANDROID_ID and that id with a
 * Bearer token. A 200 reply stores the question list and shows the first question. setQuestion
 * draws one question and its previous/next arrows, and showAnswer colours the options once that
 * question has a stored user answer. The option listeners record at most one answer per question
 * and update the shared counters answered and rightAnswer, which the submit button reads to build
 * a result dialog once every question is answered; a 500 reply logs the user out and opens the
 * login screen.
 */
package com.renrizo.brainpower;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renrizo.brainpower.gsonmodel.Question;
import com.renrizo.brainpower.gsonmodel.QuestionResponse;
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

public class QuestionActivity extends AppCompatActivity {

    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOptionA)
    TextView tvOptionA;
    @BindView(R.id.tvOptionB)
    TextView tvOptionB;
    @BindView(R.id.tvOptionC)
    TextView tvOptionC;
    @BindView(R.id.tvOptionD)
    TextView tvOptionD;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvAnswered)
    TextView tvAnswered;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivPrevious)
    ImageView ivPrevious;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.clContent)
    View clContent;

    private QuestionActivity mActivity;
    private Context mContext;
    private User user;
    private PrefManager prefManager;

    /**
     * Filled in onCreate from Settings.Secure.ANDROID_ID and sent as the imei_no request
     * parameter.
     */
    private String imei_no = "";
    /**
     * Compared with "subject" and "chapter" to decide which id extra is read.
     */
    private String type = "";
    private String name = "";
    /**
     * Index into questionList of the question on screen; the arrow listeners move it and
     * setQuestion sets it.
     */
    private int currentQue = 0;
    /**
     * Option number 1 to 4 last tapped, reset to 0 whenever the user moves to another question.
     */
    private int currentAns = 0;
    /**
     * Size of the fetched list; shown as the total and used to work out the wrong count in the
     * result dialog.
     */
    private int total = 0;
    private int answered = 0;
    private int subject_id = 0;
    private int chapter_id = 0;
    /**
     * Stays null until a fetch succeeds; each Question keeps its own user answer, where 0 means
     * unanswered.
     */
    private List<Question> questionList;
    private int rightAnswer = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;

        prefManager = new PrefManager(mContext);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(mActivity);
        // ANDROID_ID is read here and stored in imei_no for both fetch requests.
        imei_no = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        user = prefManager.getUserDetails();

        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            name = intent.getStringExtra("name");
            // Only the id extra that matches type is read, so a "subject" intent never sets
            // chapter_id.
            if (type.equals("subject")) {
                subject_id = intent.getIntExtra("subject_id", 0);
            }
            if (type.equals("chapter")) {
                chapter_id = intent.getIntExtra("chapter_id", 0);
            }

            // Both ids stay 0 when the matching extra is absent, for example type "chapter" with
            // no chapter_id extra.
            if (chapter_id == 0 && subject_id == 0) finish();
        } else {
            finish();
        }

        // A positive chapter id takes priority; otherwise the subject fetch runs with subject_id.
        if (chapter_id > 0) {
            getChapterQues();
        } else {
            getSubjectQues();
        }

        // Both arrows start hidden and stay that way until setQuestion sets them from the loaded
        // list.
        ivPrevious.setVisibility(View.INVISIBLE);
        ivNext.setVisibility(View.INVISIBLE);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentAns = 0;
                // Stepping past the end clamps back to the last index, e.g. with 5 questions index
                // 5 becomes 4.
                currentQue++;
                if (questionList.size() == currentQue) {
                    currentQue = questionList.size() - 1;
                }
                setQuestion(currentQue);
            }
        });
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentAns = 0;
                currentQue--;
                // Going below the first question clamps to index 0 and hides the previous arrow.
                if (currentQue <= 0) {
                    currentQue = 0;
                    ivPrevious.setVisibility(View.INVISIBLE);
                }
                setQuestion(currentQue);
            }
        });

        tvOptionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An answer is recorded only while the current question still has user answer 0,
                // so a second tap can neither change it nor be counted twice; the server answer
                // string "1" marks option A as correct.
                if (questionList == null) return;
                currentAns = 1;
                if (questionList.get(currentQue).getUserAnswer() == 0) {
                    if (questionList.get(currentQue).getAnswer().equals("1")) {
                        rightAnswer++;
                    }
                    answered++;
                    questionList.get(currentQue).setUserAnswer(currentAns);
                    showAnswer(currentQue);
                }
            }
        });
        // Works like option A with option number 2 and answer string "2"; C and D below follow
        // with 3 and 4.
        tvOptionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionList == null) return;
                currentAns = 2;
                if (questionList.get(currentQue).getUserAnswer() == 0) {
                    if (questionList.get(currentQue).getAnswer().equals("2")) {
                        rightAnswer++;
                    }
                    answered++;
                    questionList.get(currentQue).setUserAnswer(currentAns);
                    showAnswer(currentQue);
                }
            }
        });
        tvOptionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionList == null) return;
                currentAns = 3;
                if (questionList.get(currentQue).getUserAnswer() == 0) {
                    if (questionList.get(currentQue).getAnswer().equals("3")) {
                        rightAnswer++;
                    }
                    answered++;
                    questionList.get(currentQue).setUserAnswer(currentAns);
                    showAnswer(currentQue);
                }
            }
        });
        tvOptionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionList == null) return;
                currentAns = 4;
                if (questionList.get(currentQue).getUserAnswer() == 0) {
                    if (questionList.get(currentQue).getAnswer().equals("4")) {
                        rightAnswer++;
                    }
                    answered++;
                    questionList.get(currentQue).setUserAnswer(currentAns);
                    showAnswer(currentQue);
                }
            }
        });

        // Scans for the first question without an answer; on finding one it shows a toast and
        // jumps to it, and the result dialog is not opened.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionList == null) return;
                boolean isAllAnswered = true;
                for (int i = 0; i < questionList.size(); i++) {
                    if (questionList.get(i).getUserAnswer() == 0) {
                        isAllAnswered = false;
                        Common.showToast(mContext, "Please answer all questions!!!");
                        setQuestion(i);
                        break;
                    }
                }

                // The result dialog cannot be dismissed by back or by an outside touch, so only
                // btnFinish closes it, and that also finishes this activity.
                if (isAllAnswered) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View pInfoView = inflater.inflate(R.layout.answer_result, null, false);
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(pInfoView);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                    // This tvTitle is a local found in the dialog's inflated layout, not the
                    // activity's question title field.
                    TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                    tvTitle.setText(name);

                    TextView tvRightAnswer = dialog.findViewById(R.id.tvRightAnswer);
                    tvRightAnswer.setText(String.valueOf(rightAnswer));

                    TextView tvWrongAnswer = dialog.findViewById(R.id.tvWrongAnswer);
                    // Wrong count is total minus right, e.g. 10 questions with 7 right shows 3.
                    tvWrongAnswer.setText(String.valueOf(total - rightAnswer));

                    TextView tvTotalQuestion = dialog.findViewById(R.id.tvTotalQuestion);
                    tvTotalQuestion.setText(String.valueOf(total));

                    Button btnFinish = dialog.findViewById(R.id.btnFinish);
                    btnFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });

                    dialog.show();
                }
            }
        });

    }

    /**
     * Shows a progress dialog, posts imei_no and chapter_id with the stored user's token as a
     * Bearer header, and handles the reply in the callback.
     */
    private void getChapterQues() {
        Common.showProgressDialog(mActivity);

        Map<String, String> params = new HashMap<>();
        params.put("imei_no", imei_no);
        params.put("chapter_id", String.valueOf(chapter_id));

        // Logs the request parameters as JSON before the call is queued.
        Common.errorLog("PARAMS", new JSONObject(params).toString());
        String authToken = "Bearer " + prefManager.getUserDetails().getToken();
        APIs.brrainoThonService().getChapterQues(authToken, params).enqueue(new Callback<QuestionResponse>() {
            @Override
            public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                // The progress dialog is dismissed first, so every outcome below clears it.
                Common.dismissDialog();
                if (response.body() != null) {
                    Common.errorLog("TAGX", new Gson().toJson(response.body()));
                    QuestionResponse result = response.body();
                    // Branches on the errorCode inside the body: 200 loads questions, 400 shows
                    // the server message, 500 logs out, and any other code shows a generic toast.
                    if (result.getErrorCode() == 200) {
                        // A non-empty server message is shown even when the request succeeded.
                        if (!result.getErrorMsg().equals(""))
                            Common.showToast(mContext, result.getErrorMsg());
                        questionList = result.getQuestions();
                        // A missing or empty list hides the quiz content and shows "No question"
                        // instead.
                        if (questionList != null && questionList.size() > 0) {
                            total = questionList.size();
                            answered = 0;
                            setQuestion(0);
                        } else {
                            clContent.setVisibility(View.GONE);
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("No question");
                        }
                    } else if (result.getErrorCode() == 400) {
                        Common.showToast(mContext, result.getErrorMsg());
                    } else if (result.getErrorCode() == 500) {
                        // Clears the saved login, opens LoginActivity, and finishAffinity closes
                        // the activities below this one in the task so back does not return to the
                        // quiz.
                        prefManager.logout();
                        startActivity(new Intent(mActivity, LoginActivity.class));
                        finish();
                        finishAffinity();
                    } else
                        Common.showToast(mContext, "Please try again");
                } else
                    Common.showToast(mContext, "Please try again");
            }

            @Override
            public void onFailure(Call<QuestionResponse> call, Throwable t) {
                Common.dismissDialog();
                Common.showToast(mContext, "Please try again later" + t.getMessage());
            }
        });
    }

    /**
     * Same flow and reply handling as getChapterQues, but it sends subject_id and calls
     * getSubjectQues.
     */
    private void getSubjectQues() {
        Common.showProgressDialog(mActivity);

        Map<String, String> params = new HashMap<>();
        params.put("imei_no", imei_no);
        params.put("subject_id", String.valueOf(subject_id));

        Common.errorLog("PARAMS", new JSONObject(params).toString());
        String authToken = "Bearer " + prefManager.getUserDetails().getToken();
        APIs.brrainoThonService().getSubjectQues(authToken, params).enqueue(new Callback<QuestionResponse>() {
            @Override
            public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                Common.dismissDialog();
                if (response.body() != null) {
                    Common.errorLog("TAGX", new Gson().toJson(response.body()));
                    QuestionResponse result = response.body();
                    if (result.getErrorCode() == 200) {
                        if (!result.getErrorMsg().equals(""))
                            Common.showToast(mContext, result.getErrorMsg());
                        questionList = result.getQuestions();
                        if (questionList != null && questionList.size() > 0) {
                            total = questionList.size();
                            answered = 0;
                            setQuestion(0);
                        } else {
                            clContent.setVisibility(View.GONE);
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("No question");
                        }
                    } else if (result.getErrorCode() == 400) {
                        Common.showToast(mContext, result.getErrorMsg());
                    } else if (result.getErrorCode() == 500) {
                        prefManager.logout();
                        startActivity(new Intent(mActivity, LoginActivity.class));
                        finish();
                        finishAffinity();
                    } else
                        Common.showToast(mContext, "Please try again");
                } else
                    Common.showToast(mContext, "Please try again");
            }

            @Override
            public void onFailure(Call<QuestionResponse> call, Throwable t) {
                Common.dismissDialog();
                Common.showToast(mContext, "Please try again later" + t.getMessage());
            }
        });
    }

    /**
     * Makes que the current index, sets arrow visibility from its position, redraws the question
     * and its four options as HTML with bold labels, resets each option background, then lets
     * showAnswer recolour them.
     */
    private void setQuestion(int que) {
        currentQue = que;
        // At index 0 previous is hidden, and a one-question list also hides next because 0 is then
        // the last index.
        if (currentQue == 0) {
            ivPrevious.setVisibility(View.INVISIBLE);
            if (questionList.size() == 1) {
                ivNext.setVisibility(View.INVISIBLE);
            } else {
                ivNext.setVisibility(View.VISIBLE);
            }
        } else if (currentQue == (questionList.size() - 1)) {
            ivNext.setVisibility(View.INVISIBLE);
            ivPrevious.setVisibility(View.VISIBLE);
        } else {
            ivNext.setVisibility(View.VISIBLE);
            ivPrevious.setVisibility(View.VISIBLE);
        }
        Question question = questionList.get(currentQue);
        tvTitle.setText(Html.fromHtml("<b>Que " + (currentQue + 1) + "</b><br/>" + question.getName()));
        tvOptionA.setText(Html.fromHtml("<b>A.</b> " + question.getOptionOne()));
        // Views are reused from one question to the next, so each background is reset here;
        // otherwise colours from the previous question would remain.
        tvOptionA.setBackground(getResources().getDrawable(R.drawable.round_border_trans_bg));
        tvOptionB.setText(Html.fromHtml("<b>B.</b> " + question.getOptionTwo()));
        tvOptionB.setBackground(getResources().getDrawable(R.drawable.round_border_trans_bg));
        tvOptionC.setText(Html.fromHtml("<b>C.</b> " + question.getOptionThree()));
        tvOptionC.setBackground(getResources().getDrawable(R.drawable.round_border_trans_bg));
        tvOptionD.setText(Html.fromHtml("<b>D.</b> " + question.getOptionFour()));
        tvOptionD.setBackground(getResources().getDrawable(R.drawable.round_border_trans_bg));

        showAnswer(currentQue);
    }

    /**
     * Only an answered question is coloured; the counters at the end are refreshed either way.
     */
    private void showAnswer(int que) {
        Question question = questionList.get(que);
        if (question.getUserAnswer() != 0) {
            // The chosen option is marked wrong only when it differs from the answer, e.g. a
            // choice of 2 with answer "3" turns B wrong and then C right.
            if (question.getUserAnswer() == 1 && !question.getAnswer().toLowerCase().equals("1")) {
                tvOptionA.setBackground(getResources().getDrawable(R.drawable.answer_wrong));
            } else if (question.getUserAnswer() == 2 && !question.getAnswer().toLowerCase().equals("2")) {
                tvOptionB.setBackground(getResources().getDrawable(R.drawable.answer_wrong));
            } else if (question.getUserAnswer() == 3 && !question.getAnswer().toLowerCase().equals("3")) {
                tvOptionC.setBackground(getResources().getDrawable(R.drawable.answer_wrong));
            } else if (question.getUserAnswer() == 4 && !question.getAnswer().toLowerCase().equals("4")) {
                tvOptionD.setBackground(getResources().getDrawable(R.drawable.answer_wrong));
            }

            // The correct option is always marked right, so a correct choice shows only the right
            // colour.
            if (question.getAnswer().toLowerCase().equals("1")) {
                tvOptionA.setBackground(getResources().getDrawable(R.drawable.answer_right));
            } else if (question.getAnswer().toLowerCase().equals("2")) {
                tvOptionB.setBackground(getResources().getDrawable(R.drawable.answer_right));
            } else if (question.getAnswer().toLowerCase().equals("3")) {
                tvOptionC.setBackground(getResources().getDrawable(R.drawable.answer_right));
            } else if (question.getAnswer().toLowerCase().equals("4")) {
                tvOptionD.setBackground(getResources().getDrawable(R.drawable.answer_right));
            }
        }
        // Refreshing the counters here updates them right after an option tap as well as on
        // navigation.
        tvTotal.setText(Html.fromHtml("<b>Total :</b> " + total));
        tvAnswered.setText(Html.fromHtml("<b>Answered :</b> " + answered));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar home arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
