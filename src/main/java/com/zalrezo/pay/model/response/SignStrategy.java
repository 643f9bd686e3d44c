/*
 * Holds a sign-in description and begin and end times as Strings; nothing here parses the times or
 * checks that BeginTime comes before EndTime.
 */
package com.zalrezo.pay.model.response;

public class SignStrategy {

    private String SginDESC;
    private String BeginTime;
    private String EndTime;

    public String getSginDESC() {
        return SginDESC;
    }

    public void setSginDESC(String SginDESC) {
        this.SginDESC = SginDESC;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    /**
     * Quotes each string field, so unset fields print as 'null', as in
     * SignStrategy{SginDESC='null', BeginTime='null', EndTime='null'}.
     */
    @Override
    public String toString() {
        return "SignStrategy{" +
                "SginDESC='" + SginDESC + '\'' +
                ", BeginTime='" + BeginTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                '}';
    }
}
