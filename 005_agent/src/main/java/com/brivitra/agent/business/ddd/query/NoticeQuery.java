/*
 * Reads notices for paged management lists, single-notice detail and the agent-platform index.
 * Both list methods count first, run the page query only when the count is positive and otherwise
 * return an empty item list. Both also write into the caller's condition object, so a caller that
 * reuses that object sees the changed fields.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.NoticeQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.NoticeDTO;
import com.brivitra.agent.business.ddd.dal.mapper.NoticeDalMapper;
import com.brivitra.agent.business.ddd.domain.model.PlatType;
import com.brivitra.agent.business.ddd.domain.model.PublishStatus;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 公告管理
 * </p>
 */
@Service
public class NoticeQuery {

    @Autowired
    private NoticeDalMapper noticeDalMapper;

    /**
     * 分页查询
     *
     * @param condition
     * @return
     */
    public PagingResult<NoticeDTO> searchForPage(NoticeQueryCondition condition) {
        // A published value of -1 is cleared to null before the count and page queries run, and
        // the caller's condition is mutated. For example, published = -1 becomes null, while
        // published = 1 is kept.
        if (condition.getPublished() != null && condition.getPublished() == (byte)-1) {
            condition.setPublished(null);
        }
        // Page number and size come straight from the condition, the same way as in the material
        // query.
        PagingResult<NoticeDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        int totalCount = noticeDalMapper.selectNoticeTotal(condition);
        List<NoticeDTO> noticeList = new ArrayList<>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            noticeList = noticeDalMapper.selectNoticeForPage(condition);
        }
        pagingResult.setItems(noticeList);
        return pagingResult;
    }

    /**
     * 根据id查询公告信息
     *
     * @param id
     * @return
     */
    public NoticeDTO searchNoticeById(Long id) {
        NoticeDTO dto = noticeDalMapper.selectNoticeInfo(id);
        return dto;
    }

    /**
     * 首页公告查询
     *
     * @param condition
     * @return
     */
    public PagingResult<NoticeDTO> searchForIndex(NoticeQueryCondition condition) {
        // Forces the filter to published notices on the agent platform, overwriting whatever the
        // caller set in these two fields.
        condition.setPublished(PublishStatus.PUBLISHED.getCode());
        condition.setPlat(PlatType.AGENT.getCode());

        PagingResult<NoticeDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        // Uses the index-specific count and select queries instead of the ones searchForPage
        // calls.
        int totalCount = noticeDalMapper.selectForIndexCount(condition);
        List<NoticeDTO> noticeList = new ArrayList<>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            noticeList = noticeDalMapper.selectForIndex(condition);
        }
        pagingResult.setItems(noticeList);
        return pagingResult;
    }
}
