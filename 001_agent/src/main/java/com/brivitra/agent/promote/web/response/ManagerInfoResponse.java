/*
 * Wraps a list of manager entries under agentManagerCommons.
 */
package com.brivitra.agent.promote.web.response;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ManagerInfoResponse {

    private List<ManagerInfoResponse.AgentManagerCommons> agentManagerCommons;

    /**
     * Has the same fields as ManagerResponse plus updateTime. Status, sex and the role code are
     * carried next to their display texts, and Lombok setters let each of them be set apart from
     * the code it describes.
     */
    @Getter
    @Setter
    public static class AgentManagerCommons {

        private Long id;
        private String mobilePhone;
        private String name;
        private Integer status;
        private Integer position;
        private String email;
        private Date createTime;
        private Integer sex;
        private String sexText;
        private String roleCodeText;
        private String statusText;
        private Date updateTime;
    }
}
