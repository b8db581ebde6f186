/*
 * Binds the Fuse activity to the ragingthunder native library when the class loads.
 */
package com.android.gamexunleifeiche;

import com.lorvibex.fuse.Fuse;

public class ragingthunder extends Fuse {

	static {
		System.loadLibrary("ragingthunder");
	}
	

}
