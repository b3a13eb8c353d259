/*
 * Handles the dialog's submit button, checking the typed name before it goes to native code.
 */
package com.hf.common;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class NameConfirmListener implements DialogInterface.OnClickListener {
	private final EditText nameInput;

	NameConfirmListener(EditText nameInput) {
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = nameInput.getText().toString();
		// Accepts 2 to 8 characters inclusive: "ab" passes, while a 9-character name reopens the
		// dialog with a warning toast.
		if (name.length() >= 2 && name.length() <= 8) {
			Toast.makeText(NTJniHelper.mContext, "命名成功，感谢你的支持!", Toast.LENGTH_SHORT).show();
			NTJniHelper.myName = name;
			NTJniHelper.toCHandler.sendEmptyMessage(0);
		} else {
			NTJniHelper.registerName();
			Toast.makeText(NTJniHelper.mContext, "名字长度仅仅限于2到8个字符",
					Toast.LENGTH_SHORT).show();
		}
	}
}
