/*
 * Shows a centred loading dialog with one line of message text that touching outside cannot close.
 * It also holds the static state that LoadingHandler reads to show or dismiss a single shared
 * loading dialog.
 */
package com.tordetra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordetra.R;

public class LoadingDialog extends Dialog {

    private String message;
    private TextView messageView;

    /**
     * The dialog that LoadingHandler showed last; its messages replace or clear it.
     */
    static LoadingDialog currentDialog;

    /**
     * Context and text that LoadingHandler uses for the next dialog it builds; both must be set
     * before a show message is handled.
     */
    static Context pendingContext;
    static String pendingMessage;

    /**
     * Created when the class is first initialised, so it is tied to that thread's Looper.
     */
    private static final Handler handler = new LoadingHandler();

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LoadingDialogStyle);
        this.message = message;
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.message);
    }

    private void applyLayout() {
        messageView.setText(message);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
    }

    public void setMessage(String message) {
        pendingMessage = message;
        messageView.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        initViews();
        applyLayout();
    }

}
