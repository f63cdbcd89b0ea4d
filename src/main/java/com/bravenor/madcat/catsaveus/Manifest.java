/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.bravenor.madcat.catsaveus;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.bravenor.madcat.catsaveus.permission.C2D_MESSAGE";
    }
}
