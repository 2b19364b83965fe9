/*
 * These constant names are what operateScheduleJob parses from opType and what appears in each
 * queued message.
 */
package com.brivitra.agent.system.ddd.domain.service.dto;

public enum ScheduleJobOPEnum {
    pause, resume, update, delete, add, runnow, enable,disable
}
