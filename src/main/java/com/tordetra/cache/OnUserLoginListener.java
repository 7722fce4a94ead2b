/*
 * Callback interface with one no-argument method, onUserLogin, that returns nothing.
 */
package com.tordetra.cache;

public interface OnUserLoginListener {
    public void onUserLogin();
}
