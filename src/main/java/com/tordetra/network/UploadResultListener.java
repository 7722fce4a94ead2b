/*
 * Receives an image upload's type tag together with the server's response body.
 */
package com.tordetra.network;

public interface UploadResultListener {

	public void onUploadComplete(int type, String result);

}
