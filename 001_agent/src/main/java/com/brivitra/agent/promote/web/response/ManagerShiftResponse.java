/*
 * Bundles three option lists, for agents, managers and merchants, where each entry is an id plus a
 * display label. Agents are labelled by company name and the other two by name.
 */
package com.brivitra.agent.promote.web.response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ManagerShiftResponse {

    private List<ManagerShiftResponse.AgentShift> agents;
    private List<ManagerShiftResponse.ManagerShift> managers;
    private List<ManagerShiftResponse.MerchantShift> merchants;

    @Getter
    @Setter
    public static class MerchantShift {

        private Long id;
        private String name;
    }

    @Getter
    @Setter
    public static class AgentShift {

        private Long id;
        private String companyName;
    }

    @Getter
    @Setter
    public static class ManagerShift {

        private Long id;
        private String name;
    }
}
