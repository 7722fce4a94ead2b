package com.tordetra.network;

/**
 * Receives a request's raw response text on success, or a bare failure signal.
 */
public interface ResultCallback {

    public void onSuccess(String result);

    public void onFailure();
}
