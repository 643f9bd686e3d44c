package com.zalrezo.pay.model.response;

/**
 * One help-centre entry: a question and its answer.
 */
public class UserHelpResult {
    private String Title;
    private String Content;

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }
}
