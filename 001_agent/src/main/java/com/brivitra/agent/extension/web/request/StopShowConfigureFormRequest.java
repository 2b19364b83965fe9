/*
 * Carries a single id, which nothing here checks for null.
 */
package com.brivitra.agent.extension.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StopShowConfigureFormRequest {

    private Long id;
}
