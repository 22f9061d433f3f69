/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package co.dratelix;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "co.dratelix.permission.C2D_MESSAGE";
    }
}
