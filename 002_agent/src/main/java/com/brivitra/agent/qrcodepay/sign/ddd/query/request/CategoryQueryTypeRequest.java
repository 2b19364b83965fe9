/*
 * Wraps one int type for a query; the Lombok no-argument constructor leaves it 0, and the
 * generated equals and hashCode compare that int.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class CategoryQueryTypeRequest {
    private int type;

    public CategoryQueryTypeRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
