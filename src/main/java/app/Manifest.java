package app;

/**
 * Holder for namespaces.
 */
public final class Manifest {

    /**
     * Namespace for permissions.
     */
    public static final class permission {

        /**
         * Permission for C2DM.
         */
        public static final String C2D_MESSAGE = "photo.grid.online.permission.C2D_MESSAGE";

        /**
         * Permission for internal-broadcasting.
         */
        public static final String GI3_E97F0800__FE8AC018_D1FA_4683_98C9_02D777CD118B__INTERNAL_BROADCAST = "photo.grid.online.GI3_E97F0800__FE8AC018_D1FA_4683_98C9_02D777CD118B__INTERNAL_BROADCAST";

    }

}
