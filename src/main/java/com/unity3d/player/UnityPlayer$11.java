/*
 * Packages an input-string update to run later: a() either calls access$6200 or passes the string
 * to nativeSetInputString, then calls nativeSoftInputClosed when status is 1.
 */
package com.unity3d.player;

final class UnityPlayer$11 extends UnityPlayer.d {

	UnityPlayer$11(UnityPlayer player, boolean clear, String text, int status) {
        player.super((byte) 0);
        outerPlayer = player;
        clearInput = clear;
        inputString = text;
        this.status = status;
	}
	
	final boolean clearInput;
	final String inputString;
	final int status;

	final UnityPlayer outerPlayer;
	
	@Override
	public final void a() {
			// clearInput takes precedence, so inputString is ignored whenever clearInput is true,
			// even if it is non-null.
			if (clearInput)
				UnityPlayer.access$6200(outerPlayer);
			else if (inputString != null) {
				outerPlayer.nativeSetInputString(inputString);
			}

			if (status == 1)
				outerPlayer.nativeSoftInputClosed();
	}

}
