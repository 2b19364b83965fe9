/*
 * Holds a start time string and a list of time strings, neither parsed here.
 */
package com.brivitra.agent.promote.ddd.application.command;

import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CheckPwdAddRedisCommand {

    private String startTime;

    private List<String> time;
}
