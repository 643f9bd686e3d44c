package com.zalrezo.pay.model.response;

/**
 * The VIP butler's morning call: whether it is on (IsOpen 1), its time ("HH:mm") and its days
 * (WeekDay, day numbers 1 Monday to 7 Sunday joined by commas).
 */
public class MorningCall {
    private int IsOpen;
    private String CallTime;
    private String WeekDay;

    public int getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(int isOpen) {
        IsOpen = isOpen;
    }

    public String getCallTime() {
        return CallTime;
    }

    public void setCallTime(String callTime) {
        CallTime = callTime;
    }

    public String getWeekDay() {
        return WeekDay;
    }
}
