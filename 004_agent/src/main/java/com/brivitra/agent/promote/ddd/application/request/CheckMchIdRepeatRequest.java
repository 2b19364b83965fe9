/*
 * Pairs an id with a subWxId value for a repeat check; both fields are boxed and default to null.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Data
@ToString
public class CheckMchIdRepeatRequest {
    private Long id;
    private String subWxId;
}
