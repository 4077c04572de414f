/*
 * Shows a splash screen for a fixed delay while two background tasks run. Firebase Remote Config
 * fetches a value that is saved as the auth token, and Firebase Instance ID returns the FCM token,
 * which is saved too. Both go into PrefManager, where RegisterActivity and SubjectActivity read
 * them later. After the delay the activity opens HomeActivity if PrefManager reports a logged-in
 * user, otherwise LoginActivity, and then finishes itself.
 */
package com.renrizo.brainpower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.renrizo.brainpower.utility.Common;
import com.renrizo.brainpower.utility.PrefManager;

public class SplashActivity extends AppCompatActivity {

    // Splash screen timer
    public static final int SPLASH_TIME_OUT = 2000;
    public static final String FIREBASE_TOKEN = "FIREBASE-TOKEN";
    private SplashActivity mActivity;
    private Context mContext;
    private PrefManager prefManager;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        prefManager = new PrefManager(mContext);
        setContentView(R.layout.activity_splash);
        TextView textView = findViewById(R.id.tvVersion);
        // The version label is fixed text, not read from the package info.
        textView.setText("V1.0.0");

        // Firebase remote config fetch interval
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this,
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Runs on completion whether the fetch succeeded or failed, so the last
                        // activated value, or the library default, is still written as the auth
                        // token.
                        prefManager.addAuthToken(mFirebaseRemoteConfig.getString("auth_token_brra_x"));
                    }
                });

        // Get the FCM token and store it
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String mToken = instanceIdResult.getToken();
                        prefManager.addFCMToken(mToken);
                        Common.errorLog(FIREBASE_TOKEN, mToken);
                    }
                });
        // Fires a fixed 2000 ms later, whether or not the two tasks above have finished, unless
        // onDestroy cancels it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                // Only the login flag decides the target; the tokens stored above may still be
                // unset when this runs.
                if (prefManager.isUserLoggedIn()) {
                    i = new Intent(SplashActivity.this, HomeActivity.class);
                }

                startActivity(i);
                // Removes the splash from the back stack, so Back on the next screen does not
                // return here.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending navigation, so a destroyed splash never starts the next screen.
        handler.removeCallbacksAndMessages(null);
    }
}
