/*
 * Staff positions, each with a display name, a numeric type id and a four-digit code; position()
 * looks one up by id.
 */
package com.brivitra.agent.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

public enum Position {

	ADVANCED_USER_ID("高级业务员", 1L, "0001"),
	ORDINARY_USER_ID("普通员工", 2L, "0002"),
	
	ADVANCED_AGENT_USER_ID("运营商高级业务员", 3L, "0003"),
	ORDINARY_AGENT_USER_ID("运营商普通员工", 4L, "0004"),

	ADVANCED_SUB_AGENT_USER_ID("渠道商高级业务员", 5L, "0005"),
	ORDINARY_SUB_AGENT_USER_ID("渠道商普通员工", 6L, "0006"),
	


	AUDITOR_AGENT_USER_ID("运营商审核员业务员", 11L, "0011");

	public final String name;

	public final Long value;
	
	public final String code;

	Position(String name, Long value, String code) {
		this.name = name;
		this.value = value;
		this.code = code;
	}

	/**
	 * A null id throws NullPointerException from Validate.notNull; an id matching no constant,
	 * such as 7, throws IllegalArgumentException. Objects.equals compares the Long values, not
	 * references.
	 */
	public static Position position(Long currentType) {
		Validate.notNull(currentType);
		for (Position positions : values()) {
			if (Objects.equals(positions.value, currentType)) {
				return positions;
			}
		}

		throw new IllegalArgumentException("positions参数为空");
	}
}
