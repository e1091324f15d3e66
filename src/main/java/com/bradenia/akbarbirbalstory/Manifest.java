/*
 * Declares the package's C2D_MESSAGE permission name as a code constant.
 */
package com.bradenia.akbarbirbalstory;

public final class Manifest { 
    public static final class permission {
        public static final String C2D_MESSAGE="com.bradenia.akbarbirbalstory.permission.C2D_MESSAGE";
    }
}
