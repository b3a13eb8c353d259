package com.hf.common;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class NameConfirmListener implements DialogInterface.OnClickListener {
	private final EditText inputServer;
	final NameInputHandler owner;

	NameConfirmListener(NameInputHandler owner, EditText inputServer) {
		this.owner = owner;
		this.inputServer = inputServer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String fkname = inputServer.getText().toString();
		// Accepts 2 to 8 chars inclusive, counted as String length. "ab" passes, while "a" reopens
		// the dialog.
		if (fkname.length() >= 2 && fkname.length() <= 8) {
			Toast.makeText(NTJniHelper.mContext, "命名成功，感谢你的支持!", Toast.LENGTH_SHORT).show();
			// Store the name before signalling, because toCHandler reads myName when it runs.
			NTJniHelper.myName = fkname;
			NTJniHelper.toCHandler.sendEmptyMessage(0);
		} else {
			NTJniHelper.registerName();
			Toast.makeText(NTJniHelper.mContext, "名字长度仅仅限于2到8个字符",
					Toast.LENGTH_SHORT).show();
		}
	}
}
