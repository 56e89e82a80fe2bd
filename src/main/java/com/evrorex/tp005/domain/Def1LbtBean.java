/*
 * Holds one picture address, thumb, which can be read directly or through getThumb.
 */
package com.evrorex.tp005.domain;

public class Def1LbtBean {
	public String thumb;

	public String getThumb() {
		return thumb;
	}
}
