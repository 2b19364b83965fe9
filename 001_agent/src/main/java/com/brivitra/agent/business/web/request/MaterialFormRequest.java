/*
 * Nests the name, url, description and type of a material under agentMaterial; nothing is
 * validated, so any field may arrive null.
 */
package com.brivitra.agent.business.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MaterialFormRequest {

    private MaterialForm agentMaterial;

    @Getter
    @Setter
    public static class MaterialForm {

        private String name;
        private String url;
        private String description;
        private String type;
    }
}
