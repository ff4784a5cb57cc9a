/* Stand-in holder of the last Sophix patch-load code (no library has this package; the hot-fix stand-in loads no patch). */
package core.patch.load.state;

public class PatchLoadState {
    /** The code of the last patch-load report, 0 before any. */
    public static int applicationCode;
}
