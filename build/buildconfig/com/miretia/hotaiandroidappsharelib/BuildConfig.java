/* Made by the build (maven-resources-plugin filtering, see pom.xml), as Android's build makes it. */
package com.miretia.hotaiandroidappsharelib;

public final class BuildConfig {
    public static final boolean DEBUG = ${app.debug};
    public static final String LIBRARY_PACKAGE_NAME = "com.miretia.hotaiandroidappsharelib";
    public static final String BUILD_TYPE = "debug";
}
