/*
 * The courses reply: status fields plus a courses list, which is null when the key is absent.
 */
package com.renrizo.brainpower.gsonmodel;

import java.util.List;

public class CourseResponse extends BaseResponse {
    private List<Course> courses;

    public List<Course> getCourses() {
        return courses;
    }
}
