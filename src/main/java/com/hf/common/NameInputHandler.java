/*
 * Shows the name dialog each time a message arrives, with an EditText wired to NameConfirmListener
 * on submit. Cancel has a null listener, so it only closes the dialog.
 */
package com.hf.common;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

class NameInputHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		final EditText nameInput = new EditText(NTJniHelper.mContext);
		AlertDialog.Builder builder = new AlertDialog.Builder(NTJniHelper.mContext);
		builder.setTitle("亲， 留个名字呗").setIcon(
				android.R.drawable.ic_dialog_info).setView(nameInput)
				.setNegativeButton("取消", null);
		builder.setPositiveButton("提交", new NameConfirmListener(nameInput));
		builder.show();
	}
}
