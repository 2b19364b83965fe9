package com.brivitra.logsystem;

import java.util.List;

/** Stand-in for the maker's log library interface LogInfoStorage: where request log records are stored. */
public interface LogInfoStorage {

    void storage(LogInfo logInfo);

    void storage(List<LogInfo> list);
}
