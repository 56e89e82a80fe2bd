/*
 * Holds a purchase request's fields as public strings, with no logic.
 */
package com.evrorex.tp005.buy;

public class BuyBean {
	public String itemid, title, thumb, addtime, msg3, amount, introduce;
}
