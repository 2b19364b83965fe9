package com.brivitra.agent.common.datasource.datasource;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * Master/slave data source that DataSourceAspect switches for one call; the master when nothing is chosen.
 */
public class DynamicDataSource extends AbstractRoutingDataSource {

    public static final String MASTER = "master";

    public static final String SLAVE = "slave";

    private static final ThreadLocal<String> CURRENT = new ThreadLocal<>();

    public static void useMaster() {
        CURRENT.set(MASTER);
    }

    public static void useSlave() {
        CURRENT.set(SLAVE);
    }

    public static void reset() {
        CURRENT.remove();
    }

    @Override
    protected Object determineCurrentLookupKey() {
        return CURRENT.get();
    }
}
