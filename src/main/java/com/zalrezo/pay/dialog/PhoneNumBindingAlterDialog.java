/*
 * Lets the user replace the bound phone number. One button checks the typed number and asks
 * VerifyCodeManager for an SMS code while starting the button's countdown. The other checks the
 * number and the code, registers a BindTelCallBack on the shared RequestManager, shows the loading
 * state and calls bindTel. On success the callback stores the new number in the login result,
 * opens the account-safety dialog, and closes this dialog and five other verification dialogs; on
 * failure it only ends the loading state. Every widget is looked up by resource name in onCreate,
 * and the click listeners are attached only there.
 */
package com.zalrezo.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.pay.base.BaseDialog;
import com.zalrezo.pay.callback.BindTelCallBack;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.manager.RequestManager;
import com.zalrezo.pay.manager.VerifyCodeManager;
import com.zalrezo.pay.util.CheckUtil;
import com.zalrezo.pay.util.UserUtil;
import com.zalrezo.pay.widget.CustomText;
import com.zalrezo.pay.widget.TimeTextView;
import com.beltato.supersdk.utils.ToastUtil;
import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * @Description: 修改绑定手机界面
 */
public final class PhoneNumBindingAlterDialog extends BaseDialog implements View.OnClickListener {
	private TextView returnBtn;
	private TextView titleView;
	private CustomText phoneNumInput;
	private CustomText checkCodeInput;
	private TextView commitButton;
	private TimeTextView requestCodeButton;
	private View contentView;
	private LinearLayout phoneNumLayout;
	/**
	 * Set from the input by either button; the success callback reads this field when it runs, so
	 * it sees whatever value was stored last.
	 */
	private String phoneNum;
	private String checkCode;

	/** 修改绑定手机界面构造方法 */
	public PhoneNumBindingAlterDialog(Context context) {
		super(context);
	}

	@Override
	public View getContentView() {
		return contentView;
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by comparing view ids with the three widgets wired in onCreate.
		if (v.getId() == returnBtn.getId()) {
			DialogManager.getInstance().closePhoneNumBindingAlterDialog();
		} else if (v.getId() == requestCodeButton.getId()) {
			// 手机验证码申请
			phoneNum = phoneNumInput.getText().toString();
			// An empty number and a malformed one get different messages; both return before the
			// countdown starts, so no code is requested.
			if (TextUtils.isEmpty(phoneNum)) {
				ToastUtil.showToast(ReflectResource
						.getInstance(mContext).getString("beltato_phone_num_is_null"),
						mContext);
				return;
			}
			if (!CheckUtil.isPhoneNumberValid(phoneNum)) {
				ToastUtil.showToast(ReflectResource.getInstance(mContext)
						.getString("beltato_check_tel_valid"), mContext);
				return;
			}

			// The countdown starts before the request is sent, and nothing here undoes it if the
			// request fails; the code type 2 and the tag naming this dialog are passed through
			// unchanged.
			requestCodeButton.beginRun();// 开始计时
			// 请求短信验证码
			VerifyCodeManager.getInstance().requestCheckCode(mContext,
                    phoneNum, 2, "PhoneNumBindingAlterDialog");
		} else if (v.getId() == commitButton.getId()) {
			// 提交修改
			checkCode = checkCodeInput.getText().toString();
			phoneNum = phoneNumInput.getText().toString();
			// Commit checks the number's format first and then that a code was typed; either
			// failure shows a message and sends nothing.
			if (!CheckUtil.isPhoneNumberValid(phoneNum)) {
				ToastUtil.showToast(ReflectResource.getInstance(mContext)
						.getString("beltato_check_tel_valid"), mContext);
				return;
			}
			if (TextUtils.isEmpty(checkCode)) {
				ToastUtil.showToast(ReflectResource
						.getInstance(mContext).getString("beltato_checkcode_is_empty"),
						mContext);
				return;
			}
			
			final PhoneNumBindingAlterDialog dialog = this;
			// The callback is registered before bindTel is called, so it is already in place when
			// the reply comes back through RequestManager.
			RequestManager.getInstance().setBindTelCallBack(new BindTelCallBack(){
				@Override
				public void Success() {
					// onLoadSuccess runs on both outcomes to pair with the onLoadStart below; only
					// success writes the new number into the cached login result.
					dialog.onLoadSuccess();
					UserUtil.getLoginResult().setTele(phoneNum);
					// The account-safety dialog is opened first, and then this dialog and the
					// check-way, email-code, send-email, password-check and phone-check dialogs
					// are all closed through the manager.
					DialogManager.getInstance().showAccountSafeDialog(mContext);
					DialogManager.getInstance().closePhoneNumBindingAlterDialog();
					DialogManager.getInstance().closeChooseCheckWayDialog();
					DialogManager.getInstance().closeEmailCodevalidDialog();
					DialogManager.getInstance().closeSendEmaillCheckDialog();
					DialogManager.getInstance().closeCheckPasswordDialog();
					DialogManager.getInstance().closePhoneNumCheckDialog();
				}
				
				@Override
				public void Failure() {
					dialog.onLoadSuccess();
				}});
			// Loading starts after the callback is set and before the request, which passes bind
			// type 2 as it is.
			onLoadStart();
			VerifyCodeManager.getInstance().bindTel(mContext, phoneNum,
					checkCode, 2);
		}
	}


	// 初始化各控件
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Uses the same layout as the phone-check dialog; below, the phone-number row is hidden
		// and the title is replaced.
		contentView = ReflectResource.getInstance(mContext)
				.getLayoutView("pay_account_phone_check_layout");
		setContentView(contentView);

		returnBtn = (TextView) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView, "beltato_pay_return");

		phoneNumInput = (CustomText) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView, "beltato_phonenum_input_et");
		checkCodeInput = (CustomText) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView,
						"beltato_check_code_input_et");
		requestCodeButton = (TimeTextView) ReflectResource
				.getInstance(mContext).getWidgetView(contentView,
						"beltato_phone_check_code_request_bt");
		commitButton = (TextView) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView,
						"beltato_phone_check_commit_tv");
		phoneNumLayout = (LinearLayout) ReflectResource
				.getInstance(mContext).getWidgetView(contentView,
						"beltato_phonenum_ly");
		titleView = (TextView) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView, "beltato_pay_title");
		titleView.setText(ReflectResource.getInstance(mContext).getString("bind_phone_text"));
		// 设置request_code按钮样式，根据按钮状态配置相应的背景及字体颜色
		requestCodeButton
				.setViewStyle(ReflectResource.getInstance(mContext).getDrawable("kp_btn_uc_code"),
						ReflectResource.getInstance(mContext)
						.getDrawable("kp_btn_uc_code_red"),
						ReflectResource.getInstance(mContext).getColor(
								"orange"), ReflectResource
								.getInstance(mContext).getColor(
										"beltato_white"));
		// GONE drops the row from the layout entirely instead of leaving blank space.
		phoneNumLayout.setVisibility(View.GONE);

		CheckUtil.inputFilterSpace(phoneNumInput);
		CheckUtil.inputFilterSpace(checkCodeInput);

		// Listeners are attached last, once every field that onClick compares against has been
		// assigned.
		returnBtn.setOnClickListener(this);
		requestCodeButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			DialogManager.getInstance().closePersonEmailDialog();
			break;
		}
		// The default dispatch still runs for every key, so a back press also goes on to reach
		// onBackPressed below.
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default handling, closing is also routed through DialogManager.
		DialogManager.getInstance().closePhoneNumBindingAlterDialog();
	}
}
