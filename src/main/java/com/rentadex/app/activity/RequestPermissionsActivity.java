/*
 * Asks for the permissions held by the shared PermissionManager, shows its optional title and
 * description, and reports the outcome to its result listener before closing. When started with
 * boolean_rejectForever set, it skips the system prompt and offers the app's settings page
 * instead. On return through request code 1, it re-checks the same permissions. Otherwise
 * PermissionX runs the request. permissionManager is assigned in initView and read by the later
 * callbacks, so it must be set before bodyMethod runs or a result arrives.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.library.net.manager.SpManager;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcRequestPermissionsBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.view.AlertDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class RequestPermissionsActivity extends BaseActivity<AcRequestPermissionsBinding> {

	/**
	 * 记录一个状态,一个是否勾选了【不再提醒】
	 */
	private boolean rejectForever;

	/**
	 * 权限管理者
	 */
	private PermissionManager permissionManager;

	@Override
	protected void initHeadView(Bundle savedInstanceState) {
		MaterialDesignUtil.changeStatusTextColor(getWindow(), true);
		//获取【不再提醒】的状态
		rejectForever = getIntent().getBooleanExtra("boolean_rejectForever", false);
	}

	/**
	 * Request code 1 is the one used when opening the settings page in bodyMethod. The superclass
	 * is called for every code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//无论是如何返回的都会调用此方法
		if (requestCode == 1) {
			//说明是从设置页面回来
			Log.e(TAG, "进来了-------------------------------------------------");
			//来到这里就检测权限是否给全了
			String[] permissions = permissionManager.getPermissionsFromCode();
			// Permissions are re-read from the manager and checked again, because resultCode from
			// the settings page says nothing about what the user changed there.
			boolean havePermission = permissionManager.isHavePermission(permissions);
			if (havePermission) {
				Log.e(TAG, "权限同意了-------------------------------------------------");
				permissionManager.getResultListener().onGranted();
			} else {
				Log.e(TAG, "权限拒绝了-------------------------------------------------");
				permissionManager.getResultListener().onReject();
			}
			// The screen closes after reporting either way, so each return from settings ends this
			// activity.
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void initView() {
		//获取权限管理器
		permissionManager = PermissionManager.getInstance();
		//提示信息
		PermissionManager.PermissionDes permissionsDes = permissionManager.getPermissionsDes();
		// INVISIBLE rather than GONE keeps the tip area's space in the layout when no description
		// is given.
		if (permissionsDes == null) {
			mViewBinding.layoutTopTips.setVisibility(View.INVISIBLE);
		} else {
			mViewBinding.layoutTopTips.setVisibility(View.VISIBLE);
			mViewBinding.txtTitle.setText(permissionsDes.title);
			mViewBinding.txtContent.setText(permissionsDes.des);
		}
	}

	@Override
	protected void bodyMethod() {
		//检测是否拒绝过
		if (rejectForever) {
			//拒绝过,用对话框来提示主动开通权限
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("提示");
			// Both cancel options are switched off, so the dialog is meant to close through one of
			// its two buttons. Each button leads to a call on the result listener.
			builder.setCancelable(false);
			builder.setCanceledOnTouchOutside(false);
			builder.setMessage("您永久拒绝了该功能的使用权限，如想正常使用此功能，请前往设置页面授予权限，是否前往设置页面？");
			builder.setPositiveButton("前往设置", new AlertDialog.OnClickListener() {
				@Override
				public void onClick(AlertDialog dialog, int which) {
					// Opens this app's details page in system settings. Request code 1 ties the
					// return to the check in onActivityResult.
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri uri = Uri.fromParts("package",getPackageName(), null);
					intent.setData(uri);
					startActivityForResult(intent, 1);
				}
			});
			builder.setNegativeButton("取消", new AlertDialog.OnClickListener() {
				@Override
				public void onClick(AlertDialog dialog, int which) {
					permissionManager.getResultListener().onReject();
					finish();
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			requestPermissionsX();
		}
	}

	//-------------------------------------------下方是permissionX工具的使用---------------------------------//
	private void requestPermissionsX() {
		String[] permissions = permissionManager.getPermissionsFromCode();

		PermissionX.init(this)
				.permissions(permissions)
				.onForwardToSettings(new ForwardToSettingsCallback() {
					@Override
					public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
						Log.e(TAG, "------- onForwardToSettings ------ " );
						Log.e(TAG, "deniedList : " + deniedList.toString() );
						Log.e(TAG, "------- onForwardToSettings ------ " );
						// The denied list passed here is saved through SpManager with mSetting. No
						// settings dialog is shown from this callback.
						SpManager.savePermissionState(mSetting, deniedList);
					}
				})
				.request(new RequestCallback() {
					@Override
					public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
						Log.e(TAG, "------- onResult ------ " );
						Log.e(TAG, "deniedList : " + deniedList.toString() );
						Log.e(TAG, "grantedList : " + grantedList.toString() );
						Log.e(TAG, "------- onResult ------ " );
						// allGranted is false as soon as any permission is denied, so a partial
						// grant is reported as a rejection.
						if (allGranted) {
							//放行
							permissionManager.getResultListener().onGranted();
						} else {
							permissionManager.getResultListener().onReject();
						}
						finish();
					}
				});
	}

	@Override
	public void finish() {
		super.finish();
		// Passing 0 for both animations closes the screen without a transition, on every path that
		// calls finish.
		overridePendingTransition(0, 0);
	}

}
