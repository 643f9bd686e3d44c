/*
 * Confirms the bound phone number before the binding or the password can be changed. The code is
 * sent to the number held in UserUtil's safe-flow info, not to a typed one, and the typed code is
 * checked through VerifyCodeManager. The safe-flow purpose decides which SMS code type is
 * requested and what opens after a successful check: the binding-change dialog for purpose 3, or
 * the password dialog for purpose 5, which also receives the checked code. Results come back
 * through a CheckPhoneNumCallBack that is registered on the shared RequestManager just before the
 * check is sent.
 */
package com.zalrezo.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.pay.base.BaseDialog;
import com.zalrezo.pay.callback.CheckPhoneNumCallBack;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.manager.RequestManager;
import com.zalrezo.pay.manager.VerifyCodeManager;
import com.zalrezo.pay.util.CLog;
import com.zalrezo.pay.util.CheckUtil;
import com.zalrezo.pay.util.UserUtil;
import com.zalrezo.pay.widget.CustomText;
import com.zalrezo.pay.widget.TimeTextView;
import com.beltato.supersdk.utils.ToastUtil;
import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * @Description: 手机验证界面
 */
public final class PhoneNumCheckDialog extends BaseDialog implements
		View.OnClickListener {

	private TextView titleView;
	private TextView phoneText;
	private LinearLayout phoneInputBg;
	private TextView commitButton;
	private TextView returnBtn;
	private CustomText checkCodeInput;
	private TimeTextView requestCodeButton;
	private View contentView;
	private String phoneNum;// 手机号
	private String checkCode;// 验证码

	/** 手机验证界面构造方法 */
	public PhoneNumCheckDialog(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == returnBtn.getId()) {
			DialogManager.getInstance().closePhoneNumCheckDialog();
		} else if (v.getId() == requestCodeButton.getId()) {
			// 手机验证码申请
			phoneNum = UserUtil.getSafeFlowInfo().getBindPhoneNum();
			requestCodeButton.beginRun();// 开始计时
			// 请求短信验证码，类型取决于当前安全流程的用途
			if (UserUtil.getSafeFlowInfo().getPurpose() == 5) {
				VerifyCodeManager.getInstance().requestCheckCode(
                        mContext, phoneNum, 3, "PhoneNumCheckDialog");
			} else {
				VerifyCodeManager.getInstance().requestCheckCode(mContext, phoneNum,
						5, "PhoneNumCheckDialog");
			}
		} else if (v.getId() == commitButton.getId()) {
			final PhoneNumCheckDialog dialog = this;
			checkCode = checkCodeInput.getText().toString();
			// An empty code only shows a message; nothing is registered or sent.
			if (TextUtils.isEmpty(checkCode)) {
				ToastUtil.showToast(ReflectResource
						.getInstance(mContext).getString("beltato_checkcode_is_empty"),
						mContext);
			} else {
                // Registered before the check request below, so it is already set when the result
                // arrives.
                RequestManager.getInstance().setCheckPhoneNumCallBack(new CheckPhoneNumCallBack(){
                            @Override
                            public void checkSuccess() {
                                CLog.d("code_check" , "验证成功:"+UserUtil.getSafeFlowInfo());
                                ToastUtil.showToast(ReflectResource
                                                .getInstance(mContext).getString("beltato_check_success_msg"),
                                        mContext);
                                dialog.onLoadSuccess();
                                DialogManager.getInstance().closePhoneNumCheckDialog();
								// The purpose is read when the result arrives. Only 3 and 5 open a
								// follow-up dialog, and any other purpose just closes this one;
								// purpose 5 hands the checked code to the password dialog.
								switch (UserUtil.getSafeFlowInfo().getPurpose()) {
									case 3:
										DialogManager.getInstance().showPhoneNumBindingAlterDialog(mContext);
										break;
									case 5:
										DialogManager.getInstance().showModifyPwdDialog(mContext, checkCode, "");
										break;
								}
                                // Dismissed directly, in addition to the manager close above.
                                dialog.dismiss();
                            }
                            @Override
                            public void checkFailure() {
                                // On failure only the loading state is ended, and the dialog stays
                                // open for another attempt.
                                dialog.onLoadSuccess();
                            }
                        });
                onLoadStart();
                // The code may have been requested from an earlier dialog, so the number is read
                // again here.
                phoneNum = UserUtil.getSafeFlowInfo().getBindPhoneNum();
                // The check always uses type 2, whatever the purpose, while the code request above
                // chose its type by purpose.
                VerifyCodeManager.getInstance().checkPhoneCode(
                        mContext, phoneNum, checkCode, 2);
			}
		}
	}
	
	@Override
	public View getContentView() {
		return contentView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Same layout as the binding-change dialog. Here the phone input row is made INVISIBLE,
		// which keeps its space, and the bound number is shown masked as text instead.
		contentView = ReflectResource.getInstance(mContext)
				.getLayoutView("pay_account_phone_check_layout");
		setContentView(contentView);
		returnBtn = (TextView) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView, "beltato_pay_return");
		checkCodeInput = (CustomText) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView,
						"beltato_check_code_input_et");
		requestCodeButton = (TimeTextView) ReflectResource
				.getInstance(mContext).getWidgetView(contentView,
						"beltato_phone_check_code_request_bt");
		commitButton = (TextView) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView,
						"beltato_phone_check_commit_tv");

		phoneInputBg = (LinearLayout) ReflectResource
				.getInstance(mContext).getWidgetView(contentView,
						"beltato_phone_input_bg");
		phoneText = (TextView) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView, "beltato_phone_tv");
		// 将手机号中间的若干位置为通配符
		phoneText.setText(UserUtil.hidePhone(UserUtil
				.getLoginResult().getTele()));
		phoneInputBg.setVisibility(View.INVISIBLE);
		titleView = (TextView) ReflectResource.getInstance(mContext)
				.getWidgetView(contentView, "beltato_pay_title");
		titleView.setText(ReflectResource.getInstance(mContext).getString("check_phone_text"));


		// 设置request_code按钮样式，根据按钮状态配置相应的背景及字体颜色
		requestCodeButton
				.setViewStyle(ReflectResource.getInstance(mContext).getDrawable("kp_btn_uc_code"),
						ReflectResource.getInstance(mContext)
								.getDrawable("kp_btn_uc_code_red"),
						ReflectResource.getInstance(mContext).getColor(
								"orange"), ReflectResource
								.getInstance(mContext).getColor(
										"beltato_white"));
		// Only the code field gets the input filter, because this screen has no phone field to
		// type into.
		CheckUtil.inputFilterSpace(checkCodeInput);

		// Listeners are attached after every widget that onClick compares against has been found.
		returnBtn.setOnClickListener(this);
		requestCodeButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default handling, closing is also routed through DialogManager.
		DialogManager.getInstance().closePhoneNumCheckDialog();
	}

}
