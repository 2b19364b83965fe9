/*
 * Response wrapper holding a list of PayConfigurationDTO entries, null until set.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationDTO;
import lombok.Data;

@Data
public class PayConfigurationReturnDTO {

    private List<PayConfigurationDTO> payConfigurationList;
}
