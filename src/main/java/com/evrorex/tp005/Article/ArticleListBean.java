/*
 * Holds an article list entry's fields as public strings, with no logic.
 */
package com.evrorex.tp005.Article;

public class ArticleListBean {
	public String itemid, title, introduce, catname, thumb, addtime, comment, top, copyfrom;
}
