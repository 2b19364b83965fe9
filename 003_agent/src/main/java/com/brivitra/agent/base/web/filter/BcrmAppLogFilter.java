/*
 * Stores an operation log record for each request made by a logged-in user, on top of the shared
 * log filter. storageBefore reads the user bound to the current thread and puts it in the log
 * info's "other" slot, or returns false when no user is bound. The inner storage class later reads
 * that user back, turns the HTTP status into a success or failure flag, and passes a command to
 * the operation log application. It looks the application up lazily from the Spring context.
 */
package com.brivitra.agent.base.web.filter;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.SpringContext;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.system.ddd.application.OperationLogApplication;
import com.brivitra.agent.system.ddd.application.command.OperationLogCommond;
import com.brivitra.agent.system.ddd.domain.model.OperationLog;
import com.brivitra.logsystem.AbstractLogFilter;
import com.brivitra.logsystem.LogContext;
import com.brivitra.logsystem.LogInfo;
import com.brivitra.logsystem.LogInfoStorage;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 日志过滤
 */
public class BcrmAppLogFilter extends AbstractLogFilter {

    /**
     * Channel code written into every stored operation log record: the app is the client channel.
     */
    static final int channel = OperationLog.Channel.CLIENT.value;

    /**
     * Returns false when no user is bound to the thread; otherwise it stashes the user so that
     * storage can build the record from it.
     */
    @Override
    protected boolean storageBefore(HttpServletRequest request, LogInfo logInfo) {
        UserInfoDTO user = ThreadContext.getCurrentUser();
        if (user == null) {
            return false;
        }
        logInfo.setOther(user);
        return true;
    }

    @Override
    protected LogInfoStorage initLogInfoStorage(LogContext logContext) {
        return new LogInfoStorageImpl();
    }

    private class LogInfoStorageImpl implements LogInfoStorage {

        private OperationLogApplication operationLogApplication;

        @Override
        public void storage(LogInfo logInfo) {
            init();
            // The cast relies on storageBefore having placed a UserInfoDTO here; if the slot is
            // null, name and phone fall back to empty strings below.
            UserInfoDTO user = (UserInfoDTO) logInfo.getOther();
            Exception exception = logInfo.getException();
            // Only an exact 200 counts as success, so a 302 or a 500 is recorded as a failure.
            int status = 200 == logInfo.getStatus() ? OperationLog.Status.SUCCESS.value : OperationLog.Status.FAILER.value;
            OperationLogCommond cmd = new OperationLogCommond(
                null,
                    user!=null?user.getName():"",
                    user!=null?user.getPhone():"",
                    logInfo.getRequest_time(),
                    logInfo.getRequestIp(),
                    channel,
                    status,
                    null,
                    logInfo.getRequest_desc(),
                    logInfo.getRequestUri(),
                    logInfo.getProcessingTimeMillis(),
                (exception != null ? exception.getMessage() : ""),
                logInfo.getRequestParams()
            );
            // Each call creates one record; the exception message is empty when the request raised
            // nothing.
            operationLogApplication.addOperatioLog(cmd);
        }

        @Override
        public void storage(List<LogInfo> list) {
            // A null or empty list stores nothing; otherwise each entry goes through the
            // single-record path one by one.
            if (list != null && !list.isEmpty()) {
                for (LogInfo log : list) {
                    storage(log);
                }
            }
        }

        /**
         * The inner instance is not a Spring bean, so the application is fetched on the first
         * storage call and reused after that.
         */
        private void init() {
            if (operationLogApplication == null) {
                operationLogApplication = SpringContext.getBean(OperationLogApplication.class);
            }
        }

    }


}
