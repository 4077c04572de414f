/*
 * One subject, whose id and name SubjectAdapter puts into QuestionActivity's extras.
 */
package com.renrizo.brainpower.gsonmodel;

public class Subject {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
