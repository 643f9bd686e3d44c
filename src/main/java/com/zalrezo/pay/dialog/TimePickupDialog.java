package com.zalrezo.pay.dialog;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.manager.VerifyCodeManager;
import com.zalrezo.pay.model.response.MorningCall;
import com.zalrezo.pay.model.response.PrivilegeSetResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The time picker of the VIP butler's call time: it starts at the current call time ("HH:mm"),
 * and the time picked is saved on the server with the call's days and on/off state, kept in the
 * settings and shown by the butler's dialog.
 */
public final class TimePickupDialog extends TimePickerDialog {

    public TimePickupDialog(final Context context, final PrivilegeSetResult result) {
        super(context, new OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                MorningCall call = result.getMorningCall();
                call.setCallTime(String.format(Locale.ROOT, "%02d:%02d", hourOfDay, minute));
                try {
                    JSONObject object = new JSONObject();
                    object.put("CallTime", call.getCallTime());
                    object.put("WeekDay", call.getWeekDay());
                    object.put("IsOpen", call.getIsOpen());
                    VerifyCodeManager.getInstance().setMorningCall(context, result.getPrivilegeInfo().getID() + "", object.toString());
                } catch (JSONException e) {
                    // the fields are plain values
                }
                DialogManager.getInstance().updateVipButlerDialog(result);
            }
        }, part(result, 0), part(result, 1), true);
    }

    /** The hour (0) or minute (1) of the call time, 0 when it has none. */
    private static int part(PrivilegeSetResult result, int index) {
        try {
            return Integer.parseInt(result.getMorningCall().getCallTime().split(":")[index].trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
