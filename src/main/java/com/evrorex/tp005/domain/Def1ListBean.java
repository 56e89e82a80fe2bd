/*
 * Holds a list entry's id, title, city, time and picture as strings.
 */
package com.evrorex.tp005.domain;

public class Def1ListBean {
	public String itemid, title, city, addtime, thumb;
}
