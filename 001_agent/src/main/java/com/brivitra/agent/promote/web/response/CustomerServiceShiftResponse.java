/*
 * Groups two option lists: agents labelled by company name, and customer-service staff labelled by
 * name. The nested AgentShift and CustomerShift types each hold a single id-and-label entry.
 */
package com.brivitra.agent.promote.web.response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerServiceShiftResponse {

    private List<CustomerServiceShiftResponse.AgentShift> agents;
    private List<CustomerServiceShiftResponse.CustomerShift> customerServiceCommons;

    @Getter
    @Setter
    public static class AgentShift {

        private Long id;
        private String companyName;
    }

    @Getter
    @Setter
    public static class CustomerShift {

        private Long id;
        private String name;
    }
}
