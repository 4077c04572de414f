package com.renrizo.brainpower.rest;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend's Retrofit service. The base address is the system property
 * "brainpower.base_url", by default the backend stand-in on this machine.
 */
public class APIs {

    public static final String BASE_URL_PROPERTY = "brainpower.base_url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static BrrainoThonService service;
    private static String serviceUrl;

    /**
     * Reads the property on every call and rebuilds only when it differs from the last URL.
     * synchronized keeps service and serviceUrl in step.
     */
    public static synchronized BrrainoThonService brrainoThonService() {
        // Retrofit rejects a base URL without a trailing "/", and relative paths like "login"
        // resolve against it.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (service == null || !baseUrl.equals(serviceUrl)) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // The naming policy maps errorCode to error_code and userId to user_id in replies.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .create()))
                    // Replies are handled on the main thread, where the screens touch their views.
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(BrrainoThonService.class);
            serviceUrl = baseUrl;
        }
        return service;
    }
}
