package com.tordetra.utils;

import android.content.Context;

/**
 * Wraps a Context, given at construction, in a final field.
 */
public class ContextHolder {

	private final Context context;

	public ContextHolder(Context context) {
		this.context = context;
	}
}
