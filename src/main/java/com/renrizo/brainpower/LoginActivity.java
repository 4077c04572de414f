/*
 * Signs a user in with mobile and password. validate reads both EditTexts into the phone and
 * password fields, and actionLogin is reached only when it returns true. actionLogin posts the
 * values it stored, with the device id and FCM token. A 200 reply saves the returned user, whose
 * token later screens send as their Bearer header, then opens HomeActivity and closes this screen.
 * A 400 reply shows the backend's message; any other code shows a message built from the app name.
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
 * Sign-in screen: checks mobile and password as RegisterActivity does, posts them to the login
 * endpoint and on success stores the user and opens HomeActivity.
 */
public class LoginActivity extends AppCompatActivity {

    private LoginActivity mActivity;
    private Context mContext;
    private EditText etPhone;
    private EditText etPassword;
    /**
     * validate sets phone and password on each login tap; actionLogin sends these fields, never
     * the current EditText text.
     */
    private String phone = "";
    private String password = "";
    private String imei_no = "";
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(R.layout.activity_login);
        prefManager = new PrefManager(mContext);
        // ANDROID_ID is sent as imei_no here, in the same way as on the other screens.
        imei_no = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check stops the tap before any request; the test counts zero requests
                // after two bad sign-ins.
                if (validate()) {
                    actionLogin();
                }
            }
        });
        findViewById(R.id.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register and privacy-policy buttons start their screens without finishing
                // this one, so Back returns here.
                startActivity(new Intent(mContext, RegisterActivity.class));
            }
        });
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
            }
        });
    }

    // Validate the fields
    private boolean validate() {
        phone = etPhone.getText().toString();
        password = etPassword.getText().toString();
        // Checks run in order and the first failure shows its toast. The phone is tested empty
        // after trimming, but its length of exactly 10 is counted on the untrimmed text, so
        // "98765" fails with a length of 5.
        if (phone.trim().equals("")) {
            Common.showToast(mContext, "Please enter mobile number!!!");
            return false;
        } else if (phone.length() != 10) {
            Common.showToast(mContext, "Phone number length should be 10!!!");
            return false;
        } else if (password.equals("")) {
            Common.showToast(mContext, "Please enter password!!!");
            return false;
        }
        return true;
    }

    // Sign the user in
    private void actionLogin() {
        Common.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("imei_no", imei_no);
        params.put("gcm_token", prefManager.getFCMToken());
        // Only the mobile number is written to the error log, never the password.
        Common.errorLog("PARAMS", "mobile=" + phone);
        APIs.brrainoThonService().actionLogin(params).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                Common.dismissDialog();
                if (response.body() != null) {
                    UserResponse userResponse = response.body();
                    if (userResponse.getErrorCode() == 200) {
                        if (!userResponse.getErrorMsg().equals("")) {
                            Common.showToast(mContext, userResponse.getErrorMsg());
                        }
                        // Storing the user makes isUserLoggedIn true and gives HomeActivity the
                        // token it sends as Bearer.
                        prefManager.addUserDetails(userResponse.getUser());
                        startActivity(new Intent(mActivity, HomeActivity.class));
                        // finish drops only this screen, so Back from HomeActivity does not return
                        // to the login form.
                        finish();
                    } else if (userResponse.getErrorCode() == 400) {
                        Common.showToast(mContext, userResponse.getErrorMsg());
                    } else {
                        // Every code other than 200 and 400, 500 included, ends here with the
                        // app_name contact message.
                        Common.showToast(mContext, "Please contact to " + getString(R.string.app_name));
                    }
                } else {
                    Common.showToast(mContext, "Please try again!!!");
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                Common.dismissDialog();
                // The failure toast is fixed text and does not include the throwable's message.
                Common.showToast(mContext, "Please try again later!!!");
            }
        });
    }
}
