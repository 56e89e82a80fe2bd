package com.evrorex.tp005.enterprise;

import com.evrorex.tp005.domain.Def1LbtBean;

import java.util.List;

public class EnterpriseBean {
	public String userid, company, thumb, area, address, new_title, hits, agree;
	/** The store's goods, each with its thumb. */
	public List<Def1LbtBean> mall_thumb;
}
