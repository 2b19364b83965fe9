package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto;

import lombok.Data;

/**
 * The state of a node in the bootstrap-treeview menu tree.
 */
@Data
public class BootStrapTreeState {
    private Boolean checked;
    private Boolean disabled;
    private Boolean expanded;
    private Boolean selected;
}
