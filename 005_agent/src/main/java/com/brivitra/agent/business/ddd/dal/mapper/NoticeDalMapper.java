/*
 * Extends InNoticeMapper with notice queries that come as count and list pairs over the same
 * NoticeQueryCondition: one pair for paged listing and one for the index feed, plus a detail
 * lookup by id. Because of @Param, the statements read condition fields under the name condition
 * and the id under id.
 */
package com.brivitra.agent.business.ddd.dal.mapper;

import com.brivitra.agent.business.ddd.dal.condition.NoticeQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.NoticeDTO;
import com.brivitra.partner.platform.dao.InNoticeMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface NoticeDalMapper extends InNoticeMapper{

    /***
     * 根据条件查询列表数量
     */
    int selectNoticeTotal(@Param("condition") NoticeQueryCondition condition);

    /***
     * 根据条件查询列表数据
     */
    List<NoticeDTO> selectNoticeForPage(@Param("condition") NoticeQueryCondition condition);

    /***
     * 详情
     */
    NoticeDTO selectNoticeInfo(@Param("id") Long id);

    /**
     * 最新公告/新闻/更新 条目数
     */
    int selectForIndexCount(@Param("condition") NoticeQueryCondition condition);

    /**
     * 最新公告/新闻/更新
     */
    List<NoticeDTO> selectForIndex(@Param("condition") NoticeQueryCondition condition);
}
