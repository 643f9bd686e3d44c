/*
 * Holds a phone number and an email, each paired with an int flag (ValidTel, ValidEmail) that
 * reads 0 until set; nothing here ties a flag to its value.
 */
package com.zalrezo.pay.model.response;

public class UCAccountBindingStatusResult {


    private int ValidTel;
    private int ValidEmail;
    private String Email;
    private String Tel;

    public int getValidTel() {
        return ValidTel;
    }

    public void setValidTel(int validTel) {
        ValidTel = validTel;
    }

    public int getValidEmail() {
        return ValidEmail;
    }

    public void setValidEmail(int validEmail) {
        ValidEmail = validEmail;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

}
