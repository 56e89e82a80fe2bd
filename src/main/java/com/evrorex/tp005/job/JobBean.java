/*
 * Holds a job's fields as public strings, including the salary bounds.
 */
package com.evrorex.tp005.job;

public class JobBean {
	public String itemid, title, minsalary, maxsalary, address, introduce, area, addtime;
}
