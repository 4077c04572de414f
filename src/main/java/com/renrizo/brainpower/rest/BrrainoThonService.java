/*
 * Declares each backend endpoint as a Retrofit call whose form fields come from a String map.
 * register and login send no header. verify_otp takes the registration token, and courses,
 * subjects and both question calls take the stored session token. In every case the caller builds
 * the full "Bearer ..." value. Both question endpoints return QuestionResponse.
 */
package com.renrizo.brainpower.rest;

import com.renrizo.brainpower.gsonmodel.CourseResponse;
import com.renrizo.brainpower.gsonmodel.QuestionResponse;
import com.renrizo.brainpower.gsonmodel.RegisterResponse;
import com.renrizo.brainpower.gsonmodel.SubjectResponse;
import com.renrizo.brainpower.gsonmodel.UserResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend's calls; every one is a form POST, and the authorised ones carry
 * "Authorization: Bearer &lt;token&gt;".
 */
public interface BrrainoThonService {

    /**
     * Register returns no user; the user and session token come only from login or verify_otp.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RegisterResponse> actionRegister(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login")
    Call<UserResponse> actionLogin(@FieldMap Map<String, String> params);

    /**
     * auth carries the token passed to OtpActivity, not a stored session token.
     */
    @FormUrlEncoded
    @POST("verify_otp")
    Call<UserResponse> verifyOtp(@Header("Authorization") String auth, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("courses")
    Call<CourseResponse> getCourses(@Header("Authorization") String auth, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("subjects")
    Call<SubjectResponse> getSubjects(@Header("Authorization") String auth, @FieldMap Map<String, String> params);

    /**
     * Chapter and subject questions are two separate endpoints with the same reply shape; the map
     * decides what is asked for.
     */
    @FormUrlEncoded
    @POST("chapter_questions")
    Call<QuestionResponse> getChapterQues(@Header("Authorization") String auth, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("subject_questions")
    Call<QuestionResponse> getSubjectQues(@Header("Authorization") String auth, @FieldMap Map<String, String> params);
}
