/*
 * Empty request type with a no-argument constructor and no fields.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class StoreInfoRequest {
}
