/*
 * Holds a reply's status and msg strings, with no logic.
 */
package com.evrorex.tp005.domain;

public class TongYongBean {
	public String status, msg;
}
