package com.renrizo.brainpower.gsonmodel;

/**
 * Reply of login and OTP verification: the user with its session token.
 */
public class UserResponse extends BaseResponse {
    /**
     * Stored as JSON by PrefManager after a 200 reply.
     */
    private User user;

    public User getUser() {
        return user;
    }
}
