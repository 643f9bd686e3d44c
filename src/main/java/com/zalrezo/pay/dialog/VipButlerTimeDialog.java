/*
 * Shows and edits the VIP morning-call alarm settings held in a PrivilegeSetResult. bindResult
 * fills the time, phone, repeat days and on/off switch from that result. It reads views found in
 * onCreate, so it has to run after the dialog is created. Toggling the switch stores the new flag
 * in the same result and sends time, week days and flag as JSON through VerifyCodeManager; the
 * time text opens the time picker and the alter text opens the account-safety dialog.
 */
package com.zalrezo.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.zalrezo.pay.base.BaseDialog;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.manager.VerifyCodeManager;
import com.zalrezo.pay.model.response.PrivilegeSetResult;
import com.zalrezo.pay.util.LogUtil;
import com.zalrezo.pay.util.WeekUtils;
import com.beltato.supersdk.utils.resloader.ReflectResource;

import org.json.JSONException;
import org.json.JSONObject;

/** VIP管家设置闹钟 */
public final class VipButlerTimeDialog extends BaseDialog implements View.OnClickListener {
    private View contentView;

    private TextView alterText, timeText, weekText, phoneText, backButton;
    private Switch alarmSwitch;

    /**
     * Set by bindResult; the switch listener and the time click both read it, so bindResult has to
     * be called before either is used.
     */
    PrivilegeSetResult result;

    public VipButlerTimeDialog(Context context) {
        super(context);
    }
    public final void bindResult(PrivilegeSetResult result) {
        this.result = result;

        alarmSwitch.setChecked(false);
        // The switch shows on only when IsOpen equals 1; any other value shows off.
        if (this.result.getMorningCall().getIsOpen() == 1) alarmSwitch.setChecked(true);
        else alarmSwitch.setChecked(false);

        timeText.setText(this.result.getMorningCall().getCallTime());
        phoneText.setText(String.valueOf(this.result.getPrivilegeInfo().getMobile()));

        // WeekUtils turns the stored weekday value into names; an empty result leaves the repeat
        // text blank instead of showing the prefix alone.
        WeekUtils utils = new WeekUtils();
        utils.saveAll(this.result.getMorningCall().getWeekDay());
        String dayStr = utils.getWeekDayName();
        if (TextUtils.isEmpty(dayStr)) weekText.setText("");
        else weekText.setText("重复 " + dayStr);
    }

    @Override
    public View getContentView() {
        // Returns null; the layout is inflated and set in onCreate instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);


        contentView = ReflectResource.getInstance(mContext).getLayoutView("kp_vip_steward_setime");
        setContentView(contentView);

        backButton = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "btn_back");
        alterText  = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_alter_tv");
        timeText   = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_time_tv");
        weekText   = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "week_select_result_tv");
        alarmSwitch= (Switch) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_alarm_switch");
        phoneText  = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_phone_tv");

        backButton.setOnClickListener(this);
        timeText.setOnClickListener(this);
        alterText.setOnClickListener(this);
        alarmSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    LogUtil.i("kp_alarm_switch:" + alarmSwitch.isChecked());

                    // The body carries CallTime from the text on screen, WeekDay unchanged and
                    // IsOpen as 1 or 0 from the switch. The local result is updated before
                    // sending, and a JSONException skips both the update and the send.
                    JSONObject object = new JSONObject();
                    object.put("CallTime", timeText.getText().toString());
                    object.put("WeekDay", result.getMorningCall().getWeekDay());

                    if (alarmSwitch.isChecked()) object.put("IsOpen", 1);
                    else object.put("IsOpen", 0);
                    result.getMorningCall().setIsOpen(object.getInt("IsOpen"));

                    // The privilege ID is sent as a string.
                    VerifyCodeManager.getInstance().setMorningCall(mContext, result.getPrivilegeInfo().getID() + "", object.toString());
                } catch (JSONException e) {

                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Views are matched by id, and the time picker receives the same result object this dialog
        // holds.
        int id = v.getId();
        if (id == backButton.getId()) {
            DialogManager.getInstance().closeVipButlerDialog();
        } else if (id == timeText.getId()) {
            DialogManager.getInstance().showTimePickupDialog(mContext, result);
        } else if (id == alterText.getId()) {
            DialogManager.getInstance().showAccountSafeDialog(mContext);
        }
    }



}
