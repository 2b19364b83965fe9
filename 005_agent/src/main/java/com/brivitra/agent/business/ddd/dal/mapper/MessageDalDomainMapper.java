/*
 * MyBatis mapper with one statement, initialize, which takes a Long id and returns an int count.
 */
package com.brivitra.agent.business.ddd.dal.mapper;

/**
 * 我创建的消息 扩展数据获取,映射
 */
public interface MessageDalDomainMapper {

    int initialize(Long id);
}
