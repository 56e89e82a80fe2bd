/*
 * Category entry as public strings. AppAdapter3 shows its thumb and typename and opens it by
 * typeid.
 */
package com.evrorex.tp005.domain;

public class CateListBean {
	public String catid, catname, introduce, thumb, name, typeid, typename;
}
