package core.patch.load.state;

/** Holds the last Sophix patch-load code for the screens (SophixStubApplication sets it, BaseActivity reads it). */
public class PatchLoadState {
    /** The code of the last patch-load report, 0 before any. */
    public static int applicationCode;
}
