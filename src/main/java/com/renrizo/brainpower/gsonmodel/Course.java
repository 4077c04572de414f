/*
 * One course from the courses reply, with its numeric id and name.
 */
package com.renrizo.brainpower.gsonmodel;

public class Course {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
