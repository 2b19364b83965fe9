/*
 * Nests the notice fields under agentNoticeWithBLOBs, so a JSON body must wrap them in an object
 * with that key; no field is validated and id may be null.
 */
package com.brivitra.agent.business.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoticeFormRequest {

    private NoticeForm agentNoticeWithBLOBs;

    @Getter
    @Setter
    public static class NoticeForm {

        private String title;
        private String content;
        private String attachment;
        private Byte published;
        private Integer type;
        private Byte plat;
        private Long id;
    }
}
