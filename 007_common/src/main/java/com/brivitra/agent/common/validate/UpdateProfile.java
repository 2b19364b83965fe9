package com.brivitra.agent.common.validate;

/**
 * Validation group of the checks that apply when a record is updated.
 */
public interface UpdateProfile {
}
