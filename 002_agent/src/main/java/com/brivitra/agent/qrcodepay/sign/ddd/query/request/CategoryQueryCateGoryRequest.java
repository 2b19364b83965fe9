/*
 * Holds a single category string for a query; Lombok adds a no-argument constructor, which leaves
 * the field null, plus equals, hashCode and toString over that field.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class CategoryQueryCateGoryRequest {
    private String categoryValue;
    public CategoryQueryCateGoryRequest(String categoryValue) {
        this.categoryValue = categoryValue;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public void setCategoryValue(String categoryValue) {
        this.categoryValue = categoryValue;
    }

}
