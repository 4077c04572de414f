/*
 * Confirms a sign-up by sending the OTP the user types. onCreate reads the token and user_id
 * extras once. Each Verify tap with a non-blank OTP calls verifyOtp. verifyOtp posts user_id, otp,
 * device id and FCM token, with the registration token as Bearer. A 200 reply saves the user and
 * restarts the task at HomeActivity. A 400 reply shows the backend's message, and a 500 reply
 * clears the user and returns to LoginActivity.
 */
package com.renrizo.brainpower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.renrizo.brainpower.gsonmodel.UserResponse;
import com.renrizo.brainpower.rest.APIs;
import com.renrizo.brainpower.utility.Common;
import com.renrizo.brainpower.utility.PrefManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms a registration: needs the "token" and "user_id" String extras from RegisterActivity,
 * sends the OTP the backend sent and on success stores the user and opens HomeActivity in place
 * of the sign-up screens.
 */
public class OtpActivity extends AppCompatActivity {

    private OtpActivity mActivity;
    private Context mContext;
    private EditText etOtp;
    /**
     * Holds the registration token, which is used only as the Bearer value for verify_otp. The
     * session token arrives later inside the returned user.
     */
    private String token = "";
    private String user_id = "";
    private String imei_no = "";
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(R.layout.activity_otp);
        prefManager = new PrefManager(mContext);
        imei_no = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Both must be String extras; getStringExtra returns null for a missing or non-String
        // extra, and Retrofit rejects null values in a FieldMap.
        token = getIntent().getStringExtra("token");
        user_id = getIntent().getStringExtra("user_id");
        etOtp = findViewById(R.id.etOtp);
        findViewById(R.id.btnVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OTP is trimmed, so input made only of spaces counts as empty and sends no
                // request.
                String otp = etOtp.getText().toString().trim();
                if (otp.equals("")) {
                    Common.showToast(mContext, "Please enter OTP!!!");
                } else {
                    verifyOtp(otp);
                }
            }
        });
    }

    // Verify the OTP of this registration
    private void verifyOtp(String otp) {
        Common.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("otp", otp);
        params.put("imei_no", imei_no);
        params.put("gcm_token", prefManager.getFCMToken());
        // Only the user id is logged, never the OTP.
        Common.errorLog("PARAMS", "user_id=" + user_id);
        APIs.brrainoThonService().verifyOtp("Bearer " + token, params).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                Common.dismissDialog();
                if (response.body() != null) {
                    UserResponse userResponse = response.body();
                    if (userResponse.getErrorCode() == 200) {
                        if (!userResponse.getErrorMsg().equals("")) {
                            Common.showToast(mContext, userResponse.getErrorMsg());
                        }
                        // After this save, HomeActivity reads the session token from the stored
                        // user, not the registration token.
                        prefManager.addUserDetails(userResponse.getUser());
                        Intent intent = new Intent(mActivity, HomeActivity.class);
                        // CLEAR_TASK takes effect only together with NEW_TASK. It empties the
                        // task, so Back from HomeActivity cannot reach the OTP or register
                        // screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (userResponse.getErrorCode() == 400) {
                        Common.showToast(mContext, userResponse.getErrorMsg());
                    } else if (userResponse.getErrorCode() == 500) {
                        // As in HomeActivity, a 500 reply removes any stored user before the task
                        // is closed and LoginActivity opens.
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
            public void onFailure(Call<UserResponse> call, Throwable t) {
                Common.dismissDialog();
                Common.showToast(mContext, "Please try again later" + t.getMessage());
            }
        });
    }
}
