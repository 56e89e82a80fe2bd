/*
 * Goods entry. MallList parses replies into these and shows the thumb, title and price.
 */
package com.evrorex.tp005.mall;

public class MallBean {
	public String itemid, title, thumb, price, introduce, sales;
}
