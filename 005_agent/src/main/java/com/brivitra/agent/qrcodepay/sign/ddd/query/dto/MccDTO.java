/*
 * Recursive code tree node with value, fullValue and name; children holds nested MccDTO nodes.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MccDTO;
import lombok.Data;

@Data
public class MccDTO {

    private String value;
    private String fullValue;
    private String name;
    private List<MccDTO> children;
}
