/*
 * An empty class with no fields or methods.
 */
package com.zalnemex.letterwallpaper;

public class StateHolder {
}
