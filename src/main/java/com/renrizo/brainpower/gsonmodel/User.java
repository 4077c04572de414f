/*
 * The stored signed-in user; only its token, the session Bearer value, is read back.
 */
package com.renrizo.brainpower.gsonmodel;

public class User {
    private int id;
    private String name;
    private String mobile;
    private String token;

    public String getToken() {
        return token;
    }
}
