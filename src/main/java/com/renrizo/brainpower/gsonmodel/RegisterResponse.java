/*
 * The register reply: status plus a token and a numeric user id, which the underscore naming
 * policy maps from user_id.
 */
package com.renrizo.brainpower.gsonmodel;

public class RegisterResponse extends BaseResponse {
    private String token;
    private int userId;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }
}
