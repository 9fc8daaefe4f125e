/*
 * After each edit, asks the owning EditTextWithDel to update its clear icon so the icon follows
 * the current text; the other two callbacks do nothing.
 */
package com.lorrorex.zixun.ui.view.user;

import android.text.Editable;
import android.text.TextWatcher;

class DelTextWatcher implements TextWatcher {
    final EditTextWithDel editText;

    DelTextWatcher(EditTextWithDel editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        editText.updateClearIcon();
    }
}
