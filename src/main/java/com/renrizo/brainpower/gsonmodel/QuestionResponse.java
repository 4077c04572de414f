/*
 * The questions reply shared by the chapter_questions and subject_questions calls.
 */
package com.renrizo.brainpower.gsonmodel;

import java.util.List;

public class QuestionResponse extends BaseResponse {
    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }
}
