/*
 * Paged listing request that adds no fields beyond the inherited paging data.
 */
package com.brivitra.agent.openapp.web.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExtendApplicationRequest extends PageRequest {


}
