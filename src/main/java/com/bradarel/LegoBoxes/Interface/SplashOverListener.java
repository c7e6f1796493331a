/*
 * Callback run when a splash sequence has passed its last logo.
 */
package com.bradarel.LegoBoxes.Interface;

public interface SplashOverListener {
	void notifyOver();
}
