/*
 * Shows a centred modal dialog with a title and two text buttons, and reports the pressed button
 * to a MessageDialogListener before closing. Touching outside does not close it. The constructor
 * only stores the texts, and onCreate applies them once the layout is inflated and the views are
 * bound.
 */
package com.tordetra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.utils.ApplicationUtils;

public class MessageDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String leftText;
    private String rightText;

    private MessageDialogListener listener;

    private TextView titleView;
    private TextView leftButtonView;
    private TextView rightButtonView;

    protected MessageDialog(Context context, String title, String leftText, String rightText, MessageDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title);
        leftButtonView = (TextView) findViewById(R.id.left_button);
        rightButtonView = (TextView) findViewById(R.id.right_button);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Integer division runs first, so the result is nine tenths rounded down to a multiple of
        // nine: 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
        lp.width = ApplicationUtils.getInstance().getScreenWidth() / 10 * 9;
        window.setAttributes(lp);
    }

    private void applyText() {
        titleView.setText(title);
        // Captions are replaced only when leftText is non-empty. Otherwise both buttons keep the
        // layout's text, even if rightText was given.
        if (!TextUtils.isEmpty(leftText)) {
            leftButtonView.setText(leftText);
            rightButtonView.setText(rightText);
        }
        leftButtonView.setOnClickListener(this);
        rightButtonView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                listener.onLeftClick();
                break;
            case R.id.right_button:
                listener.onRightClick();
                break;
        }
        // Runs after either listener call, so the listener runs while the dialog is still showing.
        dismiss();
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modal);
        setCanceledOnTouchOutside(false);
        setupWindow();
        bindViews();
        applyText();
    }
}
