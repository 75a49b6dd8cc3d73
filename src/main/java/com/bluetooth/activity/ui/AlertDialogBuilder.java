/*
 * Builds and shows a one-button alert: the setters fill an AlertDialog.Builder and two text
 * fields, and show() joins the detail and link into one TextView whose links respond to taps.
 * init() creates the builder, so it must come before setMessage, setButton and show; called
 * earlier, they dereference a null builder and throw.
 */
package com.bluetooth.activity.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog with a message, a detail text, a link that opens and one button. init() must come first.
 */
public class AlertDialogBuilder {
	private Context context;
	private AlertDialog.Builder builder;
	private CharSequence detail = "";
	private CharSequence link = "";

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	public AlertDialogBuilder init() {
		builder = new AlertDialog.Builder(context);
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		// The message becomes the dialog's title; the body is the detail and link that show() sets
		// as the view.
		builder.setTitle(message);
		return this;
	}

	public AlertDialogBuilder setDetail(String detail) {
		this.detail = detail;
		return this;
	}

	public AlertDialogBuilder setLink(CharSequence link) {
		this.link = link;
		return this;
	}

	public AlertDialogBuilder setButton(String text, final View.OnClickListener listener) {
		builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The wrapped View listener is always given null as its view, so it must not use
				// its argument.
				listener.onClick(null);
			}
		});
		return this;
	}

	public void show() {
		TextView text = new TextView(context);
		// TextUtils.concat keeps the spans of a Spanned link, and LinkMovementMethod makes those
		// spans clickable.
		text.setText(TextUtils.concat(detail, "\n", link));
		text.setMovementMethod(LinkMovementMethod.getInstance());
		builder.setView(text).show();
	}
}
