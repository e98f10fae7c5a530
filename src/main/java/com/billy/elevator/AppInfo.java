/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.billy.elevator;

public final class AppInfo {
}
