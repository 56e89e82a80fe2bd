/*
 * Holds an agency offer's fields as strings, including the n1/v1 and n2/v2 pairs.
 */
package com.evrorex.tp005.info;

public class InfoBean {
	public String itemid, title, area, n1, v1, n2, v2, thumb, msg3;
}
