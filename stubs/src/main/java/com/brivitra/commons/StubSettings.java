package com.brivitra.commons;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Part of the stand-in for the maker's commons library: gives the static helpers (RSAUtils,
 * AppletVerifyUtils) their settings, read once from the classpath application.properties; a JVM
 * system property of the same name wins.
 */
public final class StubSettings {

    private static final Properties PROPS = new Properties();

    static {
        try (InputStream in = StubSettings.class.getClassLoader().getResourceAsStream("application.properties")) {
            if (in != null) {
                PROPS.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read application.properties", e);
        }
    }

    private StubSettings() {
    }

    public static String get(String key) {
        String value = System.getProperty(key, PROPS.getProperty(key));
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalStateException("setting " + key + " is missing");
        }
        return value.trim();
    }
}
