package com.renrizo.brainpower.gsonmodel;

/**
 * One multiple-choice question; answer is the right option as "1" to "4". userAnswer is the
 * option picked on this device (0 = none) and is never read from or sent to the backend.
 */
public class Question {
    private String name;
    private String optionOne;
    private String optionTwo;
    private String optionThree;
    private String optionFour;
    /**
     * Kept as text, for example "2", while userAnswer is an int.
     */
    private String answer;
    /**
     * transient keeps Gson from reading or writing it, so it stays 0 until setUserAnswer is
     * called.
     */
    private transient int userAnswer;

    public String getName() {
        return name;
    }

    public String getOptionOne() {
        return optionOne;
    }

    public String getOptionTwo() {
        return optionTwo;
    }

    public String getOptionThree() {
        return optionThree;
    }

    public String getOptionFour() {
        return optionFour;
    }

    public String getAnswer() {
        return answer;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }
}
