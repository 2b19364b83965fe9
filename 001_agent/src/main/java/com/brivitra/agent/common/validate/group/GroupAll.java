package com.brivitra.agent.common.validate.group;

import javax.validation.GroupSequence;
import javax.validation.groups.Default;

/**
 * 校验顺序
 */
@GroupSequence({Default.class, GroupCreate.class, GroupUpdate.class,
        GroupBasic.class, GroupSenior.class})
public interface GroupAll {
}
