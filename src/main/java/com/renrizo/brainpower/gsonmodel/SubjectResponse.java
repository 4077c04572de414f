/*
 * The subjects reply: status fields plus a subjects list, which is null when the key is absent.
 */
package com.renrizo.brainpower.gsonmodel;

import java.util.List;

public class SubjectResponse extends BaseResponse {
    private List<Subject> subjects;

    public List<Subject> getSubjects() {
        return subjects;
    }
}
