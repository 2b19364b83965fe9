/*
 * Typed identity that wraps a long id for OpenApplication, with equality and hashing that include
 * the LongIdentity state.
 */
package com.brivitra.agent.openapp.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 开放应用 ID
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class OpenApplicationId extends LongIdentity {

    public OpenApplicationId(long id) {
        super(id);
    }
}
