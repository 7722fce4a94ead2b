package com.tordetra;

public final class R$raw {
	/**
	 * Raw resource ID for openRawResource. 0x7f050000 is type 0x05, entry 0.
	 */
	public static final int beep=0x7f050000;
}
