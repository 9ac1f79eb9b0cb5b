/*
 * Declares an empty interface with no members.
 */
package com.github.alvirio.configuration;

public interface ConfigurationDefine {
}
