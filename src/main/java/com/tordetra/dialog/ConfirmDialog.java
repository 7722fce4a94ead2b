/*
 * Shows a full-width dialog pinned to the bottom of the screen with two captioned choice buttons
 * and a third button, and reports the left or right choice to a TwoButtonListener. The constructor
 * only stores the captions and listener. onCreate inflates the layout, finds the buttons and then
 * applies the captions. Any button press closes the dialog.
 */
package com.tordetra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.tordetra.R;
import com.tordetra.utils.ApplicationUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TwoButtonListener listener;
    private Button leftButton, rightButton, neutralButton;
    private String leftText, rightText;

    public ConfirmDialog(Context context, String leftText, String rightText, TwoButtonListener listener) {
        super(context, R.style.CustomDialog);
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ApplicationUtils.getInstance().getScreenWidth();
        window.setAttributes(lp);
    }

    private void bindViews() {
        leftButton = (Button) findViewById(R.id.first_option);
        rightButton = (Button) findViewById(R.id.second_option);
        neutralButton = (Button) findViewById(R.id.third_button);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
    }

    private void applyText() {
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }

    @Override
    public void onClick(View v) {
        // The third button has no case here, so pressing it only closes the dialog without calling
        // the listener.
        switch (v.getId()) {
            case R.id.first_option:
                listener.onLeftClick();
                break;
            case R.id.second_option:
                listener.onRightClick();
                break;
        }
        // Runs after the listener call for every press, so the dialog closes whichever button was
        // hit, and the callback fires while it is still open.
        cancel();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(true);
        setupWindow();
        // Must run after setContentView and before applyText, because applyText dereferences the
        // button fields that this method fills.
        bindViews();
        applyText();
    }
}
