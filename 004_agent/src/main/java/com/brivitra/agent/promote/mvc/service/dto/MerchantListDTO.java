/*
 * One row of a merchant listing: contact details, status, province and city as integers, category
 * code and name, the owning agent and manager with their names, and creation time. Lombok @Data
 * gives getters, setters, equals and hashCode over every field.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantListDTO {

    private Long id;

    private String name;

    private String contact;

    private String mobilePhone;

    private Integer status;

    private Integer province;

    private Integer city;

    private String dis;

    private String category;

    private Long agentId;

    private String agentName;

    private Long managerId;

    private String managerName;

    private Date createTime;

    private String categoryName;

    private Boolean canDel;

    private String cityAndDis;
}
