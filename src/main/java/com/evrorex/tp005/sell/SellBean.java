/*
 * Holds a supply offer's fields as strings, including the unit and the minimum amount.
 */
package com.evrorex.tp005.sell;

public class SellBean {
	public String itemid, title, thumb, price, area, unit, minamount;
}
