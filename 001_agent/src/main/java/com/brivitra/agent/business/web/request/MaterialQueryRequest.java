/*
 * A paged query request: PageRequest supplies the paging, and the nested MaterialQuery carries the
 * name, managerName and published filters.
 */
package com.brivitra.agent.business.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

@Data
public class MaterialQueryRequest extends PageRequest {
    private MaterialQuery agentMaterialCommon;

    @Data
    public static class MaterialQuery {
        private String name;
        private String managerName;
        private Byte published;
    }
}
