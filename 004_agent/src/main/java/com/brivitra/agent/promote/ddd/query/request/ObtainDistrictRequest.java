package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**   
 * @ClassName: ObtainDistrictRequest 
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ObtainDistrictRequest {
	/**
	 * 商户user表ID
	 */
	private long merchantUserId;
}
