/*
 * Lists the folder kinds; each constant's name becomes a directory name.
 */
package com.mbridge.msdk.foundation.same.directory;

public enum DirectoryType {
    MBRIDGE_OTHER
}
