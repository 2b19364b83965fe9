/*
 * Adds filters on published, plat, title and type to the paging fields inherited from PageRequest;
 * the filters sit in agentNoticeCommon and each may be null.
 */
package com.brivitra.agent.business.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoticeQueryRequest extends PageRequest {

    private NoticeQuery agentNoticeCommon;

    @Getter
    @Setter
    public static class NoticeQuery {

        private Byte published;
        private Byte plat;
        private String title;
        private Integer type;
    }
}
