/*
 * A single-method contract: an implementer reports an int type code through getType.
 */
package com.frame.library.commonadapter;

public interface QuickInterface {
    int getType();
}
