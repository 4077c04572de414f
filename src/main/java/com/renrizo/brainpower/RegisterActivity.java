/*
 * Collects name, phone and password from a registration form, checks them locally, then posts them
 * with the device's Android ID and the stored FCM token to the registration endpoint through
 * Retrofit. onCreate reads the device id and token once and wires the two buttons. The register
 * button runs validate, which copies the field text into member strings, and only when it returns
 * true runs actionRegister, which reads those same strings. A 200 code in the response body opens
 * OtpActivity with the returned token and user id; every other outcome shows a toast.
 */
package com.renrizo.brainpower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrizo.brainpower.gsonmodel.RegisterResponse;
import com.renrizo.brainpower.rest.APIs;
import com.renrizo.brainpower.utility.Common;
import com.renrizo.brainpower.utility.PrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {

    private RegisterActivity mActivity;
    private Context mContext;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etCPassword)
    EditText etCPassword;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.btnSignin)
    Button btnSignin;
    /**
     * Filled from the form by validate and read by actionRegister, so actionRegister must run only
     * after a validate call that returned true.
     */
    private String phone = "";
    private String name = "";
    private String email = "";
    private String password = "";
    private String cpassword = "";
    /**
     * Holds Settings.Secure.ANDROID_ID, read once in onCreate and sent as the imei_no parameter.
     */
    private String imei_no = "";
    /**
     * Read once in onCreate, so a token that SplashActivity's callback stores later is not picked
     * up until this activity is created again.
     */
    private String gcm_token = "";
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and the listeners below need the bound buttons.
        ButterKnife.bind(mActivity);
        prefManager = new PrefManager(mContext);
        imei_no = Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ANDROID_ID);
        gcm_token = prefManager.getFCMToken();
        btnSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen and returns to whichever activity started it.
                onBackPressed();
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    actionRegister();
                }
            }
        });
    }

    // Validate the fields
    private boolean validate() {
        // The checks run in order and stop at the first failure: empty phone after trimming, phone
        // length not exactly 10, empty password, then a confirmation mismatch. Length is measured
        // on the untrimmed text, so a leading space plus nine digits counts as 10 and passes. The
        // name is copied but not checked, so an empty name is accepted.
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        password = etPassword.getText().toString();
        cpassword = etCPassword.getText().toString();
        if (phone.trim().equals("")) {
            Common.showToast(mContext, "Please enter mobile number!!!");
            return false;
        } else if (phone.length() != 10) {
            Common.showToast(mContext, "Phone number length should be 10!!!");
            return false;
        } else if (password.equals("")) {
            Common.showToast(mContext, "Please enter password!!!");
            return false;
        } else if (!password.equals(cpassword)) {
            Common.showToast(mContext, "Password and Confirm Password does not match!!!");
            return false;
        }
        return true;
    }

    // Register the user
    private void actionRegister() {
        // Both callbacks dismiss this dialog, so every completed or failed request clears it.
        Common.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", phone);
        params.put("imei_no", imei_no);
        params.put("password", password);
        params.put("gcm_token", gcm_token);
        // Log the request without the password
        JSONObject logParams = new JSONObject(params);
        logParams.remove("password");
        Common.errorLog("PARAMS", logParams.toString());
        // enqueue returns at once, and Retrofit on Android delivers these callbacks on the main
        // thread, which lets them show toasts and start activities.
        APIs.brrainoThonService().actionRegister(params).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                Common.dismissDialog();
                if (response.body() != null) {
                    RegisterResponse registerResponse = response.body();
                    // The HTTP status is not checked here; the outcome comes from the error code
                    // inside the body.
                    if (registerResponse.getErrorCode() == 200) {
                        // getErrorMsg must not return null here, or equals throws; an empty
                        // message skips the toast.
                        if (!registerResponse.getErrorMsg().equals("")) {
                            Common.showToast(mContext, registerResponse.getErrorMsg());
                        }
                        Intent intent = new Intent(mContext, OtpActivity.class);
                        intent.putExtra("token", registerResponse.getToken());
                        // user_id goes in as a String extra through String.valueOf, so a reader
                        // needs getStringExtra rather than getIntExtra.
                        intent.putExtra("user_id", String.valueOf(registerResponse.getUserId()));
                        startActivity(intent);
                    } else if (registerResponse.getErrorCode() == 400) {
                        Common.showToast(mContext, registerResponse.getErrorMsg());
                    } else {
                        Common.showToast(mContext, "Please contact to " + getString(R.string.app_name));
                    }
                } else {
                    // Reached when Retrofit produced no parsed body, which includes any non-2xx
                    // HTTP response.
                    Common.showToast(mContext, "Please try again!!!");
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                Common.dismissDialog();
                // onFailure covers network and conversion errors, not server error codes.
                Common.showToast(mContext, "Please try again later!!!");
            }
        });
    }
}
